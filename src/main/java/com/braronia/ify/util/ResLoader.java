/*
 * Static shortcuts for reading strings, text, formatted strings, colors and drawables from a
 * Context's resources. Only the overload with a default catches a missing resource. The others let
 * Resources.NotFoundException reach the caller.
 */
package com.braronia.ify.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 资源加载
 */
public final class ResLoader {

	private ResLoader() {
	}

	public static String loadString(Context context, int resId) {
		return context.getString(resId);
	}

	/**
	 * @return 资源的字符串, 资源不存在(或resId为0)时返回defValue
	 */
	public static String loadString(Context context, int resId, String defValue) {
		try {
			return context.getString(resId);
		} catch (Resources.NotFoundException e) {
			return defValue;
		}
	}

	public static CharSequence loadText(Context context, int resId) {
		return context.getText(resId);
	}

	public static String loadFormats(Context context, int resId, Object... args) {
		// The args fill the resource's format specifiers the same way String.format does.
		return context.getString(resId, args);
	}

	public static int loadColor(Context context, int resId) {
		return context.getResources().getColor(resId);
	}

	public static Drawable loadDrawable(Context context, int resId) {
		return context.getResources().getDrawable(resId);
	}
}
