/*
 * Applies the server's answer to a praise toggle. The returned entity's state is stored on the
 * activity and in the shared SupportCounter, and the list is then either extended in place or
 * reloaded.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.common.SupportCounter;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;

/**
 * 支持列表：点赞成功后加入列表，取消点赞后重新加载列表
 */
class PraiseListMentalSupportCallback extends ResultCallback {
	final PraiseListActivity activity;

	PraiseListMentalSupportCallback(PraiseListActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		SupportEntity entity = result.getEntity(SupportEntity.class);
		SupportCounter counter = SupportCounter.getInstance();
		activity.supportState = entity.getState();
		counter.setMentalSupportState(entity.getState());
		// State 0 adds one to the total and inserts the returned entity. Any other state subtracts
		// one and reloads the list, because the row is not removed locally.
		if (entity.getState() == 0) {
			counter.setSupportTotal(counter.getSupportTotal() + 1);
			activity.adapter.add(entity, true);
		} else {
			// Clamped at zero, so a total of 0 stays 0 instead of becoming -1.
			counter.setSupportTotal(Math.max(0, counter.getSupportTotal() - 1));
			activity.onRefresh(null);
		}
	}
}
