/*
 * Handles the task-creation response. On success it schedules a BackPressRunnable 500 ms later,
 * which walks back up this callback's parent chain to close the creation screen.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

class CreateTaskCallback extends ResultCallback {
	/**
	 * Kept so that BackPressRunnable can reach the activity through parent.parent.parent.
	 */
	final CompressResultHandler parent;
	
	CreateTaskCallback(CompressResultHandler target, Context ctx, ResultListener listener) {
		super(ctx, listener);
		this.parent = target;
	}
	
	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		AsyncUtils.postDelayRunnable(new BackPressRunnable(this), 500L);
	}
}
