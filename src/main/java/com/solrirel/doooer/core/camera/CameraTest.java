/*
 * Logs the flattened parameter string of an opened camera for debugging; a null camera is ignored.
 */
package com.solrirel.doooer.core.camera;

import android.hardware.Camera;

import com.braronia.ify.log.Log;

/**
 * 调试：打印打开的相机的参数
 */
final class CameraTest {

	private CameraTest() {
	}

	static void print(Camera camera) {
		if (camera != null) {
			Log.d("Camera--->", camera.getParameters().flatten());
		}
	}
}
