/*
 * Contract for a user's login and logout flags, their last times, and clearing the stored data.
 */
package com.solrirel.doooer.biz.component.user;

/**
 * 登录状态
 */
public interface LogState {

	boolean isLogIn();

	boolean isLogOut();

	void setLogIn();

	void setLogOut();

	long getLastLogInTime();

	long getLastLogOutTime();

	void clearLocalData();
}
