/*
 * Reacts to the app-update dialog for SplashActivity. Choosing update opens AppUpdateActivity with
 * the update info and finishes the splash screen. Cancelling either finishes it or goes on to
 * initApp, depending on the version level.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.solrirel.doooer.common.type.VersionLevel;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;

class UpdateDialogListener implements PopViewHelper.AppUpdateListener{
    final SplashActivity activity;

    UpdateDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(AppUpdateInfo appUpdateInfo) {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.zoom_in_style1)
                .setAheadOutAnimation(R.anim.zoom_out_style1)
                .putSerializable("com.solrirel.doooer.ui.activity.AppUpdateActivity.intent_data", appUpdateInfo).jump(activity, AppUpdateActivity.class );
        activity.finish();
    }


    @Override
    public void onCancel(AppUpdateInfo appUpdateInfo) {
        // A null info counts as No. Otherwise the level string must match a VersionLevel constant
        // name, because valueOf throws IllegalArgumentException for unknown text.
        VersionLevel versionLevel = (appUpdateInfo == null) ? VersionLevel.No
                : VersionLevel.valueOf(appUpdateInfo.getVersionlevel());
        switch (versionLevel) {
            // On cancel only YesMust finishes the activity; No, YesIgnore and any other level call
            // initApp.
            case YesMust:
                activity.finish();
                break;
            case No:
            case YesIgnore:
            default:
                activity.initApp();
                break;
        }
    }
}
