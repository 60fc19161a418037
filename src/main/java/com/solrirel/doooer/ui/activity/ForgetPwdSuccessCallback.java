/*
 * Handles the password-reset response of ForgetPwdActivity. On code 10000 it schedules
 * ReturnResultRunnable one second later, which returns the phone and new password to the caller
 * and closes the activity.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

/**
 * 忘记登录密码的回调处理
 */
class ForgetPwdSuccessCallback extends ResultCallback {
	final ForgetPwdActivity activity;
	private final String phone;
	private final String password;
	
	ForgetPwdSuccessCallback(ForgetPwdActivity activity, Context context, ResultListener listener,
	                         String phone, String password) {
		super(context, listener);
		this.activity = activity;
		this.phone = phone;
		this.password = password;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj,
	                              String reqNo) {
		
		// super.onSuccess is not called, so responses with other codes get no handling in this
		// method. The runnable keeps this callback so it can reach the activity.
		if (obj.getCode() == 10000) {
			AsyncUtils
					.postDelayRunnable(new ReturnResultRunnable(this, phone, password), 1000L);
		}
	}
}
