/*
 * Passes the occupations parsed from a successful list response to
 * OccupationActivity.showOccupations, after the base callback has run with the loading-layout
 * listener.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.Occupation;
import com.braronia.ify.request.Request;

/**
 * 职业列表（/api/occupation/show）加载结果
 */
class OccupationListCallback extends ResultCallback {

	final OccupationActivity activity;

	OccupationListCallback(OccupationActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// getEntities parses the response data as a list, and the activity copies it into its own
		// ArrayList.
		activity.showOccupations(result.getEntities(Occupation.class));
	}
}
