/*
 * Checked exception carrying an int code from the constants below, along with the message and
 * cause. Request uses UNKNOWN both for a miss with no network option and for unexpected runtime
 * errors.
 */
package com.braronia.ify.request;

/**
 * 请求失败, code说明原因
 */
public class RequestException extends Exception {

	private static final long serialVersionUID = 1L;

	/** 未知错误 */
	public static final int UNKNOWN = 0xF000;
	/** 没有网络 */
	public static final int NO_NETWORK = 0xF002;
	/** 网络出错(连接、超时、非2xx应答) */
	public static final int NETWORK_ERROR = 0xF003;
	/** 服务器繁忙(5xx应答) */
	public static final int SERVER_BUSY = 0xF004;
	/** 数据错误(无法解析) */
	public static final int DATA_ERROR = 0xF005;

	private final int code;

	public RequestException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
