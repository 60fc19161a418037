/*
 * Handles the automatic login reply on the splash screen. On success it builds the user session
 * from the returned UserInfo and token and then schedules SplashLoginRunnable 300 ms later. On
 * failure it sends the activity to the login screen.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;

class SplashLoginCallback extends ResultCallback {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        // super.onSuccess is not called on this path, although onFailure does call its super
        // method.
        UserInfo userInfo = response.getEntity(UserInfo.class);
        UserParams userParams = ContactHelper.convertToUserParams(userInfo);
        // The StoreConfig gets its token, logged-in state, config state and user settings before
        // bindUser hands it to the session.
        StoreConfig storeConfig = Session.getSession().inflateUser(userParams);
        storeConfig.getTokener().setToken(response.getToken(), 0L);
        storeConfig.getUserState().setLogIn();
        storeConfig.getUserSetting().setConfigState(userParams.configState);
        UserParamsHelper.setUserSettingsValue(userInfo.getUserConfig(), storeConfig.getUserSetting());
        Session.getSession().bindUser(storeConfig);
        AsyncUtils.postDelayRunnable(new SplashLoginRunnable(this), 300L);
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        super.onFailure(context, request, requestException, data);
        activity.goToLogin();
    }
}
