/*
 * Static text helpers: null and empty checks, substituting defaults, and turning Chinese
 * characters into toneless lowercase pinyin with pinyin4j.
 */
package com.braronia.ify.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 文本工具
 */
public final class TextUtils {

	private TextUtils() {
	}

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static String fixIfNull(String s, String def) {
		return s == null ? def : s;
	}

	public static String fixIfEmpty(String s, String def) {
		return isEmpty(s) ? def : s;
	}

	/**
	 * 汉字转为拼音(无声调), 其他字符不变; null转为""
	 */
	public static String convertToPinyin(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// Each char is looked up on its own, so mixed text keeps non-Chinese characters in place,
		// e.g. "中a" becomes "zhonga".
		for (char c : s.toCharArray()) {
			String[] pinyins = null;
			try {
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// 格式固定, 不会发生
			}
			if (pinyins != null && pinyins.length > 0) {
				// Only the first reading pinyin4j returns is used, with no separator between
				// syllables, so "中国" becomes "zhongguo".
				sb.append(pinyins[0]);
			} else {
				// pinyin4j returns null for characters that are not Chinese, and those are copied
				// as they are.
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
