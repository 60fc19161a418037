/*
 * Handles the wallet password dialog's cancel and commit buttons. Cancel cancels the dialog.
 * Commit passes the dialog, the type given at construction and the entered password to the
 * listener, leaving the dialog open.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ViewAnimUtils;

/**
 * 钱包密码校验框：取消，或把输入的密码交给回调
 */
class WalletPwdCheckClickHandler implements View.OnClickListener {
    private final EditText editText;
    private final Dialog dialog;
    private final PopViewHelper.WalletPwdCheckListener listener;
    private final int type;

    WalletPwdCheckClickHandler(EditText editText, Dialog dialog, PopViewHelper.WalletPwdCheckListener listener, int type) {
        this.editText = editText;
        this.dialog = dialog;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_doooer_wallet_pwd_check_cancle:
                dialog.cancel();
                break;
            case R.id.ddialog_doooer_wallet_pwd_check_commit:
                String pwd = editText.getText().toString();
                // Input under six characters, including empty, shakes the field and reports
                // nothing; "12345" is rejected and "123456" is passed on.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    ViewAnimUtils.startShakeAnimation(editText);
                } else if (listener != null) {
                    listener.onDoooerWalletPwdCheckOk(dialog, type, pwd);
                }
                break;
        }
    }
}
