/*
 * Click handler for the cycle choice dialog: it dismisses the dialog on every click, then maps the
 * clicked view's id to the current-cycle or next-cycle callback.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;

/**
 * 周期选择框：本周期或下一周期
 */
class CycleSelectClickHandler implements View.OnClickListener {

    private final PopViewHelper.CycleSelectListener listener;
    private final Dialog dialog;

    CycleSelectClickHandler(PopViewHelper.CycleSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With a null listener, any button still closes the dialog. Ids other than the two cycle
        // buttons only close it.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.dialog_task_this_cycle:
                listener.onCurrentCycleSelected();
                break;
            case R.id.dialog_task_next_cycle:
                listener.onNextCycleSelected();
                break;
            default:
                break;
        }
    }
}
