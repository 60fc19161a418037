/*
 * Shared success callback for the tag create, update and delete requests. After the base handling
 * it asks the session's contact component to reload contacts and labels, and the tag list follows
 * through the labels observers.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 标签已新建、修改或删除：重新加载联系人和标签，标签列表随之刷新
 */
class ContactTagManagerCallback extends ResultCallback {

	final ContactTagManagerActivity activity;

	ContactTagManagerCallback(ContactTagManagerActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		Session.getSession().getContactBiz().loadContactAndLabel();
	}
}
