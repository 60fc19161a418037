/*
 * After a successful reset, stores the new pay password in the session user's settings, then
 * closes the screen with RESULT_OK so the caller can tell the reset went through.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 支付密码重置成功：回到支付密码页
 */
class ResetPayPwdCallback extends ResultCallback {
    final DoooerWalletPwdSettingActivity activity;
    private final String pwd;

    ResetPayPwdCallback(DoooerWalletPwdSettingActivity activity, Context context, ResultListener listener, String pwd) {
        super(context, listener);
        this.activity = activity;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // In this class the session copy changes only on success, so a failed request leaves the
        // stored password as it was.
        Session.getSession().getUser().getUserSetting().setPayPwd(pwd);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
