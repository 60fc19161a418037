/*
 * Converts a point in preview coordinates into a Camera.Area for focusing, and picks preview and
 * picture sizes from a camera's supported lists. Both size finders share findBest, which ranks
 * sizes by aspect ratio first and breaks near ties by area.
 */
package com.solrirel.doooer.core.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

import java.util.List;

/**
 * 相机参数计算：对焦区域、预览与照片尺寸
 */
public final class CameraUtils {

	/** 对焦区域边长的一半（相机坐标，-1000..1000） */
	private static final int FOCUS_AREA_HALF = 100;
	private static final int FOCUS_AREA_WEIGHT = 1000;

	private CameraUtils() {
	}

	/**
	 * 预览中的一点转换为相机的对焦区域
	 *
	 * @param point       预览尺寸中的点
	 * @param size        预览尺寸
	 * @param coefficient 区域大小的系数
	 */
	public static Camera.Area getArea(Point point, Camera.Size size, float coefficient) {
		int half = (int) (FOCUS_AREA_HALF * coefficient);
		// Maps the point linearly onto -1000..1000; for example, x 360 in a width of 720 gives
		// 360*2000/720-1000 = 0.
		int centerX = point.x * 2000 / size.width - 1000;
		int centerY = point.y * 2000 / size.height - 1000;
		// Clamping the left edge to at most 1000-2*half keeps the whole square inside the camera
		// range. A tap at the right edge (centerX 1000, half 100) gives left 800, so the rect
		// spans 800..1000.
		int left = clamp(centerX - half, -1000, 1000 - 2 * half);
		int top = clamp(centerY - half, -1000, 1000 - 2 * half);
		return new Camera.Area(new Rect(left, top, left + 2 * half, top + 2 * half), FOCUS_AREA_WEIGHT);
	}

	/**
	 * 与预览视图宽高比最接近的预览尺寸，比例相同时取面积最接近视图的
	 */
	public static Camera.Size findBestPreviewResolution(Camera camera, int width, int height) {
		return findBest(camera.getParameters().getSupportedPreviewSizes(), camera.getParameters().getPreviewSize(),
				width, height, false);
	}

	/**
	 * 与预览视图宽高比最接近的照片尺寸，比例相同时取最大的
	 */
	public static Camera.Size findBestPictureResolution(Camera camera, int width, int height) {
		return findBest(camera.getParameters().getSupportedPictureSizes(), camera.getParameters().getPictureSize(),
				width, height, true);
	}

	private static Camera.Size findBest(List<Camera.Size> sizes, Camera.Size current, int width, int height,
			boolean largest) {
		// With no supported sizes, or a non-positive view dimension, the camera's current size is
		// returned unchanged.
		if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
			return current;
		}
		// 相机尺寸是横向的
		double ratio = (double) Math.max(width, height) / Math.min(width, height);
		long area = (long) width * height;
		Camera.Size best = null;
		for (Camera.Size size : sizes) {
			if (best == null) {
				best = size;
				continue;
			}
			double diff = Math.abs((double) size.width / size.height - ratio);
			double bestDiff = Math.abs((double) best.width / best.height - ratio);
			// Ratios within 0.01 of the best count as a tie. Against a 1.778 target, 1920x1080
			// (1.778) beats 1280x960 (1.333), while 1280x720 ties with 1920x1080 and is decided by
			// area.
			if (diff < bestDiff - 0.01) {
				best = size;
			} else if (diff <= bestDiff + 0.01) {
				long sizeArea = (long) size.width * size.height;
				long bestArea = (long) best.width * best.height;
				// Picture sizes prefer the larger area; preview sizes prefer the area closest to
				// the view's own pixel count.
				if (largest ? sizeArea > bestArea : Math.abs(sizeArea - area) < Math.abs(bestArea - area)) {
					best = size;
				}
			}
		}
		return best;
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
