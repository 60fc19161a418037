/*
 * One click handler serves both buttons of the delete-tag dialog. Any click dismisses it, and only
 * the commit id with a callback present triggers deletion; every other id acts as cancel.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;

/**
 * 删除标签的确认框：确定后删除，取消则关闭
 */
class DeleteContactTagClickHandler implements View.OnClickListener {

    private final PopViewHelper.DeleteContactTagListener callback;
    private final Dialog dialog;

    DeleteContactTagClickHandler(PopViewHelper.DeleteContactTagListener callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.dialog_deletecontacttag_commit && callback != null) {
            callback.onDeleteContactTag();
        }
    }
}
