/*
 * Hands a completed payment password to the check callback along with the dialog, keyboard view,
 * amount, notice bar and push message stored at construction. No checking or dialog handling
 * happens here; the callback receives the dialog and keyboard so it can close the dialog or react
 * to a wrong password itself.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;

import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.NoticeBar;

import java.math.BigDecimal;

/**
 * 支付密码输入完成
 */

class PayPwdNoticeInputListener implements KeyboardPwdInputView.PwdInputCompletionListener {

    private final PopViewHelper.PayPwdCheckListener callback;
    private final Dialog dialog;
    private final KeyboardPwdInputView keyboardView;
    private final BigDecimal amount;
    private final NoticeBar noticeBar;
    private final PushMessage payload;

    PayPwdNoticeInputListener(PopViewHelper.PayPwdCheckListener callback,
                              Dialog dialog, KeyboardPwdInputView keyboardView,
                              BigDecimal amount, NoticeBar noticeBar, PushMessage payload) {
        this.callback = callback;
        this.dialog = dialog;
        this.keyboardView = keyboardView;
        this.amount = amount;
        this.noticeBar = noticeBar;
        this.payload = payload;
    }

    @Override
    public void onPwdInputCompletion(String input) {
        // With a null callback the input is ignored.
        if (callback != null) {
            callback.onDoooerPayPwdCheck(dialog, keyboardView, input, amount, noticeBar, payload);
        }
    }

}
