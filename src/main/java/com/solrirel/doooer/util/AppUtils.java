/*
 * Static helpers for the app: a main-thread check, a one-time first-launch flag and plain string
 * storage in the private "AppUtils" SharedPreferences file, a launcher shortcut request, the
 * installed versionCode, and phone number cleanup.
 */
package com.solrirel.doooer.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

public final class AppUtils {

	private static final String PREFERENCES_NAME = "AppUtils";
	private static final String KEY_FIRST_LAUNCH = "first_launch";

	private AppUtils() {}

	public static boolean beInMainThread() {
		// True only when the calling thread's Looper is the main Looper. A thread without a Looper
		// gets null and so false.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * 是否首次启动（只在第一次调用时返回true）
	 */
	public static boolean isFirstLuanch(Context context) {
		SharedPreferences sp = getPreferences(context);
		boolean first = sp.getBoolean(KEY_FIRST_LAUNCH, true);
		if (first) {
			// commit writes synchronously, so the next call, even right after, reads false. Only
			// the first call against this preferences file returns true.
			sp.edit().putBoolean(KEY_FIRST_LAUNCH, false).commit();
		}
		return first;
	}

	/**
	 * 在桌面创建启动快捷方式
	 */
	public static void createShortcut(Context context, String name) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Without a launch intent there is nothing for the shortcut to open, so no broadcast is
		// sent.
		if (launch == null) {
			return;
		}
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		// duplicate set to false asks the launcher not to add a second shortcut with the same
		// name.
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, context.getApplicationInfo().icon));
		context.sendBroadcast(shortcut);
	}

	/**
	 * 应用版本号（versionCode）
	 */
	public static int getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 stands for an unknown version when the package lookup fails.
			return 0;
		}
	}

	/**
	 * 读取保存的字符串（如账号对应的登录密码）
	 */
	public static String getStr(Context context, String key) {
		// A missing key yields an empty string, not null.
		return getPreferences(context).getString(key, "");
	}

	/**
	 * 保存字符串（如账号对应的登录密码，登录成功时保存）
	 */
	public static void putStr(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * 去掉号码中的空格、横线和国家码前缀
	 */
	public static String fliterPhoneNumber(String phoneNumber, String countryCode) {
		if (TextUtils.isEmpty(phoneNumber)) {
			return phoneNumber;
		}
		// Example with countryCode "86": "+86 123-4567-8901" loses spaces and dashes to become
		// "+8612345678901", matches "+86" and ends as "12345678901". A bare "8612345678901" is
		// stripped only because it is longer than 11 characters.
		String number = phoneNumber.replaceAll("[\\s-]", "");
		if (number.startsWith("+" + countryCode)) {
			number = number.substring(countryCode.length() + 1);
		} else if (number.startsWith("00" + countryCode)) {
			number = number.substring(countryCode.length() + 2);
		} else if (number.startsWith(countryCode) && number.length() > 11) {
			number = number.substring(countryCode.length());
		}
		return number;
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
