/*
 * Shows a short toast with the invalid wallet password message in the context it was given;
 * PayPasswordCallback posts it after a delay when the check is rejected.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

class InvalidPasswordToastRunnable implements Runnable {
    final PayPasswordCallback parent;
    private final Context context;

    InvalidPasswordToastRunnable(PayPasswordCallback callback, Context context) {
        this.parent = callback;
        this.context = context;
    }

    @Override
    public void run() {
        ToastDuration.SHORT.toast(context, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
    }
}
