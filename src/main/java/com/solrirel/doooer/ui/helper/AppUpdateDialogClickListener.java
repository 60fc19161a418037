/*
 * Routes the app-update dialog's two buttons to the update listener, passing along the update info
 * the dialog was built with. The dialog is dismissed on every click, whatever view was tapped.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.AppUpdateInfo;

class AppUpdateDialogClickListener implements View.OnClickListener {


    private final PopViewHelper.AppUpdateListener listener;
    private final AppUpdateInfo appUpdateInfo;
    private final Dialog dialog;

    AppUpdateDialogClickListener(PopViewHelper.AppUpdateListener listener,
                                 AppUpdateInfo appUpdateInfo, Dialog dialog) {
        this.listener = listener;
        this.appUpdateInfo = appUpdateInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_appupdate_cancle:
                if (listener != null) {
                    listener.onCancel(appUpdateInfo);
                }
                break;
            case R.id.dialog_appupdate_commit:
                if (listener != null) {
                    listener.onUpdate(appUpdateInfo);
                }
                break;
        }
        // Runs even with a null listener or an unknown view id, so the dialog never stays open
        // after a click.
        dialog.dismiss();
    }

}
