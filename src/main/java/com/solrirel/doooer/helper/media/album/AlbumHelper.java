/*
 * Reads the device's images in two ways. getAlbumBuckets queries the MediaStore once, newest
 * modified first, and groups the rows by parent folder into AlbumBucket objects. getPhotos lists
 * one bucket's folder straight from the file system and wraps each image in a MediaEntity. The
 * grouping loop increments a bucket's count, which is why that field is package-visible and not
 * final.
 */
package com.solrirel.doooer.helper.media.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本机相册：按所在目录分组的图片
 */
public final class AlbumHelper {

	private AlbumHelper() {
	}

	/**
	 * 系统媒体库中的图片目录，最近修改的在前
	 */
	public static List<AlbumBucket> getAlbumBuckets(Context context) {
		// LinkedHashMap keeps folders in first-seen order. Since rows arrive newest first, the
		// folder holding the newest image comes first, and each cover is that folder's newest
		// image.
		Map<String, AlbumBucket> buckets = new LinkedHashMap<String, AlbumBucket>();
		String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor.getString(0);
					// Rows whose file is no longer on disk are skipped and not counted.
					if (path == null || !new File(path).isFile()) {
						continue;
					}
					String folder = new File(path).getParentFile().getAbsolutePath();
					AlbumBucket bucket = buckets.get(folder);
					if (bucket == null) {
						String name = cursor.getString(1);
						// Falls back to the folder's own name when the media store gives no bucket
						// name.
						bucket = new AlbumBucket(name == null ? new File(folder).getName() : name, folder, path, 0);
						buckets.put(folder, bucket);
					}
					// The bucket is created with 0 and incremented here for every row, the first
					// one included, so a folder with three images ends at 3.
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		return new ArrayList<AlbumBucket>(buckets.values());
	}

	/**
	 * 目录中的图片，最近修改的在前
	 */
	public static List<MediaEntity> getPhotos(AlbumBucket bucket) {
		List<MediaEntity> photos = new ArrayList<MediaEntity>();
		// listFiles returns null when the path is not a readable directory, and the empty list is
		// returned then.
		File[] files = new File(bucket.getBucketPath()).listFiles();
		if (files == null) {
			return photos;
		}
		List<File> images = new ArrayList<File>();
		for (File file : Arrays.asList(files)) {
			if (file.isFile() && isImage(file.getName())) {
				images.add(file);
			}
		}
		Collections.sort(images, new Comparator<File>() {
			@Override
			public int compare(File lhs, File rhs) {
				// Comparing rhs to lhs sorts the newest file first.
				return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
			}
		});
		for (File image : images) {
			MediaEntity entity = new MediaEntity();
			entity.setUrl(image.getAbsolutePath());
			entity.setSize(image.length());
			photos.add(entity);
		}
		return photos;
	}

	private static boolean isImage(String name) {
		// Matches by lowercase extension only, so FOO.JPG counts, but the file content is not
		// checked.
		String lower = name.toLowerCase();
		return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif")
				|| lower.endsWith(".bmp") || lower.endsWith(".webp");
	}

	/**
	 * 一个图片目录：名称、路径、图片数与封面
	 */
	public static class AlbumBucket {
		private final String bucketName;
		private final String bucketPath;
		private final String coverUrl;
		int count;

		public AlbumBucket(String bucketName, String bucketPath, String coverUrl, int count) {
			this.bucketName = bucketName;
			this.bucketPath = bucketPath;
			this.coverUrl = coverUrl;
			this.count = count;
		}

		public String getBucketName() {
			return bucketName;
		}

		public String getBucketPath() {
			return bucketPath;
		}

		public String getCoverUrl() {
			return coverUrl;
		}

		public int getCount() {
			return count;
		}
	}
}
