/*
 * On success, copies the motto from the response data into the session user's params and sets
 * FillUserInfoActivity's result to RESULT_OK. The activity is not finished here.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 座右铭保存回调
 */
class IntroSaveCallback extends ResultCallback {
	final FillUserInfoActivity activity;
	
	IntroSaveCallback(FillUserInfoActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		super.onSuccess(context, request, obj, reqNo);
		
		// The stored motto is the value the server returned, not the text that was entered.
		String motto = obj.getData();
		StoreConfig config = Session.getSession().getUser();
		UserParams params = config.getParams();
		params.motto = motto;
		activity.setResult(Activity.RESULT_OK);
	}
}
