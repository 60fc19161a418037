/*
 * Updates the task's cached follower count, its follower state and the collect button icon once a
 * follow or unfollow request succeeds.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.braronia.ify.request.Request;

class FollowerToggleCallback extends ResultCallback {
	final TaskDetailActivity activity;
	private final int followAction;
	private final TaskBaseInfo task;

	/**
	 * action must be the value that was sent with the request, because onSuccess decides between
	 * increment and decrement from it alone.
	 */
	FollowerToggleCallback(TaskDetailActivity target, Context ctx, ResultListener listener,
			TaskBaseInfo task, int action) {
		super(ctx, listener);
		this.activity = target;
		this.task = task;
		this.followAction = action;
	}
	
	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		super.onSuccess(ctx, req, result, msg);
		
		Integer currentFollowTotal = task.getFollowerTotal();
		// A missing total counts as 0, so a first follow stores 1; unfollowing from 3 stores 2.
		int ft = currentFollowTotal == null ? 0 : currentFollowTotal;
		
		// 0: follow, otherwise unfollow
		if (followAction == 0) {
			task.setFollowerTotal(++ft);
			// State 0 goes with the "on" icon and state 1 with the "off" icon set in the other
			// branch.
			task.setFollowerState(0);
			
			activity.collectButton.setImageResource(R.drawable.ic_task_attracted_on);
		} else {
			task.setFollowerTotal(--ft);
			task.setFollowerState(1);
			
			activity.collectButton.setImageResource(R.drawable.ic_task_attracted_off);
		}
	}
}
