/*
 * Base class for callbacks that only need the server's result code. The full success callback runs
 * the superclass handling, then passes result.getCode() to the abstract onSuccess(int) that
 * subclasses implement.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 只关心结果码的请求回调：服务器答复后把结果码交给onSuccess(int)（ActionResults.RESULT_OK为成功）
 */
abstract class WaitingDataResponseCallback extends ResultCallback {

    WaitingDataResponseCallback(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        // The superclass handling runs first, so the listener is done before the subclass reacts
        // to the code.
        super.onSuccess(context, request, result, reqName);
        onSuccess(result.getCode());
    }

    public abstract void onSuccess(int result);
}
