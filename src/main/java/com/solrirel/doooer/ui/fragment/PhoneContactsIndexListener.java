/*
 * Index-bar listener for PhoneContactsPickFragment: selecting an entry moves the fragment's
 * listView to the group at the same position, ignoring the selected text.
 */
package com.solrirel.doooer.ui.fragment;

import com.braronia.ify.view.IndexView;

class PhoneContactsIndexListener implements IndexView.OnIndexSelectedListener {

    final PhoneContactsPickFragment fragment;

    PhoneContactsIndexListener(PhoneContactsPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(IndexView indexView, String str, int position) {
        fragment.listView.setSelectedGroup(position);
    }
}
