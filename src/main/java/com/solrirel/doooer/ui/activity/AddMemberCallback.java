/*
 * Finishes the label-member editing page once the server has saved the members.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 标签成员已保存：重新加载联系人和标签，返回成功
 */
class AddMemberCallback extends ResultCallback {

	final MemberManagementActivity activity;

	AddMemberCallback(MemberManagementActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// Reloads contacts and labels so other pages see the new membership.
		Session.getSession().getContactBiz().loadContactAndLabel();
		// RESULT_OK lets the page that started this one for a result refresh before this page
		// finishes.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
