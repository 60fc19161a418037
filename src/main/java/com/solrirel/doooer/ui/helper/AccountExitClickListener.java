/*
 * Handles the two buttons of the account-exit popup. Each one dismisses the popup and then reports
 * OPTION_EXIT or OPTION_CANCEL to the listener.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;

/**
 * 退出当前账号弹窗：退出或取消
 */
class AccountExitClickListener implements View.OnClickListener {
    private final PopViewHelper.AccountExitListener listener;
    private final PopupWindow popupWindow;

    AccountExitClickListener(PopViewHelper.AccountExitListener listener, PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id do nothing and leave the popup open. For both buttons the
        // popup is closed before the listener is told.
        switch (v.getId()) {
            case R.id.popup_exit_account_tv:
                popupWindow.dismiss();
                listener.onAccountExitOptionClick(PopViewHelper.AccountExitListener.OPTION_EXIT);
                break;
            case R.id.popup_exit_account_cancel_tv:
                popupWindow.dismiss();
                listener.onAccountExitOptionClick(PopViewHelper.AccountExitListener.OPTION_CANCEL);
                break;
        }
    }
}
