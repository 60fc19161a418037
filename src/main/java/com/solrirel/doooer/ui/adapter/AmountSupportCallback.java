/*
 * On a successful amount-support request, runs the base result handling and then updates the task
 * in place. It resets the amount support state to 0, adds one to the support total, and asks the
 * holder's adapter to redraw so the card shows the new values.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 任务大厅、关注列表：金额支持创建成功后更新卡片
 */
class AmountSupportCallback extends ResultCallback {
    final ViewHolderAdapter.ViewHolder<?> holder;
    private final TaskBaseInfo task;

    AmountSupportCallback(ViewHolderAdapter.ViewHolder<?> holder, Context context, ResultListener resultListener, TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        task.setAmountSupportState(0);
        // The total is read through intValue and incremented locally, so 7 becomes 8 without
        // refetching the task.
        task.setSupportTotal(task.getSupportTotal().intValue() + 1);
        holder.adapter.notifyDataSetChanged();
    }
}
