/*
 * Handles a successful login response: it builds the local user record from the returned UserInfo
 * and stores the token, login state and settings on it. It then binds the record to the session,
 * saves the password under the account and hands control back to LoginActivity.goToMain.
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
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.request.Request;

/**
 * 登录回调：保存并绑定登录用户，记下密码供下次自动登录，然后进入主界面
 */
class LoginCallback extends ResultCallback {
    final LoginActivity activity;
    private final String password;

    LoginCallback(LoginActivity activity, Context context, ResultListener listener, String password) {
        super(context, listener);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        UserInfo userInfo = response.getEntity(UserInfo.class);
        UserParams userParams = ContactHelper.convertToUserParams(userInfo);
        // inflateUser yields the StoreConfig for these params, and the lines below fill it in
        // completely before bindUser makes it the session's user.
        StoreConfig storeConfig = Session.getSession().inflateUser(userParams);
        storeConfig.getTokener().setToken(response.getToken(), 0L);
        storeConfig.getUserState().setLogIn();
        storeConfig.getUserSetting().setConfigState(userParams.configState);
        UserParamsHelper.setUserSettingsValue(userInfo.getUserConfig(), storeConfig.getUserSetting());
        Session.getSession().bindUser(storeConfig);
        // The password is keyed by account, so each account in the history keeps its own saved
        // password.
        AppUtils.putStr(context, userParams.account, password);
        activity.goToMain();
    }
}
