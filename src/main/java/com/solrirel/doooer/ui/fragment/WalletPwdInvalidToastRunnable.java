/*
 * Runnable posted by TaskCreatePayCallback 6000 ms after code 30020. When run, it shows a short
 * toast with the wallet-password-invalid string resource, using the captured context.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

class WalletPwdInvalidToastRunnable implements Runnable {

    private final TaskCreatePayCallback callback;
    private final Context context;

    WalletPwdInvalidToastRunnable(TaskCreatePayCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        ToastDuration.SHORT.toast(context, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
    }
}
