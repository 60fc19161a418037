/*
 * Receives image-loader callbacks for a FriendInfoActivity. Once a bitmap arrives, it blurs the
 * bitmap and shows it in the activity's backgroundView. The start, failure and cancel events do
 * nothing.
 */
package com.solrirel.doooer.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.solrirel.doooer.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 背景模糊处理监听器
 */
class AvatarLoadListener implements ImageLoadingListener {
	final FriendInfoActivity activity;
	
	AvatarLoadListener(FriendInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A completed load can still deliver no bitmap, and then the background stays as it was.
		// The blurred copy is what gets displayed.
		if (loadedImage != null) {
			loadedImage = ImageUtils.doBlur(loadedImage, 15, false);
			activity.backgroundView.setImageBitmap(loadedImage);
		}
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	
	}
}
