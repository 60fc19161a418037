package com.solrirel.doooer.biz.component.album;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

	/**
	 * 相册中的图片，新的在前
	 */
	public List<MediaEntity> getImageResourceEntities() {
		List<MediaEntity> entities = new ArrayList<MediaEntity>();
		File[] files = albumDir.listFiles();
		if (files == null) {
			return entities;
		}
		List<File> images = new ArrayList<File>(Arrays.asList(files));
		Collections.sort(images, new Comparator<File>() {
			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
			}
		});
		for (File image : images) {
			String name = image.getName().toLowerCase();
			if (image.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
				MediaEntity entity = new MediaEntity();
				entity.setUrl(image.getAbsolutePath());
				entities.add(entity);
			}
		}
		return entities;
	}
}
