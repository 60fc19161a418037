/*
 * Passes the loaded Occupation list to UserInfoActivity.showOccupations. A null list is skipped,
 * so the occupation line stays as it was. Unlike most callbacks here, it is built with no
 * ResultListener.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.Occupation;
import com.braronia.ify.request.Request;

import java.util.List;

/**
 * 职业列表（/api/occupation/show）加载结果，用于显示用户的职业
 */
class UserOccupationCallback extends ResultCallback {

	final UserInfoActivity activity;

	UserOccupationCallback(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		List<Occupation> occupations = result.getEntities(Occupation.class);
		if (occupations != null) {
			activity.showOccupations(occupations);
		}
	}
}
