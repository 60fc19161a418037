/*
 * Click handler that only dismisses the support dialog it holds, whatever view was clicked.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

/**
 * 支持对话框：取消
 */
class MentalSupportCancelHandler implements View.OnClickListener {
    private final Dialog dialog;

    MentalSupportCancelHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
