/*
 * Click handler that closes the cycle task exception dialog. When a listener is set, it reports
 * the anchor view given at construction, not the clicked view, so the caller gets back the view
 * the dialog was opened for.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

/**
 * 周期任务例外提示框"我知道了"：关闭提示框，把选中例外的那一天交给监听者
 */
class CycleTaskExceptionClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final PopViewHelper.CycleTaskExceptionListener listener;
    private final View anchor;

    CycleTaskExceptionClickListener(Dialog dialog, PopViewHelper.CycleTaskExceptionListener listener, View anchor) {
        this.dialog = dialog;
        this.listener = listener;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onTaskCreateCycleTaskModelExceptionOkClick(anchor);
        }
    }
}
