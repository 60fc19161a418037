/*
 * Forwards a completed payment password, together with the dialog, keyboard view and balance
 * captured at construction, to the pay-password check callback. It neither validates the input nor
 * closes the dialog, leaving both to the callback.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 基本的支付密码输入完成
 */

class PayPwdBasicInputListener implements KeyboardPwdInputView.PwdInputCompletionListener {

    private final PopViewHelper.PayPwdKeyboardListener callback;
    private final Dialog dialog;
    private final KeyboardPwdInputView keyboardView;
    private final BigDecimal balance;

    PayPwdBasicInputListener(PopViewHelper.PayPwdKeyboardListener callback,
                             Dialog dialog, KeyboardPwdInputView keyboardView,
                             BigDecimal balance) {
        this.callback = callback;
        this.dialog = dialog;
        this.keyboardView = keyboardView;
        this.balance = balance;
    }

    @Override
    public void onPwdInputCompletion(String input) {
        // Without a callback the entered password is silently dropped.
        if (callback != null) {
            callback.onDoooerPayPwdCheck(dialog, keyboardView, input, balance);
        }
    }
}
