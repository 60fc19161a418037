/*
 * Handles the two answers of the update prompt opened from the about page's version check.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;

/**
 * 关于页的更新提示框：更新时去下载新版本，取消时留在关于页
 */
class AboutUpdateListener implements PopViewHelper.AppUpdateListener {
    final AboutActivity activity;

    AboutUpdateListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(AppUpdateInfo appUpdateInfo) {
        // Passes the whole update info as a Serializable extra; AppUpdateActivity reads it under
        // this key to start the download.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.zoom_in_style1)
                .setAheadOutAnimation(R.anim.zoom_out_style1)
                .putSerializable("com.solrirel.doooer.ui.activity.AppUpdateActivity.intent_data", appUpdateInfo)
                .jump(activity, AppUpdateActivity.class);
    }

    /**
     * Intentionally empty: closing the prompt leaves the user on the about page.
     */
    @Override
    public void onCancel(AppUpdateInfo appUpdateInfo) {
    }
}
