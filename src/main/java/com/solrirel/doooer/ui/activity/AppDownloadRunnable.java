/*
 * Polls DownloadManager on a background thread for one download and posts its progress as a
 * percentage until it finishes.
 */
package com.solrirel.doooer.ui.activity;

import android.app.DownloadManager;
import android.database.Cursor;

import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;

/**
 * 查询安装包的下载进度，直到下载结束
 */
class AppDownloadRunnable extends ContextRunnable<AppUpdateActivity> {
	final AppUpdateActivity activity;

	AppDownloadRunnable(AppUpdateActivity activity, AppUpdateActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void run() {
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(activity.downloadId);
		// Starts as pending so the loop runs at least once.
		int status = DownloadManager.STATUS_PENDING;
		try {
			// Stops only on success or failure; a paused or running download keeps the loop
			// polling.
			while (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
				Cursor cursor = activity.downloadManager.query(query);
				// If the row is gone, for example because the download was removed, polling stops
				// as a failure.
				if (cursor.moveToFirst()) {
					status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
					long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					// Percent uses long math so large files do not overflow: 3,000,000 of
					// 12,000,000 bytes posts 25; an unknown total of 0 or less posts 0.
					AsyncUtils.postObject(total > 0 ? (int) (done * 100 / total) : 0, getContext());
				} else {
					status = DownloadManager.STATUS_FAILED;
				}
				// The cursor is closed on every pass, since a new one is opened each time.
				cursor.close();
				// Checks about twice a second.
				Thread.sleep(500);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
