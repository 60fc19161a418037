/*
 * Delayed task that PayOrderCallback posts for response code 30020; it shows a short toast with
 * the wallet-pay password-invalid string on that callback's activity.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

class PayOrderInvalidToastRunnable implements Runnable {
    final PayOrderCallback parent;

    PayOrderInvalidToastRunnable(PayOrderCallback payOrderCallback) {
        this.parent = payOrderCallback;
    }

    @Override
    public void run() {
        ToastDuration.SHORT.toast(parent.activity, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
    }
}
