/*
 * Cancels the given dialog when the password input view reports a click on its blank area, so that
 * tap closes the dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

class BlankFieldClickCancelListener implements KeyboardPwdInputView.BlankFieldClickListener {
    private final Dialog dialog;

    BlankFieldClickCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBlankFieldClick() {
        dialog.cancel();
    }
}
