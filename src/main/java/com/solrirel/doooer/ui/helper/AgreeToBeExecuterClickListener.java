/*
 * Closes the agreement dialog on any click, and when the click came from the commit button, passes
 * the stored amount, notice bar and push message to the agree callback. The constructor captures
 * all five values once, so one listener serves one dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;

import java.math.BigDecimal;

/**
 * 同意执行任务
 */

class AgreeToBeExecuterClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final PopViewHelper.TaskAgreeListener callback;
    private final BigDecimal amount;
    private final NoticeBar noticeBar;
    private final PushMessage payload;

    AgreeToBeExecuterClickListener(Dialog dialog,
                                    PopViewHelper.TaskAgreeListener callback,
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
        // Cancels before the id check, so every button wired to this listener closes the dialog,
        // not just commit.
        dialog.cancel();
        switch (v.getId()) {
            case R.id.dialog_agree_to_be_executer_check_commit:
                // With no callback set, the dialog still closes and the agreement is dropped.
                if (callback != null) {
                    callback.onAgree(amount, noticeBar, payload);
                }
                break;
        }
    }

}
