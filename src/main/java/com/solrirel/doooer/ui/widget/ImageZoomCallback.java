/*
 * Wraps the ImageView for Universal Image Loader and listens to the same load to drive a progress
 * bar. The bar is reset and shown when loading starts and updated with current and total. It is
 * hidden when loading completes, fails or is cancelled.
 */
package com.solrirel.doooer.ui.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 大图显示：图片显示在可缩放的ImageView中，加载时显示进度条
 */
public class ImageZoomCallback extends ImageViewAware implements ImageLoadingListener, ImageLoadingProgressListener {

	private final ProgressBar progressBar;

	public ImageZoomCallback(ImageView imageView, ProgressBar progressBar) {
		super(imageView);
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Updates with a total of zero or less are skipped, since they would set the bar's max to
		// that value.
		if (total > 0) {
			progressBar.setMax(total);
			progressBar.setProgress(current);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		progressBar.setVisibility(View.GONE);
	}
}
