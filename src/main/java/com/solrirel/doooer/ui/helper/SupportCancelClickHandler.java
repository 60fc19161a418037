/*
 * Click handler that only dismisses the reward dialog it holds, whichever view was clicked.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

/**
 * 打赏对话框：取消
 */
class SupportCancelClickHandler implements View.OnClickListener {
    private final Dialog dialog;

    SupportCancelClickHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
