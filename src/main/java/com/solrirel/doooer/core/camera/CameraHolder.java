/*
 * Declares the camera operations a caller drives: taking a photo, flash, zoom, orientation,
 * switching lens, touch focus and release, most of which throw CameraException when the camera
 * refuses. FlashMode ties each mode to its Camera.Parameters flash string. OnTakePictureCallback
 * receives the four stages of a capture.
 */
package com.solrirel.doooer.core.camera;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * 相机：预览、闪光灯、缩放、方向、切换摄像头、对焦与拍照
 */
public interface CameraHolder {

	void takePhoto(OnTakePictureCallback onTakePictureCallback) throws CameraException;

	void setFlashMode(FlashMode flashMode) throws CameraException;

	FlashMode getFlashMode();

	void setZoom(int value) throws CameraException;

	/**
	 * @param orientation 0,1,2,3 对应 0,90,180,270 度
	 */
	void setOrientation(int orientation) throws CameraException;

	void switchCamera() throws CameraException;

	CameraPosition getCameraPosition();

	void addFocus(Point point, Camera.AutoFocusCallback autoFocusCallback) throws CameraException;

	void release();

	/**
	 * 闪光灯模式，value 为 {@link Camera.Parameters} 的 FLASH_MODE_*
	 */
	enum FlashMode {
		OFF(Camera.Parameters.FLASH_MODE_OFF), AUTO(Camera.Parameters.FLASH_MODE_AUTO),
		ON(Camera.Parameters.FLASH_MODE_ON), TORCH(Camera.Parameters.FLASH_MODE_TORCH);

		/**
		 * The Camera.Parameters flash string for this mode; it is package-private, so only code in
		 * this package reads it.
		 */
		final String value;

		FlashMode(String value) {
			this.value = value;
		}
	}

	/**
	 * 拍照过程的回调：快门、原始数据、postview 数据与 JPEG 数据
	 */
	interface OnTakePictureCallback {
		void onShutter();

		void onRawCallback(byte[] data, Camera camera);

		void onPostCallback(byte[] data, Camera camera);

		void onJpegCallback(byte[] data, Camera camera);
	}
}
