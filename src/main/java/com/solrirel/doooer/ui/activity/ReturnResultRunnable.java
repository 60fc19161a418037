/*
 * Returns the phone number and new password to the activity that started ForgetPwdActivity, as
 * extras with RESULT_OK, and then finishes it.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 忘记密码回传登录页数据Runnable
 */
class ReturnResultRunnable implements Runnable {

	private final String phone;
	private final String password;
	final ForgetPwdSuccessCallback parent;

	ReturnResultRunnable(ForgetPwdSuccessCallback parent, String phone, String password) {
		this.parent = parent;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		// The receiving activity must read these exact key strings.
		intent.putExtra("com.solrirel.doooer.ui.activity.ForgetPwdActivity_phonenumber", phone);
		intent.putExtra("com.solrirel.doooer.ui.activity.ForgetPwdActivity_password", password);
		parent.activity.setResult(Activity.RESULT_OK, intent);
		parent.activity.finish();
	}
}
