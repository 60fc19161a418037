/*
 * Encodes a bitmap into an in-memory byte array in the given format, at quality 100, the top of
 * the 0..100 range of Bitmap.compress.
 */
package com.solrirel.doooer.helper.image.bitmap;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapCodec {

	private BitmapCodec() {}

	/**
	 * 以最高质量编码位图
	 */
	public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(format, 100, out);
		return out.toByteArray();
	}
}
