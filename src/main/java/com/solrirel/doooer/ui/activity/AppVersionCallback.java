/*
 * Handles the server's answer to the version check started on the about page. With no update
 * entity or level No it shows an up-to-date toast; otherwise it opens the update dialog, and
 * AboutUpdateListener acts on the choice.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.common.type.VersionLevel;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;

/**
 * 版本检查结果：有新版本时提示更新，否则提示已是最新版本
 */
class AppVersionCallback extends ResultCallback {
    final AboutActivity activity;

    AppVersionCallback(AboutActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        // The base class handles the shared success work, such as closing the waiting dialog,
        // before the version result is examined.
        super.onSuccess(context, request, result, reqName);
        AppUpdateInfo updateInfo = result.getEntity(AppUpdateInfo.class);
        // A missing entity counts as no update; otherwise the level is looked up by enum name, so
        // an unknown name throws IllegalArgumentException.
        VersionLevel level = updateInfo == null ? VersionLevel.No : VersionLevel.valueOf(updateInfo.getVersionlevel());
        if (level == VersionLevel.No) {
            ToastDuration.SHORT.toast(activity, R.string.activity_about_version_newest);
        } else {
            // Any level other than No, however urgent, opens the same update dialog.
            PopViewHelper.showAppVersionUpdateDialog(activity, updateInfo, new AboutUpdateListener(activity));
        }
    }
}
