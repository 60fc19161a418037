/*
 * Cancels the stored dialog whenever the keyboard view reports a tap on its blank area.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

/**
 * 输入密码窗口点击空白处关闭窗口
 */

class PwdBlankFieldCancelListener implements KeyboardPwdInputView.BlankFieldClickListener{

    private final Dialog dialog;

    PwdBlankFieldCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBlankFieldClick() {
        dialog.cancel();
    }

}
