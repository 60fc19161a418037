package com.solrirel.secret;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The code of a signed photo: computed from the photo file's bytes (EXIF included), it names the file, so a
 * photo whose bytes change no longer matches its name. The code is the lowercase hex SHA-256 of the file.
 */
public class Secret {

	public static String getSecretCode(String path) {
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			in = new FileInputStream(path);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				digest.update(buffer, 0, read);
			}
			StringBuilder code = new StringBuilder();
			for (byte b : digest.digest()) {
				code.append(String.format("%02x", b));
			}
			return code.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
