package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Sina Weibo SDK's SsoHandler (the SDK and the Weibo client can't be had here): single sign-on
 * through the Weibo client. The app starts no SSO sign-in (it signs in through the share's web sign-in, see
 * WeiboShareSDK) and the Weibo client can't run here, so no SSO result ever comes back to hand on.
 */
public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // no SSO sign-in was started (see above): an activity result here is not Weibo's
    }
}
