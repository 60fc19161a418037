/*
 * Success handler for changing the pay password. After the base callback's handling, it stores the
 * new password in the session user's settings, sets RESULT_OK and finishes the change screen, so a
 * caller that started it for a result learns that the change went through.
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
 * 支付密码修改成功：回到支付密码页
 */
class ChangePayPwdCallback extends ResultCallback {
    final DoooerWalletChangePwdActivity activity;
    private final String pwd;

    ChangePayPwdCallback(DoooerWalletChangePwdActivity activity, Context context, ResultListener listener, String pwd) {
        super(context, listener);
        this.activity = activity;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        Session.getSession().getUser().getUserSetting().setPayPwd(pwd);
        // The result must be set before finish to reach the calling screen.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
