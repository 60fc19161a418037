/*
 * After the receive-task request succeeds, tells the row's taskCallback so the list's host can
 * react. ResultCallback's own success handling runs first.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 任务大厅：受理任务成功后通知列表的宿主
 */
class ReceiveTaskCallback extends ResultCallback {
    final TaskItemHolder holder;

    ReceiveTaskCallback(TaskItemHolder holder, Context context, ResultListener resultListener) {
        super(context, resultListener);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // taskCallback may be unset, and then a success changes nothing beyond the base handling.
        if (holder.taskCallback != null) {
            holder.taskCallback.onTaskReceive();
        }
    }
}
