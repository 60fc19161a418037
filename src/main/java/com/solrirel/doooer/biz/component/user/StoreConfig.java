/*
 * Bundles one user's params with the settings, token and login-state stores built on them, and
 * identifies itself by the user key.
 */
package com.solrirel.doooer.biz.component.user;

import android.content.Context;

import com.solrirel.doooer.biz.component.user.store.LogStateStore;
import com.solrirel.doooer.biz.component.user.store.SettingsStore;
import com.solrirel.doooer.biz.component.user.store.TokenStore;

import java.io.File;

/**
 * 一个用户的全部存储：参数、设置、令牌、登录状态
 */
public class StoreConfig {

	private final UserParams params;
	private final UserSetting userSetting;
	private final TokenProvider tokener;
	private final LogState userState;

	public StoreConfig(Context context, UserParams params, File userDir) {
		this.params = params;
		// Each store receives this while the object is still being built; params is assigned
		// first, so getParams() already works inside the stores.
		this.userSetting = new SettingsStore(context, this);
		this.tokener = new TokenStore(context, this);
		this.userState = new LogStateStore(context, this);
	}

	public UserParams getParams() {
		return params;
	}

	public UserSetting getUserSetting() {
		return userSetting;
	}

	public TokenProvider getTokener() {
		return tokener;
	}

	public LogState getUserState() {
		return userState;
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hash use only the user key, so two configs for the same user id are equal
		// regardless of their stores.
		return o instanceof StoreConfig && params.getKey().equals(((StoreConfig) o).params.getKey());
	}

	@Override
	public int hashCode() {
		return params.getKey().hashCode();
	}
}
