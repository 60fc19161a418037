/*
 * After a follow or unfollow request succeeds, adjusts the task's follower count and follower
 * state locally. It then refreshes the holder's adapter, so the card updates without reloading the
 * list.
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
 * 任务大厅、关注列表：关注/取消关注成功后更新卡片
 */
class FollowCallback extends ResultCallback {
    final ViewHolderAdapter.ViewHolder<?> holder;
    private final TaskBaseInfo task;
    private final int followAction;

    FollowCallback(ViewHolderAdapter.ViewHolder<?> holder, Context context, ResultListener resultListener, TaskBaseInfo task, int action) {
        super(context, resultListener);
        this.holder = holder;
        this.task = task;
        this.followAction = action;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        Integer currentFollowTotal = task.getFollowerTotal();
        // A missing follower count is treated as 0.
        int total = currentFollowTotal == null ? 0 : currentFollowTotal;
        // 0: follow, otherwise unfollow
        if (followAction == 0) {
            // For a follow, a count of 4 becomes 5 and the state is set to 0. For an unfollow, 4
            // becomes 3 and the state is set to 1.
            task.setFollowerTotal(++total);
            task.setFollowerState(0);
        } else {
            task.setFollowerTotal(--total);
            task.setFollowerState(1);
        }
        // Notifying the whole adapter redraws every visible card, including this one.
        holder.adapter.notifyDataSetChanged();
    }
}
