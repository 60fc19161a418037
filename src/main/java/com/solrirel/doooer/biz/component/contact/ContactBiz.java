package com.solrirel.doooer.biz.component.contact;

import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.biz.component.contact.db.ContactDatabase;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.push.PushMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人模块：从服务器加载联系人与标签，保存在当前用户的联系人数据库；好友请求推送
 */
public class ContactBiz extends BaseBiz {

	private static final int DATABASE_VERSION = 1;

	private final List<ContactManagerObserver> managerObservers = new ArrayList<ContactManagerObserver>();
	private final List<ContactsObserver> contactsObservers = new ArrayList<ContactsObserver>();
	private final List<LabelsObserver> labelsObservers = new ArrayList<LabelsObserver>();
	private ContactDatabase database;

	@Override
	protected void bindUser(StoreConfig user) {
		super.bindUser(user);
		database = new ContactDatabase(context, "contacts_" + user.getParams().getKey() + ".db", null, DATABASE_VERSION);
	}

	@Override
	protected void unbindUser(StoreConfig user) {
		super.unbindUser(user);
		if (database != null) {
			database.close();
			database = null;
		}
	}

	@Override
	protected boolean acceptsPushMessage(PushMessage p) {
		return PushType.valueOf(p.getPushType()) == PushType.ContactRequest;
	}

	@Override
	public void asyncBizPushUnHandleInfo() {
		requestPush(PushType.ContactRequest);
	}

	/**
	 * 从服务器加载联系人和标签
	 */
	public void loadContactAndLabel() {
		for (ContactManagerObserver o : new ArrayList<ContactManagerObserver>(managerObservers)) {
			o.onLoading();
		}
		DataManager.getInstance().getContactsRequester().getContactListAndTagList(new ContactLoadCallback(this, context));
	}

	void onLoaded(List<Contact> contacts, List<ContactTag> labels) {
		if (database == null) {
			return;
		}
		Set<Long> loadedIds = new HashSet<Long>();
		for (Contact contact : contacts) {
			loadedIds.add(contact.getUserId());
		}
		Set<Long> oldIds = new HashSet<Long>();
		List<Contact> removed = new ArrayList<Contact>();
		for (Contact contact : database.getContacts()) {
			oldIds.add(contact.getUserId());
			if (!loadedIds.contains(contact.getUserId())) {
				removed.add(contact);
			}
		}
		List<Contact> added = new ArrayList<Contact>();
		for (Contact contact : contacts) {
			if (!oldIds.contains(contact.getUserId())) {
				added.add(contact);
			}
		}

		Set<Long> loadedTagIds = new HashSet<Long>();
		for (ContactTag label : labels) {
			loadedTagIds.add(label.getTagId());
		}
		List<ContactTag> removedLabels = new ArrayList<ContactTag>();
		for (ContactTag label : database.getLabels()) {
			if (!loadedTagIds.contains(label.getTagId())) {
				removedLabels.add(label);
			}
		}

		database.removeLabels(removedLabels);
		database.addLabels(labels);
		database.removeContacts(removed);
		database.addContacts(contacts);

		for (LabelsObserver o : new ArrayList<LabelsObserver>(labelsObservers)) {
			if (!removedLabels.isEmpty()) {
				o.onLabelRemoved(removedLabels);
			}
			o.onLabelChanged(labels);
		}
		for (ContactsObserver o : new ArrayList<ContactsObserver>(contactsObservers)) {
			if (!removed.isEmpty()) {
				o.onContactsRemoved(removed);
			}
			if (!added.isEmpty()) {
				o.onContactsAdded(added);
			}
			o.onContactsChanged(contacts);
		}
		for (ContactManagerObserver o : new ArrayList<ContactManagerObserver>(managerObservers)) {
			o.onLoadSuccess();
		}
	}

	void onLoadFailed(String message) {
		for (ContactManagerObserver o : new ArrayList<ContactManagerObserver>(managerObservers)) {
			o.onLoadFailure(message);
		}
	}

	public List<Contact> getContacts() {
		return database == null ? new ArrayList<Contact>() : database.getContacts();
	}

	public List<Contact> getContactsByLabel(ContactTag label) {
		return database == null ? new ArrayList<Contact>() : database.getContactsByLabel(label);
	}

	public List<ContactTag> getLabels() {
		return database == null ? new ArrayList<ContactTag>() : database.getLabels();
	}

	public Contact getContactByHxId(String easeId) {
		return database == null ? null : database.getContactByHxId(easeId);
	}

	public void registContactManagerObserver(ContactManagerObserver o) {
		if (!managerObservers.contains(o)) {
			managerObservers.add(o);
		}
	}

	public void unRegistContactManagerObserver(ContactManagerObserver o) {
		managerObservers.remove(o);
	}

	public void registContactsObserver(ContactsObserver o) {
		if (!contactsObservers.contains(o)) {
			contactsObservers.add(o);
		}
	}

	public void unRegistContactsObserver(ContactsObserver o) {
		contactsObservers.remove(o);
	}

	public void registLabelsObserver(LabelsObserver o) {
		if (!labelsObservers.contains(o)) {
			labelsObservers.add(o);
		}
	}

	public void unRegistLabelsObserver(LabelsObserver o) {
		labelsObservers.remove(o);
	}
}
