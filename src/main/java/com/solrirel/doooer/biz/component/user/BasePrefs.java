/*
 * Base class for per-user SharedPreferences stores: the constructor names the file from the user's
 * key and the subclass's store name, and typed get and put helpers read and write it.
 */
package com.solrirel.doooer.biz.component.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按用户保存的SharedPreferences存储，文件名为 "用户键_存储名"
 */
public abstract class BasePrefs {

	private final SharedPreferences preferences;

	protected BasePrefs(Context context, StoreConfig storeConfig) {
		// getStoreName() runs inside this constructor, before subclass fields are initialized, so
		// it must not depend on them; for example, user id 42 and store name "settings" give the
		// file "42_settings".
		String name = storeConfig.getParams().getKey() + "_" + getStoreName();
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected abstract String getStoreName();

	protected boolean get(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	protected int get(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	protected long get(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	protected String get(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	protected void put(String key, boolean value) {
		// commit() writes synchronously, and each put opens its own edit, so several puts mean
		// several writes.
		preferences.edit().putBoolean(key, value).commit();
	}

	protected void put(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	protected void put(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	protected void put(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	protected long currentTime() {
		// Plain device time, not the server-corrected Clock.
		return System.currentTimeMillis();
	}
}
