/*
 * Click handler that only dismisses the guide dialog it holds, on any click.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

/**
 * 首次登录引导框"我知道了"
 */
class UserGuiderClickListener implements View.OnClickListener {
    private final Dialog dialog;

    UserGuiderClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
