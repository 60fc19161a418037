/*
 * Background task that reads the device's local contacts once and passes the list, together with
 * the holder, to AsyncUtils.postObject; the holder's handleMessage takes the list from the message
 * object.
 */
package com.solrirel.doooer.ui.helper;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.db.ContactDatabase;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.braronia.ify.util.AsyncUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台读取手机通讯录，结果交回主线程
 */
class ContactsLoadRunnable implements Runnable {
	final ContactsLoaderHolder holder;

	ContactsLoadRunnable(ContactsLoaderHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		List<Contact> contacts;
		try {
			contacts = new ContactDatabase(Session.getSession().getContext(), null, null, 1).getLoacalContacts();
		} catch (SecurityException e) {// 没有读取通讯录的权限
			// An empty list still counts as a finished load, so the holder caches it and later
			// load calls return it without reading again.
			contacts = new ArrayList<Contact>();
		}
		AsyncUtils.postObject(contacts, holder);
	}
}
