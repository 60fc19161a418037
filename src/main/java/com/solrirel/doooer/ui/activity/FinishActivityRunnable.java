/*
 * Finishes the FillUserInfoActivity held by the given UserInfoCallback when it runs.
 */
package com.solrirel.doooer.ui.activity;

/**
 * 完成Activity Runnable
 */
class FinishActivityRunnable implements Runnable {
	final UserInfoCallback parent;
	
	FinishActivityRunnable(UserInfoCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.finish();
	}
}
