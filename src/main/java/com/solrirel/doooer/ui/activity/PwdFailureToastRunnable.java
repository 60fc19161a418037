/*
 * Shows a short toast with the invalid-wallet-password string on the activity of the
 * PayPwdVerifyCallback that posted it after a request failure.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

/**
 * 密码验证失败toast公布Runnable
 */
class PwdFailureToastRunnable implements Runnable {
	final PayPwdVerifyCallback parent;

	PwdFailureToastRunnable(PayPwdVerifyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		ToastDuration.SHORT.toast(parent.activity,
				R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
	}
}
