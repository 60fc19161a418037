/*
 * Owns one android.hardware.Camera bound to a SurfaceHolder and implements CameraHolder on top of
 * it. The surface callbacks drive its life: surfaceCreated opens the camera for the current
 * position, re-applies the stored flash mode and starts the preview, surfaceChanged re-sizes the
 * preview, and surfaceDestroyed releases everything. The photo, flash, zoom and focus operations
 * need an open camera and throw CameraException without one. An OrientationEventListener, enabled
 * while the surface lives, keeps the picture rotation matched to how the device is held, using the
 * cameraId recorded by requestCamera.
 */
package com.solrirel.doooer.core.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import com.braronia.ify.log.Log;

import java.io.IOException;

public class DefaultCameraHolder implements SurfaceHolder.Callback, CameraHolder {

	private static final int DEFAULT_IMAGEFORMAT = ImageFormat.JPEG;
	private static final int DEFAULT_IMAGEQUALITY = 100;
	private static final int DEFAULT_IMAGETHUMBNAILQUALITY = 100;

	private static final String TAG = "Camera--->";

	//********* Camera *********
	Camera camera;
	/**
	 * Index of the opened camera, set by requestCamera; the orientation listener reads it to look
	 * up the sensor's mounting angle.
	 */
	int cameraId;

	//********* Surface ********
	private SurfaceHolder surfaceHolder;
	//********* Orientation ********
	private int orientation = 0;

	private Context context;
	CameraPosition cameraPosition = CameraPosition.Back;
	/**
	 * Last flash mode actually applied; surfaceCreated re-applies it to each newly opened camera.
	 */
	private CameraHolder.FlashMode flashMode = FlashMode.OFF;
	//********* OrientationEventListener *********
	private OrientationEventListener orientationEventListener;

	public static DefaultCameraHolder newHolder(Context context,SurfaceHolder holder) throws CameraException {
		return new DefaultCameraHolder(context,holder);
	}

	private DefaultCameraHolder(Context context,SurfaceHolder surfaceHolder) throws CameraException {
		// Fails before registering the surface callback when the device reports no camera.
		if (Camera.getNumberOfCameras() <= 0) {
			throw new CameraException("Device have no camera");
		}
		surfaceHolder.addCallback(this);
		this.surfaceHolder = surfaceHolder;
		this.context = context;
		// The listener's parameter shadows the orientation field, so the device angle seen here
		// never changes the display orientation; it only sets the picture rotation.
		orientationEventListener = new OrientationEventListener(context) {
			@Override
			public void onOrientationChanged(int orientation) {
				if (orientation == ORIENTATION_UNKNOWN)
					Log.d("orientation:unknown");
				else {
					android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
					Camera.getCameraInfo(cameraId, info);
					// Rounds the device angle to the nearest quarter turn: 50 becomes (95 / 90) *
					// 90 = 90, 30 becomes 0, and 350 becomes 360, which the modulo below folds
					// back.
					orientation = (orientation + 45) / 90 * 90;
					
					int rotation = 0;
					// Front and back sensors turn opposite ways relative to the device. Example
					// with a sensor mounted at 270 and the device at 90: front gives (270 - 90 +
					// 360) % 360 = 180, back gives (270 + 90) % 360 = 0.
					if(cameraPosition==CameraPosition.Front)
						rotation= (info.orientation - orientation + 360) % 360;
					else
						rotation= (info.orientation + orientation) % 360;
					
                    // Events can arrive before a camera is opened or after release, so rotation is
                    // only written while a camera exists; setRotation sets how the captured JPEG
                    // is rotated.
                    if(camera!=null){
                       Camera.Parameters pra = camera.getParameters();
                       pra.set("orientation", "landscape");
    			       pra.setRotation(rotation);
    			       camera.setParameters(pra);
                    }
				}
			}
		};
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		orientationEventListener.enable();
		try {
			// If no camera opens for this position, camera stays null and setFlashMode throws,
			// which the catch below absorbs, so no preview starts.
			camera = requestCamera(cameraPosition,orientation);
			setFlashMode(flashMode);
			updatePreviewDisplay();
		} catch (CameraException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("surfaceChanged");
		try {
			updatePreviewDisplay();
		} catch (CameraException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("surfaceDestroyed");
		// Release also disables the orientation listener; surfaceCreated enables it again if the
		// surface comes back.
		release();
	}

	@Override
	public void takePhoto(OnTakePictureCallback onTakePictureCallback) throws CameraException {
		if (this.camera == null)
			throw new CameraException("No found instance of camera");
		TakePictureCallbackWrapper wrapper = new TakePictureCallbackWrapper(camera, onTakePictureCallback);
		try {
			camera.takePicture(wrapper.shutterCallback,wrapper.rawCallback, wrapper.postCallback, wrapper.jpegCallback);
			camera.cancelAutoFocus();//(cancelPreformedAutofocus) 如果聚焦了之后再点击拍照 取消聚焦
		} catch (Exception e) {
			throw new CameraException("Camera take exception:" + e.getMessage());
		}
	}
	
	@Override
	public void setFlashMode(FlashMode flashMode) throws CameraException {
		noFoundCamera(camera);
		// The front camera is skipped without changing the stored mode, and a null mode is
		// ignored; only a mode the camera accepted is remembered.
		if (this.cameraPosition != CameraPosition.Front && flashMode!=null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(flashMode.value);
				camera.setParameters(parameters);
				this.flashMode = flashMode;
			} catch (Exception e) {
				e.printStackTrace();
				throw new CameraException("Instance of camera is`t support parameters:" + e);
			}
		}
	}
	
	@Override
	public FlashMode getFlashMode() {
		return flashMode;
	}

	@Override
	public void setZoom(int value) throws CameraException {
		noFoundCamera(camera);
		try {
			Camera.Parameters params = camera.getParameters();
			// This exception is itself caught below and rethrown with the generic parameters
			// message.
			if (!params.isZoomSupported()) {
				throw new CameraException("camera can`t support zoom");
			}
			params.setZoom(value);
			camera.setParameters(params);
		} catch (Exception e) {
			e.printStackTrace();
			throw new CameraException("camera can`t support parameters:" + e);
		}
	}

	@Override
	public void setOrientation(int orientation) throws CameraException {
		if (orientation != 0
				&& orientation != 1 && 
				orientation != 2 && 
				orientation != 3)
			throw new CameraException("Is not support orientation:"+orientation);
		this.orientation = orientation;
		// updatePreviewDisplay does not re-apply display orientation, so the new value takes
		// effect the next time requestCamera opens a camera, in surfaceCreated or switchCamera.
		updatePreviewDisplay();
	}
	
	@Override
	public void switchCamera() throws CameraException {
	    // The position flips before the old camera closes; if nothing opens for the new side, the
	    // position stays switched and camera is left null.
	    cameraPosition = cameraPosition.switchTo();
	    if(camera!=null){
	    	//关闭预览并释放资源 
	    	camera.stopPreview();  
	    	camera.release();
	    	camera = null;
	    }
	    Camera c = requestCamera(cameraPosition,orientation);
	    if(c==null)
	    	throw new CameraException("Can`t switch to camera:"+cameraPosition);
	    camera = c;
	    updatePreviewDisplay();
	}

	@Override
	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	@Override
	public void addFocus(Point point, Camera.AutoFocusCallback autoFocusCallback) throws CameraException {
		noFoundCamera(camera);
		Camera.Parameters params = camera.getParameters();
		// Touch focus needs at least one focus area and the camera already in auto focus mode;
		// otherwise this throws before any parameter changes.
		if(params.getMaxNumFocusAreas()<=0||!params.getFocusMode().equals(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO)){
			throw new CameraException("Can`t support auto focus:"+cameraPosition);
		}
		Camera.Size size = params.getPreviewSize();
		java.util.List<Camera.Area> focusAreas=new java.util.ArrayList<Camera.Area>();  
		Camera.Area area = CameraUtils.getArea(point,size, 1.0F);
		Log.d("--->",area.rect.toString());
		if (area != null)  
		    focusAreas.add(area);  
		try {
			params.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO);
			params.setFocusAreas(focusAreas);
			camera.setParameters(params);
		} catch (Exception e) {
			throw new CameraException("camera can`t support parameters:" + e);
		}	 
    	// autoFocus runs only after the new focus areas are committed.
    	camera.autoFocus(autoFocusCallback);
	}
	
	@Override
	public void release() {
		if(orientationEventListener!=null){
			orientationEventListener.disable();
		}
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	
	/**
	 * Rebinds the preview to the surface and picks sizes from its current frame; the preview is
	 * stopped first because its size cannot change while it runs.
	 */
	private void updatePreviewDisplay() throws CameraException {
		noFoundCamera(camera);
		noFoundSurface(surfaceHolder);

		try {
			camera.stopPreview();
			camera.setPreviewDisplay(surfaceHolder);
			int width = surfaceHolder.getSurfaceFrame().width();
			int height = surfaceHolder.getSurfaceFrame().height();
			Camera.Parameters parameters = camera.getParameters();
			// The preview size is committed before the picture size is looked up; both are chosen
			// by CameraUtils from the surface width and height.
			Camera.Size previewSize = CameraUtils.findBestPreviewResolution(camera, width, height);
			parameters.setPreviewSize(previewSize.width,previewSize.height);
			Log.d(TAG,"pre-width:" + previewSize.width + "  pre-height:" + previewSize.height);
			camera.setParameters(parameters);
			Camera.Size pictureSize = CameraUtils.findBestPictureResolution(camera, width, height);
			parameters.setPictureSize(pictureSize.width,pictureSize.height);
			Log.d(TAG,"pic-width:" + pictureSize.width + "  pic-height:" + pictureSize.height);
			camera.setParameters(parameters);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
			throw new CameraException("Can`t start preview:" + e.getMessage());
		}
	}

	/**
	 * @return the context
	 */
	public Context getContext() {
		return context;
	}
	
	/**
	 * Opens the first camera whose facing equals the position's value; if opening one throws, the
	 * loop tries the next match. Returns null when the position is null or nothing opens, and
	 * updates cameraId only on success.
	 */
	private Camera requestCamera(CameraPosition cameraPosition, int orientation) {
		Camera camera = null;
		if (cameraPosition != null) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			int numberOfCameras = Camera.getNumberOfCameras();
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, info);
				if (info.facing == cameraPosition.value) {
					try {
						Camera opened = Camera.open(i);
						cameraId = i;
						CameraTest.print(opened);
						setCameraDefaultParams(opened,cameraPosition);
						setCameraDisplayOrientation(i, opened, orientation);
						return opened;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return camera;
	}

	/**
	 * Turns the quarter-turn count into degrees and combines it with the sensor angle. Example:
	 * back sensor at 90 with orientation 1 gives (90 - 90 + 360) % 360 = 0; front sensor at 270
	 * with orientation 0 gives 270, then (360 - 270) % 360 = 90.
	 */
	private static void setCameraDisplayOrientation(int cameraId, android.hardware.Camera camera, int orientation) {
		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(cameraId, info);
		int degrees = 0;
		switch (orientation) {
		case 0:
			degrees = 0;
			break;
		case 1:
			degrees = 90;
			break;
		case 2:
			degrees = 180;
			break;
		case 3:
			degrees = 270;
			break;
		default:
			degrees = 0;
			break;
		}
		
		int result = 0;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360; // compensate the mirror
		} else { // back-facing
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
	}

	/**
	 * Forces JPEG output at quality 100 for image and thumbnail; a failure here is rethrown, so
	 * requestCamera moves on to the next matching camera.
	 */
	private static void setCameraDefaultParams(Camera camera,CameraPosition cameraPosition) throws CameraException {
		if (camera != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setPictureFormat(DEFAULT_IMAGEFORMAT);
				parameters.setJpegQuality(DEFAULT_IMAGEQUALITY);
				parameters.setJpegThumbnailQuality(DEFAULT_IMAGETHUMBNAILQUALITY);
				camera.setParameters(parameters);
			} catch (Exception e) {
				throw new CameraException("set default camera parameters:" + e.getMessage());
			}
		}
	}

	private static void noFoundCamera(Camera camera) throws CameraException {
		if (camera == null) {
			throw new CameraException("No found instance of Camera");
		}
	}

	private static void noFoundSurface(SurfaceHolder surfaceHolder) throws CameraException {
		if (surfaceHolder == null) {
			throw new CameraException("No found instance of SurfaceHolder");
		}
	}
}
