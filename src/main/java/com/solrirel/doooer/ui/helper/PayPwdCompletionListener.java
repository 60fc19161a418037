/*
 * Carries the details of one pending payment. When the password view reports a complete password,
 * it hands the password and those details, together with the dialog and the input view, to the
 * check listener. Any closing or clearing after the check is left to the listener, and nothing
 * happens here when no listener is set.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

class PayPwdCompletionListener implements KeyboardPwdInputView.PwdInputCompletionListener {
    private final PopViewHelper.WithdrawPayPwdCheckListener listener;
    private final Dialog dialog;
    private final KeyboardPwdInputView pwdInputView;
    private final String payOrderId;
    private final BigDecimal amount;
    private final String payTitle;
    private final String payChannel;
    private final int payFlag;

    PayPwdCompletionListener(PopViewHelper.WithdrawPayPwdCheckListener listener, Dialog dialog, KeyboardPwdInputView pwdInputView, String payOrderId,
                             BigDecimal amount, String payTitle, String payChannel, int payFlag) {

        this.listener = listener;
        this.dialog = dialog;
        this.pwdInputView = pwdInputView;
        this.payOrderId = payOrderId;
        this.amount = amount;
        this.payTitle = payTitle;
        this.payChannel = payChannel;
        this.payFlag = payFlag;
    }

    @Override
    public void onPwdInputCompletion(String pwd) {
        if (listener != null) {
            listener.onDoooerPayPwdCheck(dialog, pwdInputView,
                    payOrderId, pwd, amount,
                    payTitle, payChannel,
                    payFlag);
        }
    }
}
