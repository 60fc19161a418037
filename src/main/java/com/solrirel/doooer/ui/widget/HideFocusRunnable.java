/*
 * Stops the camera view's focus image animation and hides the image as INVISIBLE, keeping its
 * layout space.
 */
package com.solrirel.doooer.ui.widget;

import android.view.View;

/**
 * 对焦结束后隐藏对焦框
 */
class HideFocusRunnable implements Runnable {

	final CameraView cameraView;

	HideFocusRunnable(CameraView cameraView) {
		this.cameraView = cameraView;
	}

	@Override
	public void run() {
		cameraView.focusImage.clearAnimation();
		cameraView.focusImage.setVisibility(View.INVISIBLE);
	}
}
