/*
 * Cancels the held dialog when the password keyboard's blank area is tapped.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

/**
 * 支付密码键盘点击空白，关闭弹窗
 */

class PwdDialogBlankCancelListener implements KeyboardPwdInputView.BlankFieldClickListener {

    private final Dialog dialog;

    PwdDialogBlankCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBlankFieldClick() {
        dialog.cancel();
    }
}
