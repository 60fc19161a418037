/*
 * Handles the join and cancel buttons of the receive-task dialog. Every click cancels the dialog
 * first, and a join click then passes the task the dialog was built for to the listener.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskItem;

/**
 * 领取任务点击监听器
 *
 */
class ReceiveTaskClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final PopViewHelper.ReceiveTaskListener listener;
    private final TaskItem receivedTask;

    ReceiveTaskClickListener(Dialog dialog, PopViewHelper.ReceiveTaskListener listener, TaskItem receivedTask) {
        this.dialog = dialog;
        this.listener = listener;
        this.receivedTask = receivedTask;
    }

    @Override
    public void onClick(View v) {
        // Because the dialog is cancelled before the switch, it closes for any tapped view, and
        // the listener runs after it is already closed.
        dialog.cancel();
        switch (v.getId()) {
            case R.id.dialog_receive_task_join:
                if (listener != null) {
                    listener.onReceiveTask(receivedTask);
                }
                break;
            case R.id.dialog_receive_task_cancel:
                dialog.cancel();
                break;

            default:
                break;
        }
    }

}
