/*
 * Static helpers that create directories and files and write bytes into a file. createDir and
 * createFile both make missing parent directories with mkdirs. createDir can also empty the
 * directory through the recursive private delete, and createFile returns a File that writeIntoFile
 * can then fill.
 */
package com.solrirel.doooer.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileDirUtils {

	private FileDirUtils() {}

	/**
	 * 创建目录，clear为true时清空其中已有的文件
	 * 
	 * @return 目录路径，创建失败返回null
	 */
	public static String createDir(String path, boolean clear) {
		File dir = new File(path);
		// An existing directory is kept as it is; a path that already exists as a plain file makes
		// mkdirs fail, so the result is null.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		if (clear) {
			// self is false, so everything inside is removed but the directory itself stays.
			delete(dir, false);
		}
		return dir.getAbsolutePath();
	}

	/**
	 * 在目录下创建文件，overwrite为true时先删除已有的同名文件
	 */
	public static File createFile(File dir, String name, boolean overwrite) throws IOException {
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Can`t create directory " + dir);
		}
		File file = new File(dir, name);
		if (file.exists() && overwrite) {
			file.delete();
		}
		if (!file.exists() && !file.createNewFile()) {
			throw new IOException("Can`t create file " + file);
		}
		return file;
	}

	public static void writeIntoFile(byte[] data, File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	private static void delete(File file, boolean self) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
