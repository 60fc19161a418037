/*
 * On success, replaces the search adapter's data with the UserInfo list from the response, so each
 * search shows only its own results. The ResultListener given by the caller is handed to the
 * superclass.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;

/**
 * 用户搜索（/api/user/query）的结果列表
 */
class UserSearchCallback extends ResultCallback {

	final UserSearchActivity activity;

	UserSearchCallback(UserSearchActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		activity.adapter.setNewData(result.getEntities(UserInfo.class));
	}
}
