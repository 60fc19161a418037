/*
 * Completes an account switch after the server accepts the stored credentials. The reply's user
 * info becomes UserParams; the old user is unbound, a new StoreConfig is built and filled with
 * token, login state and settings, and only then bound to the session before the main screen
 * opens.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;

/**
 * 用保存的密码登录另一个账号成功：解绑当前账号，绑定新账号，进入主界面
 */
class AccountSwitchCallback extends ResultCallback {
    final AccountManageActivity activity;

    AccountSwitchCallback(AccountManageActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        // The base class handles the shared success work first; the switch steps follow only once
        // that has run.
        super.onSuccess(context, request, result, reqName);
        UserInfo userInfo = result.getEntity(UserInfo.class);
        UserParams userParams = ContactHelper.convertToUserParams(userInfo);
        // Unbinding before inflating keeps the old account's state out of the new StoreConfig.
        Session.getSession().unBundleUser();
        StoreConfig storeConfig = Session.getSession().inflateUser(userParams);
        // Stores the token from the reply; the second argument is passed as 0L.
        storeConfig.getTokener().setToken(result.getToken(), 0L);
        storeConfig.getUserState().setLogIn();
        storeConfig.getUserSetting().setConfigState(userParams.configState);
        // Copies the server's stored settings into the new user's settings object, after the
        // config state from UserParams is set.
        UserParamsHelper.setUserSettingsValue(userInfo.getUserConfig(), storeConfig.getUserSetting());
        // Binding comes last so the session never holds a half-filled user; jumpToMain then clears
        // the task.
        Session.getSession().bindUser(storeConfig);
        activity.jumpToMain();
    }
}
