/*
 * Wraps Toast's two lengths as enum constants, so a caller picks a length and shows a resource or
 * text toast in one call.
 */
package com.solrirel.doooer.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 显示时长
 */
public enum ToastDuration {

	SHORT(Toast.LENGTH_SHORT), LONG(Toast.LENGTH_LONG);

	private final int duration;

	ToastDuration(int duration) {
		this.duration = duration;
	}

	public void toast(Context context, int resId) {
		Toast.makeText(context, resId, duration).show();
	}

	public void toast(Context context, CharSequence text) {
		Toast.makeText(context, text, duration).show();
	}
}
