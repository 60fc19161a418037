/*
 * Wraps the Universal Image Loader singleton. onCreate builds two option sets: a cached image set,
 * and an avatar set that adds a placeholder drawable for loading, empty and failed loads. It also
 * initializes the loader with the image set as default. Each display method first turns local
 * paths into file URLs through FileUris; the server variants append a width parameter before that.
 * onDestroy destroys the shared loader, which every display call here relies on.
 */
package com.solrirel.doooer.action.image;

import android.widget.ImageView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.uri.FileUris;
import com.solrirel.doooer.biz.Controller;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.File;

/**
 * 图片显示（Universal Image Loader），本地路径与网络地址都可显示
 */
public class ImageDisplayer extends Controller {

	/** 向服务器要的图片尺寸 */
	public enum DisplaySize {
		Small, Big, Origin
	}

	/**
	 * 列表滚动（或快速滑动）时暂停加载图片
	 */
	public static class ScrollPauseListener extends PauseOnScrollListener {

		public ScrollPauseListener(boolean pauseOnScroll, boolean pauseOnFling) {
			// The listener pauses and resumes the same shared loader that the display methods use.
			super(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
		}
	}

	private DisplayImageOptions imageOptions;
	private DisplayImageOptions avatarOptions;

	public static ImageDisplayer getInstance() {
		return getController(ImageDisplayer.class);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();
		// cloneFrom carries over memory and disk caching and EXIF handling, so avatars differ only
		// in their placeholders.
		avatarOptions = new DisplayImageOptions.Builder().cloneFrom(imageOptions)
				.showImageOnLoading(R.drawable.ic_avatar).showImageForEmptyUri(R.drawable.ic_avatar)
				.showImageOnFail(R.drawable.ic_avatar).build();
		// Initializes only if not yet done, so an earlier initialization and its configuration are
		// kept.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getContext())
					.defaultDisplayImageOptions(imageOptions).build());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImageLoader.getInstance().destroy();
	}

	public void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(FileUris.schemeFromFile(url), imageView, imageOptions);
	}

	public void displayAvatar(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(FileUris.schemeFromFile(url), imageView, avatarOptions);
	}

	public void displayAvatar(String url, ImageView imageView, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(FileUris.schemeFromFile(url), imageView, avatarOptions, listener);
	}

	/**
	 * 按尺寸显示服务器上的图片
	 */
	public void displayImageFromHttp(String url, ImageView imageView, DisplaySize size) {
		// The sized URL already contains "://", so displayImage's schemeFromFile leaves it
		// unchanged.
		displayImage(FileUris.schemeFromHttpBySizer(getContext(), url, size), imageView);
	}

	/**
	 * 显示可缩放的大图，报告加载过程与进度
	 */
	public void displayImageForZoom(String url, ImageAware imageAware, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		ImageLoader.getInstance().displayImage(FileUris.schemeFromFile(url), imageAware, imageOptions, listener,
				progressListener);
	}

	/**
	 * @param cropOnServer 为true时向服务器要屏幕宽度的图，否则要原图
	 */
	public void displayImageForZoom(String url, ImageAware imageAware, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener, boolean cropOnServer) {
		// When false, the original url goes through unchanged and is then handled by
		// schemeFromFile in the overload.
		displayImageForZoom(cropOnServer ? FileUris.schemeFromHttpBySizer(getContext(), url, DisplaySize.Big) : url,
				imageAware, listener, progressListener);
	}

	/**
	 * 图片磁盘缓存目录
	 */
	public File getDiskCacheFile() {
		// Reads the directory from the loader's disk cache, which exists only once the loader is
		// initialized.
		return ImageLoader.getInstance().getDiskCache().getDirectory();
	}
}
