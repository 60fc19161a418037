/*
 * Handles the registration reply for RegistActivity. Only response code 10000 leads anywhere: it
 * schedules RegistResultRunnable 1000 ms later with the phone number and password that were
 * entered.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

class RegistSuccessCallback extends ResultCallback {
    final RegistActivity activity;
    private final String phoneNumber;
    private final String password;

    RegistSuccessCallback(RegistActivity activity, Context context, ResultListener resultListener, String phoneNumber, String password) {
        super(context, resultListener);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        // super.onSuccess is not called, so the base class's success handling does not run here.
        // Codes other than 10000 lead to no action in this method.
        if (response.getCode() == 10000) {
            AsyncUtils.postDelayRunnable(new RegistResultRunnable(this, phoneNumber, password), 1000L);
        }
    }
}
