/*
 * Reacts to the choice made in the support dialog of a followed-list task. The dialog is dismissed
 * first for every act. Act 1 sends a support request, act 2 gives the money and remark to the
 * holder to start the paid route, and any other act only closes the dialog.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;

import java.math.BigDecimal;

/**
 * 关注列表：支持对话框的选择（点赞 / 打赏 / 取消）
 */
class TaskListSupportDialogListener implements PopViewHelper.MentalSupportListener {
    final TaskListAdapter.TaskViewHolder holder;
    private final TaskBaseInfo task;

    TaskListSupportDialogListener(TaskListAdapter.TaskViewHolder holder, TaskBaseInfo task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onSupportAct(Dialog dialog, int act, BigDecimal money, String remark) {
        dialog.dismiss();
        switch (act) {
            case 1:
                Integer state = task.getSimpleSupportState();
                int sucResId, failResId;
                // A null or 1 state picks the support messages, and any other value, such as 0,
                // picks the cancel messages. Only the messages differ, because the same
                // createTaskSupport request is sent in both cases.
                if (state == null || state == 1) { // not support, do the support
                    sucResId = R.string.dialog_hall_support_mental_support_success;
                    failResId = R.string.dialog_hall_support_mental_support_failure;
                } else { // 0 is already support
                    sucResId = R.string.dialog_hall_support_mental_cancel_support_success;
                    failResId = R.string.dialog_hall_support_mental_cancel_support_failure;
                }
                // The waiting text and the chosen success and failure texts go to
                // WaitingDialogAction along with the request.
                DataManager.getInstance().getTaskRequester().createTaskSupport(task.getTaskId(),
                        new MentalSupportResultCallback(holder, holder.context,
                                new WaitingDialogAction(R.string.dialog_hall_support_commit_waitting, sucResId, failResId), task));
                break;
            case 2:
                holder.requestPayAmount(money, remark, task);
                break;
            default:
                break;
        }
    }
}
