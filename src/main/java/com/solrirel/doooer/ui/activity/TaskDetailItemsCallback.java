/*
 * Fills the evidence list on the task detail screen from a paged response, using the same rules as
 * the comments and members callbacks. First loads and refreshes replace, next pages append, and a
 * refreshFlag of 0 clears existing rows before appending. The paging helper then takes the total
 * count and is flushed.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;
import com.braronia.ify.view.util.LoadPaging.Options;

import java.util.List;

class TaskDetailItemsCallback extends ResultCallback {
	final TaskDetailActivity activity;
	private final Options op;
	private final int refreshFlag;
	private final LoadPaging paging;
	
	TaskDetailItemsCallback(TaskDetailActivity target, Context ctx, ResultListener listener,
			Options op, int flag, LoadPaging paging) {
		super(ctx, listener);
		this.activity = target;
		this.op = op;
		this.refreshFlag = flag;
		this.paging = paging;
	}
	
	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		List<EvidenceEntity> entities = result.getEntities(EvidenceEntity.class);
		
		switch(this.op) {
		case LOADFIRST:
			activity.evidenceAdapter.setNewData(entities);
			break;
		case LOADNEXTPAGE:
			// For example, with 20 rows shown and a 10-row page, flag 0 leaves 10 rows and any
			// other flag leaves 30.
			if(this.refreshFlag == 0) {
				activity.evidenceAdapter.getData().clear();
			}
			activity.evidenceAdapter.add(entities, false);
			break;
		case REFRESH:
			activity.evidenceAdapter.setNewData(entities);
			break;
		}
		
		paging.setTotalCount(result.getTotalCount());
		paging.flush();
	}
}
