/*
 * Loads the photos of one chosen album bucket on the runnable's thread and posts them back, so
 * that handleMessage hands them to the photo grid. The app's own album is recognised by its path
 * and read from the album manager; any other bucket is read through AlbumHelper.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.album.AlbumManager;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.helper.media.album.AlbumHelper;
import com.solrirel.doooer.helper.media.album.AlbumHelper.AlbumBucket;
import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;

import java.util.List;

/**
 * 后台读取一个相册的图片，在主线程交给图片网格
 */
class PicturePickPhotoLoader extends ContextRunnable<PicturePickActivity> implements Handler.Callback {
	final PicturePickActivity activity;
	final AlbumBucket album;

	PicturePickPhotoLoader(PicturePickActivity picturePickActivity, PicturePickActivity context, AlbumBucket album) {
		super(context);
		activity = picturePickActivity;
		this.album = album;
	}

	@Override
	public void run() {
		// 应用相册的照片带拍摄时间与地点
		AlbumManager albumManager = Session.getSession().getCameraBiz().getAlbumManager();
		// This is an exact string comparison. The app bucket is built from the parent directory of
		// an app photo, so it matches only when that path equals the album directory's absolute
		// path; otherwise the bucket is read as a device album.
		boolean doooerAlbum = albumManager.getAlbumDirectory().getAbsolutePath().equals(album.getBucketPath());
		AsyncUtils.postObject(doooerAlbum ? albumManager.getImageResourceEntities() : AlbumHelper.getPhotos(album), this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		// Replaces the grid's data and ends the loading state.
		activity.photoAdapter.setNewData((List<MediaEntity>) msg.obj);
		activity.photoLoadingLayout.showLoadingSucces();
		return true;
	}
}
