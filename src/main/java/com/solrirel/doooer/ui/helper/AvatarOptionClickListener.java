/*
 * Handles the change-avatar popup. Any click dismisses it, and then a camera or album choice is
 * reported to the listener.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;

/**
 * 更换头像的选择框：拍照、相册或取消
 */
class AvatarOptionClickListener implements View.OnClickListener {

    private final PopViewHelper.AvatarOptionListener listener;
    private final PopupWindow popupWindow;

    AvatarOptionClickListener(PopViewHelper.AvatarOptionListener listener, PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before the null check, so the popup closes even with no listener.
        // Cancel or any other id only closes it.
        popupWindow.dismiss();
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.popup_update_avatar_from_camera_tv:
                listener.onAvatarOptionClick(PopViewHelper.AvatarOptionListener.OPTION_CAMERA);
                break;
            case R.id.popup_update_avatar_from_album_tv:
                listener.onAvatarOptionClick(PopViewHelper.AvatarOptionListener.OPTION_ALBUM);
                break;
        }
    }
}
