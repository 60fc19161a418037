/*
 * Index-bar listener for RolePickFragment: the selected index becomes the selected group of the
 * fragment's listView, and the selected text is unused.
 */
package com.solrirel.doooer.ui.fragment;

import com.braronia.ify.view.IndexView;

class RolePickIndexListener implements IndexView.OnIndexSelectedListener {

    final RolePickFragment fragment;

    RolePickIndexListener(RolePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(IndexView indexView, String text, int index) {
        fragment.listView.setSelectedGroup(index);
    }
}
