/*
 * Prepares image addresses for the loader: local paths gain a file scheme, and http addresses can
 * gain a width parameter based on the screen width.
 */
package com.solrirel.doooer.action.image.uri;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.solrirel.doooer.action.image.ImageDisplayer;

/**
 * 图片地址：本地路径转 file:// 地址；网络图片按显示尺寸向服务器要缩放后的图
 */
public final class FileUris {

	private FileUris() {}

	public static String schemeFromFile(String path) {
		if (TextUtils.isEmpty(path) || path.contains("://")) {
			return path;
		}
		return "file://" + path;
	}

	/**
	 * http(s)图片加上宽度参数 w（Small为屏宽的1/3，Big为屏宽），Origin取原图
	 */
	public static String schemeFromHttpBySizer(Context context, String url, ImageDisplayer.DisplaySize size) {
		if (TextUtils.isEmpty(url) || !url.startsWith("http") || size == ImageDisplayer.DisplaySize.Origin) {
			return url;
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// With widthPixels 1080, Small gives w=360 and Big gives w=1080. "a.jpg?t=1" becomes
		// "a.jpg?t=1&w=360".
		int width = size == ImageDisplayer.DisplaySize.Small ? metrics.widthPixels / 3 : metrics.widthPixels;
		return url + (url.contains("?") ? "&" : "?") + "w=" + width;
	}
}
