package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Sina Weibo SDK's AuthInfo (the SDK and the Weibo client can't be had here): the app key,
 * redirect address and permissions the app signs in with.
 */
public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    /**
     * The context is ignored here; the Weibo SDK takes the app's package name and key hash from
     * it.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
