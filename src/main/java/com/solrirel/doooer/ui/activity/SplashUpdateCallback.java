/*
 * Handles the app-update check on the splash screen. A reply is passed to
 * activity.onAppUpdateResult. A failed request skips the update step and calls activity.initApp
 * directly. Neither method calls the base ResultCallback handlers.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

class SplashUpdateCallback extends ResultCallback {
    final SplashActivity activity;

    SplashUpdateCallback(SplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
            AppUpdateInfo appUpdateInfo = response.getEntity(AppUpdateInfo.class);
            activity.onAppUpdateResult(appUpdateInfo);
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        activity.initApp();
    }
}
