/*
 * Reads device and screen details from Android system services. getDevInfos gathers build fields
 * and telephony data into one JSON string, and ScreenTools wraps the display metrics for dp
 * conversion and screen size.
 */
package com.braronia.ify.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;

/**
 * 设备信息
 */
public final class DevUtils {

	private DevUtils() {
	}

	public static ScreenTools getScreenTools(Context context) {
		return new ScreenTools(context.getResources().getDisplayMetrics());
	}

	/**
	 * @return 设备信息的JSON串: brand, os, imei, networkoperator, product, sdk, serial, simoperator
	 */
	@SuppressWarnings("deprecation")
	public static String getDevInfos(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = "";
		// getDeviceId throws SecurityException when the app lacks the phone-state permission. In
		// that case imei stays "".
		try {
			imei = TextUtils.fixIfNull(tm.getDeviceId(), "");
		} catch (SecurityException e) {
			// 无权限读取设备号
		}
		JSONObject json = new JSONObject();
		json.put("brand", Build.BRAND);
		json.put("os", "Android " + Build.VERSION.RELEASE);
		json.put("imei", imei);
		// Null operator names become "" rather than JSON nulls.
		json.put("networkoperator", TextUtils.fixIfNull(tm.getNetworkOperatorName(), ""));
		json.put("product", Build.PRODUCT);
		json.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
		json.put("serial", Build.SERIAL);
		json.put("simoperator", TextUtils.fixIfNull(tm.getSimOperatorName(), ""));
		return json.toJSONString();
	}

	/**
	 * 屏幕尺寸与单位换算
	 */
	public static final class ScreenTools {
		private final DisplayMetrics metrics;

		ScreenTools(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		public int dip2px(float dp) {
			// Adding 0.5 before truncating rounds positive values to the nearest pixel. For
			// example, 3dp at density 1.5 gives 4.5 + 0.5, stored as 5.
			return (int) (dp * metrics.density + 0.5f);
		}

		public int getScreenWidth() {
			return metrics.widthPixels;
		}

		public int getScreenHeight() {
			return metrics.heightPixels;
		}
	}
}
