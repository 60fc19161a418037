/*
 * Cancels the stored dialog whenever a blank-area tap is reported by the keyboard view.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

/**
 * 点击空白处关闭输入窗口
 */

class PwdDialogBlankClickListener implements KeyboardPwdInputView.BlankFieldClickListener {

    private final Dialog dialog;

    PwdDialogBlankClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBlankFieldClick() {
        dialog.cancel();
    }

}
