/*
 * After the server confirms logout, turns off auto-login for the current account, unbinds the
 * account from the session and sends the account screen back to login.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 退出当前账号成功：下次启动不再自动登录，解绑账号，回到登录页
 */
class LogoutCallback extends ResultCallback {
    final AccountManageActivity activity;

    LogoutCallback(AccountManageActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // This runs before unBundleUser, while getUser still returns the account being logged out.
        Session.getSession().getUser().getUserSetting().setAutoLogin(false);
        Session.getSession().unBundleUser();
        activity.jumpToLogin();
    }
}
