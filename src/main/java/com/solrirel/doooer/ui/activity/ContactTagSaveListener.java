/*
 * Success callback for saving a contact's tags from TaggingActivity. After the base handling it
 * reloads contacts and labels in the session and closes the tagging screen.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 联系人的标签已保存：重新加载联系人和标签，关闭打标签页
 */
class ContactTagSaveListener extends ResultCallback {

	final TaggingActivity activity;
	private final Contact contact;

	ContactTagSaveListener(TaggingActivity activity, Context context, ResultListener listener, Contact contact) {
		super(context, listener);
		this.activity = activity;
		this.contact = contact;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// The reload goes through the session rather than the activity, so screens that read
		// contacts and labels from it see the saved tags after this one closes.
		Session.getSession().getContactBiz().loadContactAndLabel();
		activity.finish();
	}
}
