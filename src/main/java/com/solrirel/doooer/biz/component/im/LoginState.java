/*
 * The four login states IMBiz reports; None is the state before any login and after unbinding.
 */
package com.solrirel.doooer.biz.component.im;

/**
 * 即时通讯的登录状态
 */
public enum LoginState {
	None, LoginProgress, LogSuccess, LogError
}
