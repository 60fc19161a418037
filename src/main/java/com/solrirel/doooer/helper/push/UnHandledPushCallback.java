/*
 * Response handler for the unhandled-push request. After the base ResultCallback's onSuccess runs,
 * it extracts the PushMessage entities and hands them to PushHelper.dispatch, which routes them to
 * receivers.
 */
package com.solrirel.doooer.helper.push;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.braronia.ify.request.Request;

/**
 * 未处理推送的结果：每个类型一条 PushMessage{pushType, unHanderCount}
 */
class UnHandledPushCallback extends ResultCallback {

	final PushHelper helper;

	UnHandledPushCallback(PushHelper helper, Context context) {
		super(context);
		this.helper = helper;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> req, ResponseResult result, String reqName) {
		super.onSuccess(context, req, result, reqName);
		helper.dispatch(result.getEntities(PushMessage.class));
	}
}
