/*
 * Once the SMS code check has answered, a result code of 10000 leads to the activity's set or
 * reset call with the password given at construction, chosen by the activity's type. A failed
 * request shows a short SMS failure toast over the activity.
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
 * 短信验证码校验通过后设置（type 1）或重置（type 2）支付密码
 */
class SmsCodeCheckCallback extends ResultCallback {
    /**
     * Read on each success for the activity's current type, so the branch follows the type at
     * answer time, not at construction.
     */
    final DoooerWalletPwdSettingActivity activity;
    private final String pwd;

    SmsCodeCheckCallback(DoooerWalletPwdSettingActivity activity, Context context, String pwd) {
        super(context);
        this.activity = activity;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        // The base callback's handling runs first, whatever the code; only the later password step
        // depends on it.
        super.onSuccess(context, request, result, reqName);
        if (result.getCode() != 10000) {
            return;
        }
        // Any type other than 1 or 2 leaves the password untouched.
        if (activity.type == 1) {
            activity.setPayPwd(pwd);
        } else if (activity.type == 2) {
            activity.resetPayPwd(pwd);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException e, String reqName) {
        super.onFailure(context, request, e, reqName);
        ToastDuration.SHORT.toast(activity, R.string.activity_doooerwalletpwdsetting_sms_failure);
    }
}
