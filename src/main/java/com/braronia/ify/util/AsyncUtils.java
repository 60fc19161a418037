/*
 * Static helpers that run work on a shared cached thread pool or post it to the main thread
 * through one Handler. Nothing here waits for or cancels the work.
 */
package com.braronia.ify.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行与主线程投递
 */
public final class AsyncUtils {

	/**
	 * A cached pool reuses idle threads and creates new ones when all are busy, with no upper
	 * bound.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	private AsyncUtils() {
	}

	/**
	 * 在后台线程执行
	 */
	public static void executeRunnable(Runnable r) {
		EXECUTOR.execute(r);
	}

	/**
	 * 在主线程执行
	 */
	public static void postRunnable(Runnable r) {
		MAIN_HANDLER.post(r);
	}

	public static void postDelayRunnable(Runnable r, long delayMillis) {
		MAIN_HANDLER.postDelayed(r, delayMillis);
	}

	/**
	 * 在主线程把obj交给callback: msg.obj为obj, obj为Integer时msg.what也为它
	 */
	public static void postObject(final Object obj, final Handler.Callback callback) {
		MAIN_HANDLER.post(new Runnable() {
			@Override
			public void run() {
				Message msg = Message.obtain();
				msg.obj = obj;
				// An Integer 5 gives what 5 and obj 5. Any other object leaves what at its default
				// from obtain.
				if (obj instanceof Integer) {
					msg.what = (Integer) obj;
				}
				callback.handleMessage(msg);
			}
		});
	}
}
