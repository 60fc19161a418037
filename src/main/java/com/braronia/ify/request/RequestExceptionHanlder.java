package com.braronia.ify.request;

/**
 * 请求异常处理
 */
public interface RequestExceptionHanlder {

	/**
	 * @return 已处理(请求按失败处理)时返回true
	 */
	boolean handleException(RequestException e);
}
