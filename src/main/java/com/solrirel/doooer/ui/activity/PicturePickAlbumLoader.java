/*
 * Collects the device's photo buckets on the runnable's thread, puts a bucket for the app's own
 * album at the head when that album has photos, and posts the finished list through AsyncUtils so
 * that handleMessage fills the album adapter. run and handleMessage share nothing but the posted
 * list, and only handleMessage touches the activity's views.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.album.AlbumManager;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.helper.media.album.AlbumHelper;
import com.solrirel.doooer.helper.media.album.AlbumHelper.AlbumBucket;
import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

import java.io.File;
import java.util.List;

/**
 * 后台读取相册列表（应用相册在前，然后是本机相册），在主线程交给相册列表
 */
class PicturePickAlbumLoader extends ContextRunnable<PicturePickActivity> implements Handler.Callback {
	final PicturePickActivity activity;

	PicturePickAlbumLoader(PicturePickActivity picturePickActivity, PicturePickActivity context) {
		super(context);
		activity = picturePickActivity;
	}

	@Override
	public void run() {
		// The helper's list is changed in place below, so it must be a mutable list.
		List<AlbumBucket> buckets = AlbumHelper.getAlbumBuckets(getContext());
		AlbumManager albumManager = Session.getSession().getCameraBiz().getAlbumManager();
		List<MediaEntity> photos = albumManager.getImageResourceEntities();
		// With no app photos, no app bucket is added and the list holds only the device buckets.
		if (!photos.isEmpty()) {
			String cover = photos.get(0).getUrl();
			String name = ResLoader.loadString(getContext(), R.string.activity_album_title);
			// The app bucket's path is the parent directory of the first photo, its cover is that
			// photo, and its count is the number of app photos. For example, three photos whose
			// first is album/a.jpg give path album, cover a.jpg and count 3.
			buckets.add(0, new AlbumBucket(name, new File(cover).getParentFile().getAbsolutePath(), cover, photos.size()));
		}
		AsyncUtils.postObject(buckets, this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		// Replaces the whole album list, then swaps the loading view for the content.
		activity.albumAdapter.setNewData((List<AlbumBucket>) msg.obj);
		activity.albumLoadingLayout.showLoadingSucces();
		return true;
	}
}
