package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 请求结束时以结果码（{@link ActionResults#RESULT_OK} 或 {@link ActionResults#RESULT_FAILED}）回调
 * {@link #onSuccess(int)}，等待过程由 ResultListener 显示
 */
public abstract class WaitingDataResponseCallback extends ResultCallback {

	public WaitingDataResponseCallback(Context context, ResultListener listener) {
		super(context, listener);
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> req, ResponseResult result, String reqName) {
		super.onSuccess(context, req, result, reqName);
		onSuccess(ActionResults.RESULT_OK);
	}

	@Override
	public void onFailure(Context context, Request<ResponseResult> req, RequestException e, String reqName) {
		super.onFailure(context, req, e, reqName);
		onSuccess(ActionResults.RESULT_FAILED);
	}

	public abstract void onSuccess(int result);
}
