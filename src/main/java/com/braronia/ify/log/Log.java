/*
 * Thin static wrapper over android.util.Log. The Object overloads use the fixed tag "ify", and the
 * String overloads take a tag from the caller.
 */
package com.braronia.ify.log;

/**
 * 日志, 交给android.util.Log输出
 */
public final class Log {

	private static final String TAG = "ify";

	private Log() {
	}

	/**
	 * 输出对象; 异常输出其信息与堆栈
	 */
	public static void d(Object msg) {
		if (msg instanceof Throwable) {
			android.util.Log.d(TAG, ((Throwable) msg).getMessage(), (Throwable) msg);
		} else {
			// String.valueOf turns a null message into "null" instead of failing.
			android.util.Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void v(Object msg) {
		android.util.Log.v(TAG, String.valueOf(msg));
	}
}
