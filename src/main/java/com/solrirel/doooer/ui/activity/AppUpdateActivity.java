/*
 * Shows the version from the AppUpdateInfo passed in the intent, queues its download URL with the
 * system DownloadManager and starts an AppDownloadRunnable, which gets this activity as its
 * Handler.Callback. Progress messages update the bar, and the install button stays disabled until
 * a progress of 100 arrives. A click then opens the downloaded file with the Android
 * package-archive MIME type.
 */
package com.solrirel.doooer.ui.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 应用更新：下载新版本安装包，显示进度，下载完成后安装
 */
public class AppUpdateActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

	private ProgressBar progressBar;
	private TextView installView;

	/**
	 * Kept after onCreate so onClick can look up the finished file by downloadId.
	 */
	DownloadManager downloadManager;
	long downloadId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appupdate);

		AppUpdateInfo appUpdateInfo = (AppUpdateInfo) getIntent()
				.getSerializableExtra("com.solrirel.doooer.ui.activity.AppUpdateActivity.intent_data");
		TextView versionView = ViewFinder.findViewById(this, R.id.activity_appupdate_versioncode);
		progressBar = ViewFinder.findViewById(this, R.id.activity_appupdate_progressbar);
		installView = ViewFinder.findViewById(this, R.id.activity_appupdate_install);
		versionView.setText(appUpdateInfo.getVersion());
		installView.setEnabled(false);
		installView.setOnClickListener(this);

		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		// The returned id is what onClick later passes to getUriForDownloadedFile.
		downloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(appUpdateInfo.getDownloadUrl())));
		AsyncUtils.executeRunnable(new AppDownloadRunnable(this, this));
	}

	/**
	 * 下载进度（0..100）
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// msg.obj must hold an Integer. For example, 57 sets the bar and keeps install disabled,
		// while 100 enables it.
		int progress = (Integer) msg.obj;
		progressBar.setProgress(progress);
		installView.setEnabled(progress == 100);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId),
				"application/vnd.android.package-archive");
		// Read permission lets the installer open the content URI, and NEW_TASK starts it in its
		// own task.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
