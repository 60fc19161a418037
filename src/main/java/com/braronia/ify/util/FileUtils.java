/*
 * Creates a directory with its parents, optionally emptying it first, and returns null when it
 * cannot be made.
 */
package com.braronia.ify.util;

import java.io.File;

/**
 * 文件工具
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * 创建目录(含上级目录)
	 * 
	 * @param clear 是否清空目录中已有的内容
	 * @return 目录, 无法创建时返回null
	 */
	public static File createDir(String path, boolean clear) {
		File dir = new File(path);
		if (clear) {
			// Only the contents are removed. The directory itself is kept and reused.
			deleteContents(dir);
		}
		// A path that already exists as a regular file fails both checks, so null is returned.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		return dir;
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Recurses first because File.delete removes a directory only when it is empty.
				deleteContents(file);
				file.delete();
			}
		}
	}
}
