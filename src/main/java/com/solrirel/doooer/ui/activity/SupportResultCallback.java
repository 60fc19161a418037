/*
 * Applies a support-toggle result to the task. Entity state 0 adds one to the support total, marks
 * the task supported and adds the entity to the activity's list. Any other state subtracts one and
 * removes the entity.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.braronia.ify.request.Request;

class SupportResultCallback extends ResultCallback {
	/**
	 * Used only to reach the TaskDetailActivity as listener2.parent.
	 */
	final SupportDialogListener listener2;
	private final TaskBaseInfo task;

	SupportResultCallback(SupportDialogListener target, Context ctx, ResultListener listener, TaskBaseInfo task) {
		super(ctx, listener);
		this.listener2 = target;
		this.task = task;
	}

	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		super.onSuccess(ctx, req, result, msg);

		SupportEntity entity = result.getEntity(SupportEntity.class);
		if (entity.getState() == 0) {
			task.setSupportTotal(task.getSupportTotal() + 1);
			task.setSimpleSupportState(0);

			listener2.parent.addSupportEntity(entity);
		} else {
			// The total has a floor of 0, so a total of 0 stays 0 instead of becoming -1.
			int sup = task.getSupportTotal() - 1;
			task.setSupportTotal(sup < 0 ? 0 : sup);
			task.setSimpleSupportState(1);

			listener2.parent.removeSupportEntity(entity);
		}
	}
}
