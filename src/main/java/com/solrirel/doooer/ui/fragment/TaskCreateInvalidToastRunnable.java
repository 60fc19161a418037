/*
 * Runnable posted by TaskCreateCallback that, when run, shows a short toast with the
 * wallet-password-invalid string resource, using the context captured at construction.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

class TaskCreateInvalidToastRunnable implements Runnable {

    private final TaskCreateCallback callback;

    private final Context context;

    TaskCreateInvalidToastRunnable(TaskCreateCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        ToastDuration.SHORT.toast(context, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
    }
}
