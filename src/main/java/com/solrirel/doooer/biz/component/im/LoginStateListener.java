/*
 * Callback through which IMBiz reports each login state change, together with any error code and
 * message.
 */
package com.solrirel.doooer.biz.component.im;

public interface LoginStateListener {

	/**
	 * @param result 失败时为错误码，否则为0
	 */
	void onLoginStateChanged(LoginState loginState, int result, String message);
}
