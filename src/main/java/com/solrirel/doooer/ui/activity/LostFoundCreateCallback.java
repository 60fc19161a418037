/*
 * Closes the lost-and-found form once the task creation request succeeds, after the base callback
 * has run with the listener given in the constructor.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 失物招领任务发布成功后关闭表单
 */
class LostFoundCreateCallback extends ResultCallback {
    final LostFoundTaskCreateActivity activity;

    LostFoundCreateCallback(LostFoundTaskCreateActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // onCreated only finishes the form; nothing is returned to the screen that opened it.
        activity.onCreated();
    }
}
