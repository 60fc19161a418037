/*
 * Closes the receive-task result dialog by cancelling it on any click; the ok button adds no other
 * behaviour.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;

/**
 * 领取任务结果点击监听器
 *
 */
class ReceiveTaskResultClickListener implements View.OnClickListener {

    private final Dialog dialog;

    ReceiveTaskResultClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        switch (v.getId()) {
            case R.id.dialog_receive_task_result_ok:
                dialog.cancel();
                break;
        }
    }

}
