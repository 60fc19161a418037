/*
 * Turns the contacts response into two lists for ContactBiz. On success the data JSON's contacts
 * and tags arrays are parsed; missing data or arrays become empty lists. On failure the exception
 * message goes to onLoadFailed.
 */
package com.solrirel.doooer.biz.component.contact;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

import java.util.ArrayList;
import java.util.List;

/**
 * /api/user/contacts/show?type=1 的结果：data 为 {"contacts":[联系人], "tags":[标签]}
 */
class ContactLoadCallback extends ResultCallback {

	final ContactBiz biz;

	ContactLoadCallback(ContactBiz biz, Context context) {
		super(context);
		this.biz = biz;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> req, ResponseResult result, String reqName) {
		super.onSuccess(context, req, result, reqName);
		JSONObject data = JSON.parseObject(result.getData());
		// When data is absent both lists stay null here and are replaced below, so onLoaded never
		// receives null.
		List<Contact> contacts = data == null ? null : JSON.parseArray(data.getString("contacts"), Contact.class);
		List<ContactTag> tags = data == null ? null : JSON.parseArray(data.getString("tags"), ContactTag.class);
		biz.onLoaded(contacts == null ? new ArrayList<Contact>() : contacts,
				tags == null ? new ArrayList<ContactTag>() : tags);
	}

	@Override
	public void onFailure(Context context, Request<ResponseResult> req, RequestException e, String reqName) {
		super.onFailure(context, req, e, reqName);
		// A null exception is passed on as a null message.
		biz.onLoadFailed(e == null ? null : e.getMessage());
	}
}
