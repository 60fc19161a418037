/*
 * After the base handling of a successful receive check, opens the receive-task dialog for the
 * stored task item and passes in the holder's payListener, so the choice made in the dialog is
 * handled by the TaskItemHolder that started the check.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.braronia.ify.request.Request;

/**
 * 任务大厅：任务可受理时弹出加入任务对话框
 */
class CheckReceiveCallback extends ResultCallback {
    final TaskItemHolder holder;
    private final TaskItem taskItem;

    CheckReceiveCallback(TaskItemHolder holder, Context context, TaskItem taskItem) {
        super(context);
        this.holder = holder;
        this.taskItem = taskItem;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // The dialog opens only from onSuccess, so a failed check never shows it.
        PopViewHelper.showReceiveTaskDialog(context, taskItem, holder.payListener);
    }
}
