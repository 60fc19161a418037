/*
 * Closes the task share dialog and turns the tapped share option into a code for the listener: 1
 * for the QR code option, and 2 and 3 for the two social share options. The cancel option and
 * unknown views only close the dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;

class ShareTaskClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final PopViewHelper.TaskShareListener listener;

    ShareTaskClickListener(Dialog dialog, PopViewHelper.TaskShareListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed up front, so the listener is always called after the dialog is gone.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.popup_task_detail_share_qrcode:
                if (listener != null) {
                    listener.onShareTask(1);
                }
                break;
            case R.id.popup_task_detail_share_sina_weibo:
                if (listener != null) {
                    listener.onShareTask(2);
                }
                break;
            case R.id.popup_task_detail_share_weixin:
                if (listener != null) {
                    listener.onShareTask(3);
                }
                break;
            case R.id.popup_task_detail_share_cancel:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
