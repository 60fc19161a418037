/*
 * Handles the server-time reply by parsing its data as milliseconds and updating the offset in
 * TimeManager.
 */
package com.solrirel.doooer.biz.component.time;

import android.content.Context;
import android.text.TextUtils;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * /api/time 的结果：data 为服务器当前时间（毫秒）
 */
class ServiceTimeCallback extends ResultCallback {

	ServiceTimeCallback(Context context) {
		super(context);
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> req, ResponseResult result, String reqName) {
		super.onSuccess(context, req, result, reqName);
		String data = result.getData();
		// Null or empty data leaves the offset unchanged; surrounding spaces are trimmed, and
		// non-numeric text makes Long.parseLong throw NumberFormatException.
		if (!TextUtils.isEmpty(data)) {
			TimeManager.updateServerTime(Long.parseLong(data.trim()));
		}
	}
}
