/*
 * Success handler for the final phone binding request. After the base callback's handling, it
 * writes the bound number into the session user's params and finishes the binding screen; failures
 * are left to the base class and its listener.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 手机绑定成功：记下新手机号，关闭页面
 */
class BindPhoneCallback extends ResultCallback {
    final BindPhoneActivity activity;
    private final String phone;

    BindPhoneCallback(BindPhoneActivity activity, Context context, ResultListener listener, String phone) {
        super(context, listener);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // The number is the one captured when bindPhone was called, not read again from the edit
        // field.
        Session.getSession().getUser().getParams().phoneNumber = phone;
        activity.finish();
    }
}
