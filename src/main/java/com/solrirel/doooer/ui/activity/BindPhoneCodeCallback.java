/*
 * Callback for the SMS code request on the phone binding screen. It is built without a result
 * listener and overrides only onFailure, adding a short toast on the binding screen after the base
 * failure handling; a successful send adds no step.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 绑定手机的短信验证码请求失败时提示
 */
class BindPhoneCodeCallback extends ResultCallback {
    final BindPhoneActivity activity;

    BindPhoneCodeCallback(BindPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException e, String reqName) {
        super.onFailure(context, request, e, reqName);
        ToastDuration.SHORT.toast(activity, R.string.activity_bind_phone_sms_failure);
    }
}
