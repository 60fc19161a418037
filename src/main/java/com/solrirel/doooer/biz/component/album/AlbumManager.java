/*
 * Lists and deletes photos in one album directory. Each photo is paired with a same-named file in
 * the Thumbnail subdirectory. Listing sorts files newest first and keeps only jpg, jpeg and png
 * files. It fills each MediaEntity with path, size and thumbnail, plus shot time, place and
 * coordinates when EXIF data is available.
 */
package com.solrirel.doooer.biz.component.album;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.core.camera.ExifObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 应用相册：相机拍下的照片所在目录
 */
public class AlbumManager {

	private final File albumDir;

	public AlbumManager(File albumDir) {
		this.albumDir = albumDir;
	}

	public File getAlbumDirectory() {
		return albumDir;
	}

	/**
	 * 照片的缩略图目录，缩略图与照片同名
	 */
	public File getThumbnailDirectory() {
		return new File(albumDir, "Thumbnail");
	}

	/**
	 * 相册中的图片，新的在前
	 */
	public List<MediaEntity> getImageResourceEntities() {
		List<MediaEntity> entities = new ArrayList<MediaEntity>();
		// listFiles returns null when the directory is missing or can't be read, and that yields
		// an empty list.
		File[] files = albumDir.listFiles();
		if (files == null) {
			return entities;
		}
		List<File> images = new ArrayList<File>(Arrays.asList(files));
		Collections.sort(images, new Comparator<File>() {
			@Override
			public int compare(File lhs, File rhs) {
				// Comparing rhs to lhs reverses the order, so the most recently modified file
				// comes first.
				return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
			}
		});
		for (File image : images) {
			// Lowercasing lets "IMG.JPG" match; the Thumbnail directory is skipped because it is
			// not a file.
			String name = image.getName().toLowerCase();
			if (image.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
				MediaEntity entity = new MediaEntity();
				entity.setUrl(image.getAbsolutePath());
				entity.setSize(image.length());
				File thumbnail = new File(getThumbnailDirectory(), image.getName());
				if (thumbnail.isFile()) {
					entity.setThumbnailsUrl(thumbnail.getAbsolutePath());
				}
				fillShotInfo(entity, ExifObject.fetchExifObjetFromFile(image));
				entities.add(entity);
			}
		}
		return entities;
	}

	/**
	 * 拍摄时写入照片的时间与地点
	 */
	private static void fillShotInfo(MediaEntity entity, ExifObject exifObject) {
		if (exifObject == null) {
			return;
		}
		entity.setTime(exifObject.time);
		entity.setAddress(exifObject.address);
		entity.setAccuracy(exifObject.accuracy);
		// If either coordinate can't be turned into a Double, both are cleared, so an entity never
		// carries just one of them.
		try {
			entity.setLatitude(Double.valueOf(exifObject.latitude));
			entity.setLongitude(Double.valueOf(exifObject.longitude));
		} catch (RuntimeException e) {
			entity.setLatitude(null);
			entity.setLongitude(null);
		}
	}

	/**
	 * 删除照片及其缩略图
	 */
	public void deleteImageResourceEntities(Collection<MediaEntity> entities) {
		for (MediaEntity entity : entities) {
			File image = new File(entity.getUrl());
			// Delete results are ignored, so a missing thumbnail or photo is passed over silently.
			new File(getThumbnailDirectory(), image.getName()).delete();
			image.delete();
		}
	}
}
