/*
 * Saves and loads a Weibo OAuth token in one fixed SharedPreferences file that is shared by every
 * user of the app, not kept per user.
 */
package com.solrirel.doooer.biz.component.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 新浪微博授权得到的access token，保存在SharedPreferences中，分享时读出
 */
public class WeiboTokenStore {

	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";
	private static final String KEY_EXPIRES_TIME = "expires_time";

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		// A null context or a null token is ignored without any error.
		if (context == null || token == null) {
			return;
		}
		// All three values go into one edit and are written in one synchronous commit.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_ACCESS_TOKEN, token.getToken())
				.putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
				.putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
				.commit();
	}

	/**
	 * @return 保存的token，没有保存过时token为空
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		if (context == null) {
			return null;
		}
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// For a non-null context a token object is always returned; with nothing saved, its
		// strings are empty and its expiry is 0, so callers must check its contents rather than
		// test for null.
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setToken(preferences.getString(KEY_ACCESS_TOKEN, ""));
		token.setRefreshToken(preferences.getString(KEY_REFRESH_TOKEN, ""));
		token.setExpiresTime(preferences.getLong(KEY_EXPIRES_TIME, 0));
		return token;
	}
}
