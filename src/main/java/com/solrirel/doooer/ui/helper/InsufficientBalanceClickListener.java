/*
 * Closes the insufficient-balance dialog on any click, and only for the recharge button forwards
 * the stored amount, notice bar and push message to the callback. The values are fixed at
 * construction, one listener per dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;

import java.math.BigDecimal;

/**
 * 进入充值界面
 */

class InsufficientBalanceClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final PopViewHelper.InsufficientBalanceListener callback;
    private final BigDecimal amount;
    private final NoticeBar noticeBar;
    private final PushMessage payload;

    InsufficientBalanceClickListener(Dialog dialog,
                                     PopViewHelper.InsufficientBalanceListener callback,
                                     BigDecimal amount,
                                     NoticeBar noticeBar,
                                     PushMessage payload) {
        this.dialog = dialog;
        this.callback = callback;
        this.amount = amount;
        this.noticeBar = noticeBar;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        // Runs first for every clicked view, so any other button wired here simply dismisses the
        // dialog without calling back.
        dialog.cancel();
        switch (v.getId()) {
            case R.id.dialog_insufficient_balance_recharge:
                // A null callback is tolerated: the dialog closes and nothing else happens.
                if (callback != null) {
                    callback.onInsufficientBalance(amount, noticeBar, payload);
                }
                break;
        }
    }
}
