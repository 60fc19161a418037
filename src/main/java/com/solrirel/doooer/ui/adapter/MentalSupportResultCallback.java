/*
 * After a like or unlike request succeeds, reads the returned SupportEntity's state. It updates
 * the task's support total and simple support state to match, then redraws the cards through the
 * holder's adapter.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 任务大厅、关注列表：点赞/取消点赞成功后更新卡片
 */
class MentalSupportResultCallback extends ResultCallback {
    final ViewHolderAdapter.ViewHolder<?> holder;
    private final TaskBaseInfo task;

    MentalSupportResultCallback(ViewHolderAdapter.ViewHolder<?> holder, Context context, ResultListener resultListener, TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        SupportEntity entity = result.getEntity(SupportEntity.class);
        // State 0 counts as a new support, so a total of 7 becomes 8 and the state is set to 0.
        // Any other state lowers 7 to 6 and sets the state to 1.
        if (entity.getState() == 0) {
            task.setSupportTotal(task.getSupportTotal() + 1);
            task.setSimpleSupportState(0);
        } else {
            int total = task.getSupportTotal() - 1;
            // The total is clamped at 0, so an unlike from a total of 0 stays 0.
            task.setSupportTotal(total < 0 ? 0 : total);
            task.setSimpleSupportState(1);
        }
        holder.adapter.notifyDataSetChanged();
    }
}
