/*
 * Passes a completed payment password to the personal check callback with the keyboard view,
 * balance, text and evidence entity stored at construction. Unlike the dialog-based variants it
 * holds no dialog, so the callback only gets the keyboard view to act on.
 */
package com.solrirel.doooer.ui.helper;

import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 支付密码输入完成
 */

class PayPwdPlainInputListener implements KeyboardPwdInputView.PwdInputCompletionListener {

    private final PopViewHelper.PersonalPayPwdCheckListener callback;
    private final KeyboardPwdInputView keyboardView;
    private final BigDecimal balance;
    private final String text;
    private final EvidenceDetailEntity payload;

    PayPwdPlainInputListener(PopViewHelper.PersonalPayPwdCheckListener callback,
                             KeyboardPwdInputView keyboardView,
                             BigDecimal balance,
                             String text,
                             EvidenceDetailEntity payload) {
        this.callback = callback;
        this.keyboardView = keyboardView;
        this.balance = balance;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public void onPwdInputCompletion(String input) {
        // Input is discarded when no callback was supplied.
        if (callback != null) {
            callback.onDoooerPayPwdCheck(keyboardView, input, balance, text, payload);
        }
    }

}
