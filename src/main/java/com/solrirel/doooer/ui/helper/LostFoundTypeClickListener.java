/*
 * Reports the lost or found choice from the popup to the listener as 0 or 1, and closes the popup
 * on every click, including taps on other views.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;

/**
 * 失物找回发布点击事件
 *
 */
class LostFoundTypeClickListener implements View.OnClickListener {

    private final PopViewHelper.LostFoundTypeListener listener;
    private final PopupWindow popupWindow;

    LostFoundTypeClickListener(PopViewHelper.LostFoundTypeListener listener, PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_lost_found_type_lost:
                if (listener != null) {
                    // 0 is sent for the view with the lost id; the found view below sends 1.
                    listener.onLostFoundTypeSelect(0);
                }
                break;
            case R.id.popup_lost_found_type_found:
                if (listener != null) {
                    listener.onLostFoundTypeSelect(1);
                }
                break;
        }
        popupWindow.dismiss();
    }

}
