/*
 * Camera screen. onCreate builds a camera holder on the CameraView surface, toasting and finishing
 * if that fails, then wires the buttons, shows the Clock time and the first album photo as a
 * thumbnail, and starts location updates. A shot goes through the holder. The JPEG callback fills
 * an ExifObject with the time, the user id and the last location, and a JpegTask saves it off the
 * main thread into the album and thumbnail folders, reporting back through onDisplay, onSuccess
 * and onFailure. The taking flag and the location field are the state these callbacks share.
 */
package com.solrirel.doooer.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.album.AlbumManager;
import com.solrirel.doooer.biz.component.media.MediaUrlHelper;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.core.camera.CameraException;
import com.solrirel.doooer.core.camera.CameraHolder;
import com.solrirel.doooer.core.camera.CameraPosition;
import com.solrirel.doooer.core.camera.CameraTask;
import com.solrirel.doooer.core.camera.DefaultCameraHolder;
import com.solrirel.doooer.core.camera.ExifObject;
import com.solrirel.doooer.core.camera.JpegTask;
import com.solrirel.doooer.helper.location.LocationManager;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.ui.widget.CameraView;
import com.solrirel.doooer.ui.widget.LocationCheckBox;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;

import java.io.File;
import java.util.List;

/**
 * 多儿相机：拍下的照片带拍摄时间（服务器时间）、地点与拍摄者，写入EXIF后以其校验码命名，保存在应用相册
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, CameraView.OnFocusListener, Camera.AutoFocusCallback,
		CameraHolder.OnTakePictureCallback, CameraTask.Callback, LocationManager.LocationCallback {

	/**
	 * Cycle order for the flash button. switchFlashMode indexes this array with the current mode's
	 * enum ordinal, so FlashMode must declare OFF, AUTO, ON and TORCH first and in this order for
	 * the cycle to follow the array.
	 */
	private static final CameraHolder.FlashMode[] FLASH_MODES = {CameraHolder.FlashMode.OFF,
			CameraHolder.FlashMode.AUTO, CameraHolder.FlashMode.ON, CameraHolder.FlashMode.TORCH};

	private CameraView cameraView;
	private CameraHolder cameraHolder;
	private ImageView flashButton;
	private LocationCheckBox locationCheckBox;
	private TextView locationText;
	private TextView timeText;
	private ImageView thumbnailView;

	/**
	 * Last successful location result, or null when location is switched off or none has arrived
	 * yet; it is copied into the EXIF data when a shot is delivered.
	 */
	private BDLocation location;
	/**
	 * True from the moment a shot is requested until its JPEG arrives or the request throws; taps
	 * in between are ignored.
	 */
	private boolean taking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		cameraView = ViewFinder.findViewById(this, R.id.activity_camera_cameraview);
		flashButton = ViewFinder.findViewById(this, R.id.activity_camera_flash_btn);
		View switcherButton = ViewFinder.findViewById(this, R.id.activity_camera_switcher_btn);
		locationCheckBox = ViewFinder.findViewById(this, R.id.activity_camera_location_checkbox);
		locationText = ViewFinder.findViewById(this, R.id.activity_camera_location_text);
		timeText = ViewFinder.findViewById(this, R.id.activity_camera_time_text);
		thumbnailView = ViewFinder.findViewById(this, R.id.activity_camera_thumbnail);
		View takeButton = ViewFinder.findViewById(this, R.id.activity_camera_take);
		View exitButton = ViewFinder.findViewById(this, R.id.activity_camera_exit);

		// Nothing on the screen works without a holder, so the screen closes before any listener
		// or location callback is registered.
		try {
			cameraHolder = DefaultCameraHolder.newHolder(this, cameraView.getSurfaceHolder());
		} catch (CameraException e) {
			ToastDuration.SHORT.toast(this, e.getMessage());
			finish();
			return;
		}
		cameraView.setOnFocusListener(this);
		// Routes the clicks of these five views to onClick through the wrapper.
		ViewClickWrapper.wrapView(View.OnClickListener.class, flashButton, switcherButton, thumbnailView, takeButton,
				exitButton).setCallback(this);
		locationCheckBox.setOnCheckedChangeListener(this);

		updateFlashButton();
		timeText.setText(TimeUtils.formatTime(Clock.currentTime(), "yyyy-MM-dd HH:mm"));
		List<MediaEntity> photos = getAlbumManager().getImageResourceEntities();
		if (!photos.isEmpty()) {
			ImageDisplayer.getInstance().displayImage(
					MediaUrlHelper.getDisplayUrlByMediaResourceEntity(photos.get(0)), thumbnailView);
		}

		// Registered before the box is checked, so the location requested from onCheckedChanged
		// reaches onLactionCallback; onDestroy removes it.
		LocationManager.getInstance().addCallback(this);
		locationCheckBox.setChecked(true);
	}

	private AlbumManager getAlbumManager() {
		return Session.getSession().getCameraBiz().getAlbumManager();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_camera_exit:
			finish();
			break;
		case R.id.activity_camera_take:
			takePhoto();
			break;
		case R.id.activity_camera_thumbnail:
			ActivityJumper.newJumper()
					.setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out)
					.setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.jump(this, AlbumActivity.class);
			break;
		case R.id.activity_camera_flash_btn:
			switchFlashMode();
			break;
		case R.id.activity_camera_switcher_btn:
			try {
				cameraHolder.switchCamera();
			} catch (CameraException e) {
				ToastDuration.SHORT.toast(this, R.string.activity_camera_switchcamera_failure);
			}
			// Refreshed even when switching fails, since the icon must show whatever flash mode
			// the holder reports for the active camera.
			updateFlashButton();
			break;
		default:
			break;
		}
	}

	private void takePhoto() {
		if (taking) {
			return;
		}
		taking = true;
		try {
			cameraHolder.takePhoto(this);
		} catch (CameraException e) {
			taking = false;
			ToastDuration.SHORT.toast(this, e.getMessage());
		}
	}

	/**
	 * 闪光灯依次切换：关、自动、开、常亮；前置摄像头不可用
	 */
	private void switchFlashMode() {
		if (cameraHolder.getCameraPosition() == CameraPosition.Front) {
			ToastDuration.SHORT.toast(this, R.string.activity_camera_flashmod_unuserable);
			return;
		}
		CameraHolder.FlashMode current = cameraHolder.getFlashMode();
		// Example: from AUTO (ordinal 1) the index is (1 + 1) % 4 = 2, which is ON; from TORCH
		// (ordinal 3) it wraps to 0, which is OFF.
		CameraHolder.FlashMode next = FLASH_MODES[(current.ordinal() + 1) % FLASH_MODES.length];
		try {
			cameraHolder.setFlashMode(next);
		} catch (CameraException e) {
			ToastDuration.SHORT.toast(this, R.string.activity_camera_flashmod_unsupport);
		}
		// Also runs after a failed set, so the icon shows the mode the holder still has.
		updateFlashButton();
	}

	private void updateFlashButton() {
		switch (cameraHolder.getFlashMode()) {
		case AUTO:
			flashButton.setImageResource(R.drawable.ic_camera_header_flash_auto_normal);
			break;
		case ON:
			flashButton.setImageResource(R.drawable.ic_camera_header_flash_on_normal);
			break;
		case TORCH:
			flashButton.setImageResource(R.drawable.ic_camera_header_flash_torch_normal);
			break;
		default:
			flashButton.setImageResource(R.drawable.ic_camera_header_flash_off_normal);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		locationCheckBox.setLocationEnable(isChecked);
		if (isChecked) {
			LocationManager.getInstance().requestLocation();
		} else {
			// Clearing here keeps later shots free of location data even if a position was
			// obtained earlier.
			location = null;
			locationText.setText(null);
		}
	}

	@Override
	public void onLactionCallback(BDLocation bdLocation, boolean isError) {
		// A location arriving after the user unchecked the box is dropped, so it cannot bring
		// location data back.
		if (!locationCheckBox.isChecked()) {
			return;
		}
		locationCheckBox.setLocationSuccess(!isError);
		// On error the previous location, if any, stays in use; only the checkbox shows the
		// failure.
		if (!isError) {
			location = bdLocation;
			locationText.setText(LocationManager.convertToAdd(bdLocation).fetchDetailAddress());
		}
	}

	@Override
	public void onFocus(CameraView view, Point point) {
		try {
			cameraHolder.addFocus(point, this);
		} catch (CameraException e) {
			// Reports a failed focus to the view just as onAutoFocus would report an unsuccessful
			// one.
			cameraView.setFocusResult(false);
		}
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		cameraView.setFocusResult(success);
	}

	/**
	 * Only the JPEG stage of a capture is used; the shutter, raw and postview stages do nothing.
	 */
	@Override
	public void onShutter() {
	}

	@Override
	public void onRawCallback(byte[] data, Camera camera) {
	}

	@Override
	public void onPostCallback(byte[] data, Camera camera) {
	}

	/**
	 * 照片数据：加上拍摄信息，在后台保存
	 */
	@Override
	public void onJpegCallback(byte[] data, Camera camera) {
		// Cleared first, so the next shot can be taken while this one is still being saved.
		taking = false;
		ExifObject exifObject = new ExifObject();
		// Two times are kept: time from Clock, which also drives the on-screen time, and timePoint
		// from the device's System.currentTimeMillis.
		exifObject.time = Clock.currentTime();
		exifObject.timePoint = System.currentTimeMillis();
		exifObject.photoCreatorId = Session.getSession().getUser().getParams().userId;
		// flag tells whether the location fields below are filled; without a location they stay
		// unset.
		exifObject.flag = location != null;
		if (location != null) {
			exifObject.longitude = String.valueOf(location.getLongitude());
			exifObject.latitude = String.valueOf(location.getLatitude());
			exifObject.accuracy = String.valueOf(location.getRadius());
			exifObject.address = LocationManager.convertToAdd(location).fetchDetailAddress();
		}
		timeText.setText(TimeUtils.formatTime(exifObject.time, "yyyy-MM-dd HH:mm"));
		AlbumManager albumManager = getAlbumManager();
		// Saving runs off the main thread with the raw JPEG bytes, and this activity receives the
		// outcome through its callback methods.
		AsyncUtils.executeRunnable(new JpegTask(albumManager.getAlbumDirectory(),
				albumManager.getThumbnailDirectory(), data, exifObject, this));
	}

	@Override
	public void onDisplay(Bitmap bitmap) {
		thumbnailView.setImageBitmap(bitmap);
	}

	@Override
	public void onSuccess(File file) {
		ToastDuration.SHORT.toast(this, R.string.activity_camera_saved);
	}

	@Override
	public void onFailure(String message) {
		ToastDuration.SHORT.toast(this, message);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addCallback in onCreate, so this screen no longer stays registered with
		// LocationManager after it is destroyed.
		LocationManager.getInstance().removeCallback(this);
	}
}
