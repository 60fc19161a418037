/*
 * Handles the join and cancel buttons of the prompt asking the user to become the executor of a
 * reward task. The dialog is cancelled on any click, and join forwards the notice bar and the push
 * message to the listener.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;

class RewardTaskAgreeClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final PopViewHelper.RewardTaskListener listener;
    private final NoticeBar noticeBar;
    private final PushMessage rewardTaskInfo;

    RewardTaskAgreeClickListener(Dialog dialog, PopViewHelper.RewardTaskListener listener, NoticeBar noticeBar, PushMessage rewardTaskInfo) {
        this.dialog = dialog;
        this.listener = listener;
        this.noticeBar = noticeBar;
        this.rewardTaskInfo = rewardTaskInfo;
    }

    @Override
    public void onClick(View v) {
        // Cancelled before the switch, so taps on any view close the dialog, and the listener
        // callback runs with the dialog already closed.
        dialog.cancel();
        switch (v.getId()) {
            case R.id.dialog_rewrd_task_agree_to_be_executer_prompt_join:
                if (listener != null) {
                    listener.onRewardTaskAgreeToBeExecuter(noticeBar, rewardTaskInfo);
                }
                break;
            case R.id.dialog_rewrd_task_agree_to_be_executer_prompt_cancel:
                dialog.cancel();
                break;

            default:
                break;
        }
    }

}
