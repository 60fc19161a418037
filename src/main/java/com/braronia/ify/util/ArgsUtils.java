/*
 * Throws IllegalArgumentException naming the parameter when the value is null.
 */
package com.braronia.ify.util;

/**
 * 参数检查
 */
public final class ArgsUtils {

	private ArgsUtils() {
	}

	public static void notNull(Object obj, String name) {
		if (obj == null) {
			throw new IllegalArgumentException(name + " must not be null");
		}
	}
}
