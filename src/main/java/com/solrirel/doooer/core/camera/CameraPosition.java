/*
 * Names the front and back lens, each holding its Camera.CameraInfo facing constant, and flips
 * between the two for a camera switch.
 */
package com.solrirel.doooer.core.camera;

import android.hardware.Camera;

/**
 * 前置/后置摄像头，value 为 {@link Camera.CameraInfo#facing}
 */
public enum CameraPosition {
	Front(Camera.CameraInfo.CAMERA_FACING_FRONT), Back(Camera.CameraInfo.CAMERA_FACING_BACK);

	final int value;

	CameraPosition(int value) {
		this.value = value;
	}

	/**
	 * 切换后的摄像头
	 */
	public CameraPosition switchTo() {
		return this == Front ? Back : Front;
	}
}
