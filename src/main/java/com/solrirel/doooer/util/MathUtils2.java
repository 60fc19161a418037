/*
 * Clamps an int to a range; its arguments run value, max, min.
 */
package com.solrirel.doooer.util;

public final class MathUtils2 {

	private MathUtils2() {}

	/**
	 * 把value限制在[min, max]内
	 */
	public static int clamp(int value, int max, int min) {
		return Math.max(min, Math.min(max, value));
	}
}
