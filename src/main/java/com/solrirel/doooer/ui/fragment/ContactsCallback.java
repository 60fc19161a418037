/*
 * Handles the result of deleting a contact. After the base callback runs, a success makes the
 * session's contact component reload contacts and labels, and the list follows that reload instead
 * of removing the item itself. A failure gets only the base handling.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 删除联系人的结果：删除成功后重新加载联系人和标签，列表随之刷新
 */
class ContactsCallback extends ResultCallback {

	final ContactsFragment fragment;
	private final Contact contact;

	ContactsCallback(ContactsFragment fragment, Context context, ResultListener listener, Contact contact) {
		super(context, listener);
		this.fragment = fragment;
		this.contact = contact;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		Session.getSession().getContactBiz().loadContactAndLabel();
	}
}
