/*
 * Success handler for the email binding request. After the base callback's own handling, it copies
 * the submitted address into the session user's params and finishes the binding screen.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 邮箱绑定成功：记下邮箱，关闭页面
 */
class BindEmailCallback extends ResultCallback {
    final BindEmailActivity activity;
    private final String email;

    BindEmailCallback(BindEmailActivity activity, Context context, ResultListener listener, String email) {
        super(context, listener);
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // The address was captured in the constructor at send time, not read from the edit field,
        // which the user could change while waiting.
        Session.getSession().getUser().getParams().email = email;
        activity.finish();
    }
}
