/*
 * Closes the friend-request page once the server accepts the request.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 好友请求已发出：关闭填写页
 */
class AddUserRequestCallback extends ResultCallback {

	final AddUserRequestActivity activity;

	AddUserRequestCallback(AddUserRequestActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		// The base class runs first so the waiting dialog can show its success string before the
		// page finishes.
		super.onSuccess(context, request, result, msg);
		// Only success finishes the page; on failure it stays open with the message still filled
		// in.
		activity.finish();
	}
}
