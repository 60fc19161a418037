/*
 * Opens a SharedPreferences stored as name.xml in a directory chosen by the caller. The directory
 * is created first, and Context.getSharedPreferences(File, int) is then called by reflection.
 */
package com.solrirel.doooer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrirel.doooer.Errors.NetworkException;

import java.io.File;
import java.lang.reflect.Method;

public final class PreferenceUtil {

	private PreferenceUtil() {}

	/**
	 * 打开保存在指定目录下的SharedPreferences（文件 name.xml）
	 * 
	 * @return null 当未指定目录时
	 * @throws NetworkException 目录所在存储不可用或无法打开文件时
	 */
	public static SharedPreferences getSharedPreferences(Context context, File preferenceDir, String name, int mode)
			throws NetworkException {
		if (preferenceDir == null) {
			return null;
		}
		if (!preferenceDir.isDirectory() && !preferenceDir.mkdirs()) {
			throw new NetworkException("Unavailable directory: " + preferenceDir, null);
		}
		File file = new File(preferenceDir, name + ".xml");
		try {
			// getMethod finds only public methods. Any failure of the lookup or the call,
			// including an exception thrown inside it, is wrapped in a NetworkException that names
			// the file.
			Method method = context.getClass().getMethod("getSharedPreferences", File.class, int.class);
			return (SharedPreferences) method.invoke(context, file, mode);
		} catch (Exception e) {
			throw new NetworkException("Can`t open preferences: " + file, e);
		}
	}
}
