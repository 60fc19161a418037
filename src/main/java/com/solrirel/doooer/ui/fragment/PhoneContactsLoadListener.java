/*
 * Switches PhoneContactsPickFragment between its loading and content layouts as contacts load.
 * Only the loading layout shows while loading, and only the content layout once loading is done.
 */
package com.solrirel.doooer.ui.fragment;

import android.view.View;

import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.ui.helper.ContactsLoaderHolder;

import java.util.List;

class PhoneContactsLoadListener implements ContactsLoaderHolder.LoadStateListener {

    final PhoneContactsPickFragment fragment;

    PhoneContactsLoadListener(PhoneContactsPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoading() {
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        fragment.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(List<Contact> contacts) {
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        // contactList is static, so the loaded list is shared by every instance of the fragment.
        // It is set before showContacts so the list is already in place when that call runs.
        PhoneContactsPickFragment.contactList = contacts;

        fragment.showContacts();
    }
}
