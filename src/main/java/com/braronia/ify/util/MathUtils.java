/*
 * Integer clamping helper.
 */
package com.braronia.ify.util;

/**
 * 数值工具
 */
public final class MathUtils {

	private MathUtils() {
	}

	/**
	 * @return value限制在[min, max]内的值
	 */
	public static int betweenValue(int value, int min, int max) {
		// (15, 0, 10) gives 10 and (-3, 0, 10) gives 0. If min exceeds max, the result is min.
		return Math.max(min, Math.min(max, value));
	}
}
