/*
 * After the shared ResultCallback success handling, a response with code 10000 is turned into a
 * SupportEntity and handed to EvidenceDetailActivity.handleSupportResult. Any other code gets only
 * the shared handling.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;

/**
 * 刷新数据回调
 */
class EvidenceRefreshCallback extends ResultCallback {
	final EvidenceDetailActivity activity;
	
	EvidenceRefreshCallback(EvidenceDetailActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		// Runs for every response, before the code is checked.
		super.onSuccess(context, request, obj, reqNo);
		if (obj.getCode() == 10000) {
			SupportEntity supportEntity = obj.getEntity(SupportEntity.class);
			activity.handleSupportResult(supportEntity);
		}
	}
}
