/*
 * Copies the latest user info from the server into the current user's session parameters.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;

/**
 * 登录用户的资料：资料修改后写入当前用户的参数，“我”的页面据此刷新
 */
class AppCache {

	/**
	 * Single eagerly created instance shared by all callers.
	 */
	private static final AppCache instance = new AppCache();

	static AppCache getInstance() {
		return instance;
	}

	void setLoginedUserInfo(UserInfo userInfo) {
		// Requires a bound user; with none, getUser() returns nothing and this line fails.
		UserParams params = Session.getSession().getUser().getParams();
		params.account = userInfo.getAccount();
		params.nickname = userInfo.getNickname();
		params.avatar = userInfo.getAvatar();
		params.email = userInfo.getEmail();
		UserExtend extend = userInfo.getUserExtend();
		// Sex and birthday keep their old values when the server omits them, but motto is always
		// overwritten, even with null.
		if (extend != null) {
			if (extend.getSex() != null) {
				params.sex = extend.getSex();
			}
			if (extend.getBirthday() != null) {
				params.birthday = extend.getBirthday();
			}
			params.motto = extend.getMotto();
		}
	}
}
