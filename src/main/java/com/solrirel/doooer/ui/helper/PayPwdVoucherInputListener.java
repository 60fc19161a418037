/*
 * Sends a completed payment password, with the dialog, keyboard view, amount, text and task info
 * captured at construction, to the task pay-password callback. The listener does no checking of
 * its own; whether the dialog closes or the keyboard is reset is decided by the callback it hands
 * both to.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 支付密码输入完成
 */

class PayPwdVoucherInputListener implements KeyboardPwdInputView.PwdInputCompletionListener {

    private final PopViewHelper.TaskPayPwdCheckListener callback;
    private final Dialog dialog;
    private final KeyboardPwdInputView keyboardView;
    private final BigDecimal amount;
    private final String text;
    private final TaskBaseInfo payload;

    PayPwdVoucherInputListener(PopViewHelper.TaskPayPwdCheckListener callback,
                           Dialog dialog,
                           KeyboardPwdInputView keyboardView,
                           BigDecimal amount,
                           String text,
                           TaskBaseInfo payload) {
        this.callback = callback;
        this.dialog = dialog;
        this.keyboardView = keyboardView;
        this.amount = amount;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public void onPwdInputCompletion(String input) {
        // Nothing happens if the callback is null.
        if (callback != null) {
            callback.onDoooerPayPwdCheck(dialog, keyboardView, input, amount, text, payload);
        }
    }

}
