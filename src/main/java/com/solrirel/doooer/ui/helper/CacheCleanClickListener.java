/*
 * Closes the cache-clean popup on any click and asks the listener to clear only when the commit
 * text view was tapped.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;

/**
 * 清楚缓存点击事件
 *
 */
class CacheCleanClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    private final PopViewHelper.CacheCleanListener listener;

    CacheCleanClickListener(PopupWindow popupWindow, PopViewHelper.CacheCleanListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and does not depend on the listener, so any other tap just closes
        // the popup.
        this.popupWindow.dismiss();
        if (listener != null) {
            switch (v.getId()) {
                case R.id.popup_cacheclean_commit_txv:
                    this.listener.onClear();
                    break;
            }
        }
    }
}
