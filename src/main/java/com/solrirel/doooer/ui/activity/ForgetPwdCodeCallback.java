/*
 * Handles the verification-code request of ForgetPwdActivity. After the shared success handling, a
 * response code of 30007 clears activity.countingDown.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 获取验证码回调处理
 */
class ForgetPwdCodeCallback extends ResultCallback {
	final ForgetPwdActivity activity;
	
	ForgetPwdCodeCallback(ForgetPwdActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj,
	                 String reqNo) {
		super.onSuccess(context, request, obj, reqNo);
		// The countdown loop checks countingDown on each pass, so clearing it ends the countdown
		// within about a second.
		if (obj.getCode() == 30007)
			/* 停止倒计时 */
			activity.countingDown = false;
	}
}
