/*
 * Links the code check to the binding step: when the SMS code check succeeds and the base callback
 * has finished, it calls the activity's bindPhone with the number captured at commit time. Because
 * only onSuccess is overridden, a failed check never binds anything.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 短信验证码校验通过后绑定新手机号
 */
class BindPhoneCodeCheckCallback extends ResultCallback {
    final BindPhoneActivity activity;
    private final String phone;

    BindPhoneCodeCheckCallback(BindPhoneActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        activity.bindPhone(phone);
    }
}
