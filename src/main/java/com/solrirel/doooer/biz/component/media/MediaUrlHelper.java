/*
 * Picks the url to show for a media entity: the thumbnail if it is non-empty, otherwise the full
 * url; a null entity gives null.
 */
package com.solrirel.doooer.biz.component.media;

import android.text.TextUtils;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

/**
 * 图片的显示地址
 */
public final class MediaUrlHelper {

	private MediaUrlHelper() {
	}

	/**
	 * 有缩略图时显示缩略图，否则显示原图
	 */
	public static String getDisplayUrlByMediaResourceEntity(MediaEntity entity) {
		if (entity == null) {
			return null;
		}
		String thumbnail = entity.getThumbnailsUrl();
		// TextUtils.isEmpty treats an empty thumbnail the same as a null one.
		return TextUtils.isEmpty(thumbnail) ? entity.getUrl() : thumbnail;
	}
}
