/*
 * Contract for reading a user's access token, saving it with a lifetime, checking it, and clearing
 * it.
 */
package com.solrirel.doooer.biz.component.user;

/**
 * 访问令牌
 */
public interface TokenProvider {

	String getToken();

	/**
	 * @param effectiveTime 有效时长（毫秒），0 表示不过期
	 */
	void setToken(String token, long effectiveTime);

	boolean isAvaliable();

	boolean outofDate();

	void clearLocalData();
}
