/*
 * Holds application-wide unchecked exception types; the private constructor stops the holder class
 * being instantiated.
 */
package com.solrirel.doooer;

/**
 * 应用级错误
 */
public final class Errors {

	private Errors() {}

	/**
	 * 网络或存储不可用时抛出（如：偏好文件所在存储不可用）
	 */
	public static class NetworkException extends RuntimeException {

		private static final long serialVersionUID = 1L;

		public NetworkException(String message, Throwable cause) {
			super(message, cause);
		}
	}
}
