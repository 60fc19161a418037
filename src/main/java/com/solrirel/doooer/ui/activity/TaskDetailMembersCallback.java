/*
 * Fills praiseAdapter, the supporters list on the task detail screen, from a paged response of
 * support entries. First loads and refreshes replace its data, and a next-page load appends after
 * clearing existing rows when refreshFlag is 0. The server's total count then goes to the paging
 * helper, which is flushed.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;
import com.braronia.ify.view.util.LoadPaging.Options;

import java.util.List;

class TaskDetailMembersCallback extends ResultCallback {
	final TaskDetailActivity activity;
	private final Options op;
	private final int refreshFlag;
	private final LoadPaging paging;

	TaskDetailMembersCallback(TaskDetailActivity target, Context ctx, ResultListener listener,
							  Options op, int flag, LoadPaging paging) {
		super(ctx, listener);
		this.activity = target;
		this.op = op;
		this.refreshFlag = flag;
		this.paging = paging;
	}

	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		super.onSuccess(ctx, req, result, msg);

		List<SupportEntity> entities = result.getEntities(SupportEntity.class);

		switch (this.op) {
			case LOADFIRST:
				activity.praiseAdapter.setNewData(entities);
				break;
			case LOADNEXTPAGE:
				// The backing list is cleared in place, so 20 shown rows plus a 10-row page end as
				// 10 rows, while any other flag gives 30.
				if (this.refreshFlag == 0) {
					activity.praiseAdapter.getData().clear();
				}
				activity.praiseAdapter.add(entities, false);
				break;
			case REFRESH:
				activity.praiseAdapter.setNewData(entities);
				break;
		}

		paging.setTotalCount(result.getTotalCount());
		paging.flush();
	}
}
