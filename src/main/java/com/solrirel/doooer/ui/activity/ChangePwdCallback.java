/*
 * Success handler for the login password change. After the base callback's handling, it stores the
 * new password through AppUtils.putStr, keyed by the account in the session user's params, and
 * finishes the screen.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.request.Request;

/**
 * 登录密码修改成功：记下新密码供自动登录，关闭页面
 */
class ChangePwdCallback extends ResultCallback {
    final ChangePwdActivity activity;
    private final String newPwd;

    ChangePwdCallback(ChangePwdActivity activity, Context context, ResultListener listener, String newPwd) {
        super(context, listener);
        this.activity = activity;
        this.newPwd = newPwd;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // The value is the new password exactly as typed, untrimmed, captured when the request was
        // sent.
        AppUtils.putStr(activity, Session.getSession().getUser().getParams().account, newPwd);
        activity.finish();
    }
}
