/*
 * Declares storage for contacts, tags and the links between them. It covers bulk add, remove and
 * update, each returning a boolean, plus lookups by id, by tag, by contact and by chat id.
 */
package com.solrirel.doooer.biz.component.contact.db;

import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;

import java.util.Collection;
import java.util.List;

/**
 * 联系人与标签的存取
 */
public interface ContactDao {

	boolean addContacts(Collection<Contact> contacts);

	boolean removeContacts(Collection<Contact> contacts);

	boolean updateContacts(Collection<Contact> contacts);

	boolean addLabels(Collection<ContactTag> contactTags);

	boolean removeLabels(Collection<ContactTag> contactTags);

	boolean updateLabels(Collection<ContactTag> contactTags);

	/**
	 * Links one contact to one tag.
	 */
	boolean setContactLabel(Contact contact, ContactTag tag);

	List<Contact> getContacts();

	List<Contact> getContactsByLabel(ContactTag contactTag);

	List<ContactTag> getLabels();

	List<ContactTag> getLabelsByContact(Contact contact);

	Contact getContactById(long userId);

	/** 手机通讯录中的联系人 */
	List<Contact> getLoacalContacts();

	Contact getContactByHxId(String easeId);
}
