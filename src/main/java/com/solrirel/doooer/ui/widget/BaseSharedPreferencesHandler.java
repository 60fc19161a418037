/*
 * Abstract base declaring one hook that subclasses implement to provide their preferences store.
 */
package com.solrirel.doooer.ui.widget;

import android.content.SharedPreferences;

/**
 * 由子类提供SharedPreferences的存储
 */
public abstract class BaseSharedPreferencesHandler {

	protected abstract SharedPreferences getPreferences();
}
