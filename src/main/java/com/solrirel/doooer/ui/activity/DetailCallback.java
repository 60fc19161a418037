/*
 * Result callback for a TaskDetailActivity request whose onSuccess runs only the ResultCallback
 * base handling, using the context and result listener given at construction. The response body is
 * not read here.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

class DetailCallback extends ResultCallback {
    final TaskDetailActivity activity;

    DetailCallback(TaskDetailActivity taskDetailActivity, Context context,
            ResultListener resultListener) {
        super(context, resultListener);
        activity = taskDetailActivity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
    }
}
