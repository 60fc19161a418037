/*
 * Gives static access to the current session by delegating to Session.getSession.
 */
package com.solrirel.doooer.biz;

/**
 * 取当前会话
 */
public class SessionManager {

	public static Session getSession() {
		return Session.getSession();
	}
}
