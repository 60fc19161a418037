/*
 * Maps a tap on one of the three contacts-menu items to index 0, 1 or 2, reports the tapped view
 * and that index to the listener, and closes the popup.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;

class ContactsMoreClickListener implements View.OnClickListener {

    private final PopViewHelper.ContactsMoreListener listener;
    private final PopupWindow popupWindow;
    /**
     * Starts at -1 and is never reset, so a tap on an unlisted view reports the index from the
     * previous tap, or -1 if there was none.
     */
    int selectedIndex;

    ContactsMoreClickListener(PopViewHelper.ContactsMoreListener listener,
                              PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
        this.selectedIndex = -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_contactsmore_addnewfriend:
                selectedIndex = 0;
                break;
            case R.id.popup_contactsmore_addmenber:
                selectedIndex = 1;
                break;
            case R.id.popup_contactsmore_managetag:
                selectedIndex = 2;
                break;


        }
        if (listener != null) {
            listener.onMoreItemClick(v, selectedIndex);
        }
        // The check means a popup that is already closed is not dismissed again.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

}
