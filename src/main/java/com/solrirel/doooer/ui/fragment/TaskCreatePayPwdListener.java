/*
 * Adapts PopViewHelper's pay-password keyboard callback to TaskCreateAbstractFragment. Each check
 * event is forwarded unchanged to the fragment's handlePayPwdCheck, with its dialog, input view,
 * password and balance.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Dialog;

import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

class TaskCreatePayPwdListener implements PopViewHelper.PayPwdKeyboardListener {

    final TaskCreateAbstractFragment fragment;

    TaskCreatePayPwdListener(TaskCreateAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView keyboardPwdInputView, String password, BigDecimal balanceAmount) {
        fragment.handlePayPwdCheck(dialog, keyboardPwdInputView, password, balanceAmount);

    }
}
