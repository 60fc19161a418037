/*
 * Adapts the four callbacks of Camera.takePicture onto one OnTakePictureCallback, skipping each
 * call when that callback is null. The JPEG callback also restarts the preview on the camera it is
 * handed, since the preview stops once a picture is taken.
 */
package com.solrirel.doooer.core.camera;

import android.hardware.Camera;

public class TakePictureCallbackWrapper {
	final Camera.ShutterCallback shutterCallback;
	final Camera.PictureCallback rawCallback;
	final Camera.PictureCallback postCallback;
	final Camera.PictureCallback jpegCallback;
	/**
	 * Stored next to the callbacks; the callbacks themselves use the Camera passed in with each
	 * event.
	 */
	final Camera camera;
	final CameraHolder.OnTakePictureCallback onTakePictureCallback;
	public TakePictureCallbackWrapper(Camera camera,final CameraHolder.OnTakePictureCallback onTakePictureCallback){
		this.camera=camera;
		this.onTakePictureCallback = onTakePictureCallback;
		this.shutterCallback = new Camera.ShutterCallback() {
			@Override
			public void onShutter() {
				if (onTakePictureCallback != null) {
					onTakePictureCallback.onShutter();
				}
			}
		};
		this.rawCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				if (onTakePictureCallback != null) {
					onTakePictureCallback.onRawCallback(data, camera);
				}
			}
		};
		this.postCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				if (onTakePictureCallback != null) {
					onTakePictureCallback.onPostCallback(data, camera);
				}
			}
		};
		this.jpegCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				if (onTakePictureCallback != null) {
					onTakePictureCallback.onJpegCallback(data, camera);
				}
				if (camera != null) {
					camera.startPreview();
				}
			}
		};
	}
	
}
