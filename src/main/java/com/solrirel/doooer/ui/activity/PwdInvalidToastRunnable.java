/*
 * Shows the same short invalid-password toast on the callback's activity, posted by
 * PayPwdVerifyCallback after a code 30020 response.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

/**
 * 密码错误Toast公布Runnable
 */
class PwdInvalidToastRunnable implements Runnable {
	final PayPwdVerifyCallback parent;

	PwdInvalidToastRunnable(PayPwdVerifyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		ToastDuration.SHORT.toast(parent.activity,
				R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
	}
}
