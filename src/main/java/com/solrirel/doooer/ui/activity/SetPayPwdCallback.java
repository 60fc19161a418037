/*
 * After the pay password is set successfully, records the password and configuration state 1 in
 * the session user, then closes with RESULT_OK.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 支付密码设置成功：记下已设置支付密码，回到支付密码页
 */
class SetPayPwdCallback extends ResultCallback {
    final DoooerWalletPwdSettingActivity activity;
    private final String pwd;

    SetPayPwdCallback(DoooerWalletPwdSettingActivity activity, Context context, ResultListener listener, String pwd) {
        super(context, listener);
        this.activity = activity;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        StoreConfig user = Session.getSession().getUser();
        user.getUserSetting().setPayPwd(pwd);
        // The state is written to both the user settings and the user params, so whichever copy is
        // read later shows the same value.
        user.getUserSetting().setConfigState(1);
        user.getParams().configState = 1;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
