/*
 * Starts the session as the process is created; an InitException is rethrown unchecked, so startup
 * fails instead of continuing.
 */
package com.solrirel.doooer;

import android.app.Application;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.exception.InitException;

/**
 * 应用的启动: 创建会话
 */
public class DoooerApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			Session.init(this);
		} catch (InitException e) {
			throw new RuntimeException(e);
		}
	}
}
