/*
 * Delayed task that PayPwdVerifyCallback2 posts after response code 30020; it shows a short toast
 * with the password-invalid string on that callback's activity.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

class PayPwdChanceToastRunnable implements Runnable {
    final PayPwdVerifyCallback2 parent;

    PayPwdChanceToastRunnable(PayPwdVerifyCallback2 payPwdVerifyCallback2) {
        this.parent = payPwdVerifyCallback2;
    }

    @Override
    public void run() {
        ToastDuration.SHORT.toast(parent.activity, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
    }
}
