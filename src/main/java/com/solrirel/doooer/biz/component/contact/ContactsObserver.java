/*
 * Hears a load's contacts: those added and removed by userId, then the whole loaded list.
 */
package com.solrirel.doooer.biz.component.contact;

import com.solrirel.doooer.biz.component.contact.model.Contact;

import java.util.Collection;

public interface ContactsObserver {

	void onContactsAdded(Collection<Contact> added);

	void onContactsRemoved(Collection<Contact> removed);

	void onContactsChanged(Collection<Contact> changed);
}
