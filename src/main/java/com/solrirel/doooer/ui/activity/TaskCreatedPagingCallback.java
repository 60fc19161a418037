/*
 * Fills the created-tasks list from a paged response. A first load or a refresh replaces the
 * adapter's data, and a next-page load appends to it. After the switch, the paging helper gets the
 * server's total count and is flushed.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;
import com.braronia.ify.view.util.LoadPaging.Options;

import java.util.List;

class TaskCreatedPagingCallback extends ResultCallback {
	final TaskCreatedActivity activity;
	private final Options op;
	private final LoadPaging paging;
	
	TaskCreatedPagingCallback(TaskCreatedActivity target, Context ctx, ResultListener listener,
			Options op, LoadPaging paging) {
		super(ctx, listener);
		this.activity = target;
		this.op = op;
		this.paging = paging;
	}

	
	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		super.onSuccess(ctx, req, result, msg);
		
		// LOADFIRST and REFRESH do the same thing here; only LOADNEXTPAGE keeps the existing rows.
		List<TaskItem> items = result.getEntities(TaskItem.class);
		
		switch(this.op) {
		case LOADFIRST:
			activity.taskAdapter.setNewData(items);
			break;
		case LOADNEXTPAGE:
			activity.taskAdapter.add(items);
			break;
		case REFRESH:
			activity.taskAdapter.setNewData(items);
			break;
		}
		
		// An option not listed in the switch leaves the adapter unchanged, but the total is still
		// updated.
		paging.setTotalCount(result.getTotalCount());
		paging.flush();
	}
}
