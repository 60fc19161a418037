/*
 * Bitmap helpers: PNG encoding through BitmapCodec, and a blur that approximates a Gaussian by
 * running a separable box blur three times. doBlur copies the pixels into an int array and
 * alternates row passes (pixels into buffer) with column passes (buffer back into pixels), so each
 * round's result ends in pixels before it is written back.
 */
package com.solrirel.doooer.util;

import android.graphics.Bitmap;

import com.solrirel.doooer.helper.image.bitmap.BitmapCodec;

public final class ImageUtils {

	private ImageUtils() {}

	/**
	 * 位图转PNG字节，recycle为true时回收原图
	 */
	public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
		byte[] bytes = BitmapCodec.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
		if (recycle) {
			bitmap.recycle();
		}
		return bytes;
	}

	/**
	 * 模糊处理（三次盒式模糊，近似高斯模糊）
	 * 
	 * @param canReuse 为true时直接在原图上处理
	 */
	public static Bitmap doBlur(Bitmap source, int radius, boolean canReuse) {
		// setPixels needs a mutable bitmap, so an immutable source is copied to ARGB_8888 even
		// when canReuse is true.
		Bitmap bitmap = canReuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1 || bitmap == null) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		int[] buffer = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < 3; pass++) {
			boxBlur(pixels, buffer, w, h, radius, true);
			boxBlur(buffer, pixels, w, h, radius, false);
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** 一维盒式模糊：horizontal为true时按行，否则按列，结果写入out */
	private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			int a = 0, r = 0, g = 0, b = 0;
			// The first window is clamped to the edge pixel, so borders repeat. Example: radius 2
			// and length 5 sum positions 0,0,0,1,2.
			for (int i = -radius; i <= radius; i++) {
				int p = in[index(line, clampIndex(i, length), w, horizontal)];
				a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
			}
			int size = radius * 2 + 1;
			for (int i = 0; i < length; i++) {
				out[index(line, i, w, horizontal)] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
				// After position i is written, the window slides by dropping i-radius and adding
				// i+radius+1, so each output costs the same whatever the radius.
				int pOut = in[index(line, clampIndex(i - radius, length), w, horizontal)];
				int pIn = in[index(line, clampIndex(i + radius + 1, length), w, horizontal)];
				a += (pIn >>> 24) - (pOut >>> 24);
				r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
				g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
				b += (pIn & 0xff) - (pOut & 0xff);
			}
		}
	}

	private static int clampIndex(int i, int length) {
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}

	private static int index(int line, int i, int w, boolean horizontal) {
		return horizontal ? line * w + i : i * w + line;
	}
}
