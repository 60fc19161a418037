/*
 * Base for a post-capture job run as a Runnable. run calls the three abstract steps in order on
 * whatever thread executes it, and checks the volatile intercepted flag before each step, so a
 * step can stop the ones after it. Subclasses report through processDisplay, processSuccess and
 * processFailure. These post to the main looper, so Callback runs on the UI thread; with a null
 * callback they do nothing.
 */
package com.solrirel.doooer.core.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.UUID;

/**
 * 拍照后的处理任务：在后台线程依次执行 do_1、do_2、do_3，某一步调用 {@link #intercepte()} 后不再执行后面的步骤；
 * 结果在主线程交给 {@link Callback}
 */
public abstract class CameraTask implements Runnable {

	/**
	 * 处理结果（主线程）
	 */
	public interface Callback {
		/**
		 * 照片的预览图
		 */
		void onDisplay(Bitmap bitmap);

		/**
		 * 照片已保存
		 */
		void onSuccess(File file);

		void onFailure(String message);
	}

	/**
	 * Built once on the main looper, so every callback post lands on the UI thread whichever
	 * thread runs the task.
	 */
	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	/** 任务的临时文件名 */
	protected final String id = UUID.randomUUID().toString() + ".tmp";
	protected final File directory;
	protected final File thumbDirectory;
	private final Callback callback;
	/**
	 * Volatile so that a set from another thread is seen by run before the next step.
	 */
	private volatile boolean intercepted;

	public CameraTask(File directory, File thumbDirectory, Callback callback) {
		this.directory = directory;
		this.thumbDirectory = thumbDirectory;
		this.callback = callback;
	}

	abstract void do_1();

	abstract void do_2();

	abstract void do_3();

	@Override
	public void run() {
		if (!intercepted) {
			do_1();
		}
		if (!intercepted) {
			do_2();
		}
		if (!intercepted) {
			do_3();
		}
	}

	/**
	 * 结束任务，后面的步骤不再执行
	 */
	protected void intercepte() {
		intercepted = true;
	}

	protected void processDisplay(Bitmap bitmap) {
		if (callback == null || bitmap == null) {
			return;
		}
		// 后面的步骤会回收这张图，交给界面的是它的副本
		final Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
		MAIN_HANDLER.post(new Runnable() {
			@Override
			public void run() {
				callback.onDisplay(copy);
			}
		});
	}

	protected void processSuccess(final File file) {
		if (callback == null) {
			return;
		}
		MAIN_HANDLER.post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(file);
			}
		});
	}

	protected void processFailure(final String message) {
		if (callback == null) {
			return;
		}
		MAIN_HANDLER.post(new Runnable() {
			@Override
			public void run() {
				callback.onFailure(message);
			}
		});
	}
}
