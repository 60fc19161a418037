package com.braronia.ify.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public final class RegularUtils {

	/**
	 * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits, with nothing before or
	 * after.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private RegularUtils() {
	}

	/**
	 * 是否为(不含+86的)大陆手机号
	 */
	public static boolean isMobile(String s) {
		return MOBILE.matcher(s).matches();
	}
}
