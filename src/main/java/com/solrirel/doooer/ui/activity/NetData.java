/*
 * Immutable pair of a response code and its parsed data, where code 10000 counts as success.
 */
package com.solrirel.doooer.ui.activity;

/**
 * 一次请求的结果：返回码与解析出的数据
 */
class NetData<T> {

	private final int code;
	private final T data;

	NetData(int code, T data) {
		this.code = code;
		this.data = data;
	}

	/**
	 * @return 请求成功（返回码10000）
	 */
	public boolean isOk() {
		return code == 10000;
	}

	public T getData() {
		return data;
	}
}
