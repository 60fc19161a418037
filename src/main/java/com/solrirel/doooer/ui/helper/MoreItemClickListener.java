/*
 * Maps taps on the friend-info menu's edit, add-friend and send-message items to indexes 0, 1 and
 * 2, passes the index to the listener, and closes the popup if it is still showing.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;

class MoreItemClickListener implements View.OnClickListener {

    private final PopViewHelper.FriendInfoMoreListener listener;
    private final PopupWindow popupWindow;
    /**
     * Begins at -1 and keeps its last value, so a tap on an unmatched view id reports the previous
     * index.
     */
    int selectedIndex;

    MoreItemClickListener(PopViewHelper.FriendInfoMoreListener listener,
                          PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
        this.selectedIndex = -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_friend_info_more_edit_user_info:
                selectedIndex = 0;
                break;
            case R.id.popup_friend_info_more_addnewfriend:
                selectedIndex = 1;
                break;
            case R.id.popup_friend_info_more_send_msg:
                selectedIndex = 2;
                break;

        }
        if (listener != null) {
            listener.onMoreItemClick(selectedIndex);
        }
        // The guard means a popup that is already closed is not dismissed again.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

}
