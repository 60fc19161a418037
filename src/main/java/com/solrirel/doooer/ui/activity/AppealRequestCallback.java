/*
 * Wraps the base result callback for the evidence detail screen. After the base class has handled
 * a successful request with the supplied listener, it also switches that screen's loading layout
 * into its loading state.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 证据详情：申诉提交后重新加载详情，之后"申诉"打开申诉进度页
 */
class AppealRequestCallback extends ResultCallback {
    final EvidenceDetailActivity activity;

    AppealRequestCallback(EvidenceDetailActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        // The base success handling, including whatever it does with the listener, finishes before
        // the screen switches to loading.
        super.onSuccess(context, request, result, msg);
        activity.loadingLayout.showLoading();
    }
}
