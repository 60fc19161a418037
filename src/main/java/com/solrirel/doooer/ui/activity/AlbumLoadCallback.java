/*
 * Receives the loaded photo list on the main thread and shows it in the album grid.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.util.List;

/**
 * 相册图片读取完成（主线程）：显示在网格中
 */
class AlbumLoadCallback implements Handler.Callback {
	final AlbumLoadRunnable runnable;

	AlbumLoadCallback(AlbumLoadRunnable runnable) {
		this.runnable = runnable;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		AlbumActivity activity = runnable.activity;
		// msg.obj must hold a List of MediaEntity; the cast is unchecked, so any other type fails
		// only when the adapter uses the items.
		activity.adapter.setNewData((List<MediaEntity>) msg.obj);
		activity.progressBar.setVisibility(View.GONE);
		// Returning true marks the message as handled.
		return true;
	}
}
