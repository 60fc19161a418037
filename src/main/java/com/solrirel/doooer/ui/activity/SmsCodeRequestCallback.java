/*
 * Handles the request that sends an SMS code. It clears the activity's codeRequested flag when the
 * server reports code 30007 or the request fails, so the user can request a code again.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 短信验证码请求：请求太频繁（30007）或失败时停止倒计时，可以重新获取
 */
class SmsCodeRequestCallback extends ResultCallback {
    final DoooerWalletPwdSettingActivity activity;

    SmsCodeRequestCallback(DoooerWalletPwdSettingActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        if (result.getCode() == 30007) {
            activity.codeRequested = false;
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException e, String reqName) {
        super.onFailure(context, request, e, reqName);
        activity.codeRequested = false;
    }
}
