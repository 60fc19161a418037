/*
 * Delivers the profile response to FriendInfoActivity. After the base success handling, the entity
 * is parsed as UserInfo and shown only if parsing returned an object.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;

/**
 * 用户资料（/api/user/baseinfo）加载结果
 */
class FriendInfoCallback extends ResultCallback {

	final FriendInfoActivity activity;

	FriendInfoCallback(FriendInfoActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		UserInfo info = result.getEntity(UserInfo.class);
		// A null entity leaves the screen unchanged.
		if (info != null) {
			activity.showUserInfo(info);
		}
	}
}
