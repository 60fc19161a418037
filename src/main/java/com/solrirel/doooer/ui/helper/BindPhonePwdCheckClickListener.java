/*
 * Drives the two buttons of the bind-phone password dialog: cancel closes it, and commit checks
 * the typed password before handing it to the callback.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.TextUtils;

/**
 * 绑定手机时校验密码
 */

class BindPhonePwdCheckClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final EditText input;
    private final PopViewHelper.BindPhonePwdCheckListener callback;

    BindPhonePwdCheckClickListener(Dialog dialog, EditText input, PopViewHelper.BindPhonePwdCheckListener callback) {
        this.dialog = dialog;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_bind_phone_pwd_check_cancle:
                dialog.cancel();
                break;
            case R.id.dialog_bind_phone_pwd_check_commit:
                String pwd = input.getText().toString();
                // Passwords shorter than six characters are rejected with a shake. For example,
                // "12345" shakes the field and "123456" is passed on.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    ViewAnimUtils.startShakeAnimation(input);
                } else {
                    if (callback != null) {
                        callback.onBindPhonePwdCheckOk(pwd);
                    }
                }
                break;
        }
    }
}
