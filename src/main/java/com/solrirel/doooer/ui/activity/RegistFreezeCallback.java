/*
 * Handles a reply for RegistActivity. When the response code is 30007 it clears
 * activity.codeCounting, and RegistCountdownRunnable's loop stops at its next check, within about
 * one second.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

class RegistFreezeCallback extends ResultCallback {
    final RegistActivity activity;

    RegistFreezeCallback(RegistActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        if(response.getCode() == 30007) {// 停止验证码倒计时
            activity.codeCounting = false;
        }
    }
}
