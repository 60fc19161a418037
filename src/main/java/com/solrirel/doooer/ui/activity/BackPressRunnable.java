/*
 * Calls onBackPressed on the TaskCreateActivity, reached through the CreateTaskCallback,
 * CompressResultHandler and CompressTaskRunnable chain, which closes the creation screen.
 */
package com.solrirel.doooer.ui.activity;

class BackPressRunnable implements Runnable {
	final CreateTaskCallback parent;

	BackPressRunnable(CreateTaskCallback target) {
		this.parent = target;
	}

	@Override
	public void run() {
		parent.parent.parent.activity.onBackPressed();
	}
};
