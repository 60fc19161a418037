/*
 * Drives the camera, album and evidence screens through AppDriver, the way a user taps them,
 * against the stub server started anew for each test. Each test signs up its own phone number and
 * reaches the main screen first. The shared takePhoto helper feeds the camera screen a surface, a
 * GPS fix and a JPEG, and returns the saved album file. The later tests check that file on the
 * album, picker and evidence screens. setUp registers a back camera before any screen opens, and
 * tearDown clears it before AppDriver ends the screens, server and session.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.core.camera.ExifObject;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.secret.Secret;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * J12 take a signed photo with the Doooer camera, J13 the personal album (select, delete with the password), J19's
 * evidence pictures picked from the album and shown big, and the evidence place picked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraAlbumJobsTest {

	/**
	 * Used both as the login password and, in the album test, as the password the delete dialog
	 * accepts.
	 */
	private static final String PASSWORD = "secret1";

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// ShadowCamera's camera list is static: one back-facing camera at index 0 lets the camera
		// screen find one to open, and tearDown removes it so it does not carry into the next
		// test.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
	}

	@After
	public void tearDown() {
		ShadowCamera.clearCameraInfo();
		app.stop();
	}

	/**
	 * A located shot through the camera screen: the host's camera keeps takePicture's callbacks, and its JPEG one
	 * gets a small JPEG, as a device's camera hands it over.
	 */
	private static File takePhoto(AppDriver app) throws Exception {
		ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		// GPS is enabled before the camera screen opens so the location fed below reaches that
		// screen.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		app.click(R.id.activity_main_guider_add);
		app.click(R.id.activity_main_addcontent_takephoto);
		assertTrue(app.reaches(CameraActivity.class));
		SurfaceView surface = (SurfaceView) app.top().findViewById(R.id.view_camera_surfaceview);
		// The fake holder keeps the callbacks the camera screen registered on its surface.
		final ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf(surface).getFakeSurfaceHolder();
		// the host's surface has no frame: the device's screen-sized one
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Only getSurfaceFrame is answered here, with a 480x640 frame; every other
						// call is passed to the fake holder with its arguments.
						return method.getName().equals("getSurfaceFrame") ? new Rect(0, 0, 480, 640)
								: method.invoke(fake, args);
					}
				});
		// Each registered callback gets the proxy in its surfaceHolder field and is told the
		// surface exists, as a device does once the surface is created.
		for (SurfaceHolder.Callback callback : fake.getCallbacks()) {
			ReflectionHelpers.setField(callback, "surfaceHolder", holder);
			callback.surfaceCreated(holder);
		}
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.914935);
		here.setLongitude(116.403119);
		// The fix reaches the screen through the location manager; the shutter is pressed only
		// after the screen's location field is set, so the shot carries the place.
		locations.simulateLocation(here);
		final CameraActivity screen = (CameraActivity) app.top();
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return ReflectionHelpers.getField(screen, "location") != null;
			}
		}));
		app.click(R.id.activity_camera_take);
		// The camera is reached through the screen's cameraHolder field; takePicture left its JPEG
		// callback in the camera's mJpegCallback field, which is called by hand below.
		Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(app.top(), "cameraHolder"), "camera");
		Camera.PictureCallback jpeg = ReflectionHelpers.getField(camera, "mJpegCallback");
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// A 32x24 bitmap compressed at quality 90 is enough to give the callback real JPEG bytes.
		Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, data);
		jpeg.onPictureTaken(data.toByteArray(), camera);
		final File thumbnails = Session.getSession().getCameraBiz().getAlbumManager().getThumbnailDirectory();
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// The wait ends only when a toast has shown and the thumbnail directory holds
				// exactly one file, so the save is finished before its name is read.
				return ShadowToast.getLatestToast() != null && thumbnails.list() != null && thumbnails.list().length == 1;
			}
		}));
		assertEquals("照片已保存到多儿相册", ShadowToast.getTextOfLatestToast());
		app.click(R.id.activity_camera_exit);
		// The album file is looked up under the thumbnail's file name in the album directory.
		return new File(Session.getSession().getCameraBiz().getAlbumManager().getAlbumDirectory(), thumbnails.list()[0]);
	}

	@Test
	public void cameraShotIsSignedAndKeptInTheAlbum() throws Exception {
		app.signIn("13900001201", PASSWORD);
		File photo = takePhoto(app);
		// The saved name is the secret code of the file's own absolute path followed by ".JPEG".
		assertEquals(Secret.getSecretCode(photo.getAbsolutePath()) + ".JPEG", photo.getName());
		// The EXIF Make tag holds a JSON object; its creator id and latitude must match the
		// signed-in user and the fix given before the shot.
		JSONObject shot = new JSONObject(new ExifInterface(photo.getAbsolutePath()).getAttribute(ExifInterface.TAG_MAKE));
		assertEquals(Session.getSession().getUser().getParams().userId, shot.getLong("photoCreatorId"));
		assertEquals("39.914935", shot.getString("latitude"));
	}

	@Test
	public void albumPhotoIsDeletedOnlyWithThePassword() throws Exception {
		app.signIn("13900001301", PASSWORD);
		File photo = takePhoto(app);
		assertTrue(app.reaches(MainActivity.class));
		app.click(R.id.activity_main_me_llt);
		app.click(R.id.view_person_info_dooer_album);
		assertTrue(app.reaches(AlbumActivity.class));
		// The grid is waited for because its adapter fills after the screen opens.
		final GridView grid = (GridView) app.top().findViewById(R.id.activity_album_gridview);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return grid.getAdapter().getCount() == 2;
			}
		}));

		// Selecting all and deleting opens the password dialog that guards the deletion.
		app.click(R.id.activity_album_title_action);
		app.click(R.id.activity_album_toolbar_selectalltxv);
		app.click(R.id.activity_album_toolbar_deletebtn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_albumpassword_edit)).setText("wrong");
		AppDriver.tap(dialog.findViewById(R.id.dialog_albumpassword_commit));
		assertTrue(photo.isFile());
		// After the wrong try, the commit of whichever dialog is now latest is tapped; the dialog
		// latest after that takes the right password.
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_albumpassword_commit));
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_albumpassword_edit)).setText(PASSWORD);
		AppDriver.tap(dialog.findViewById(R.id.dialog_albumpassword_commit));
		// With PASSWORD the file is gone and the grid's adapter counts no items.
		assertTrue(!photo.exists());
		assertEquals(0, grid.getAdapter().getCount());
	}

	@Test
	public void evidencePicturesArePickedFromTheAlbumAndShownBig() throws Exception {
		app.signIn("13900001901", PASSWORD);
		File photo = takePhoto(app);
		assertTrue(app.reaches(MainActivity.class));
		// The evidence screen is opened directly with task id 1 and the signed-in user as
		// executer, instead of being reached through a task.
		app.startScreen(new Intent(app.top(), EvidenceCreateActivity.class)
				.putExtra(EvidenceCreateActivity.EXTRA_TASKID, 1L)
				.putExtra(EvidenceCreateActivity.EXTRA_EXECUTERID, Session.getSession().getUser().getParams().userId));
		app.click(R.id.activity_evidencecreate_bar_photo);
		assertTrue(app.reaches(PicturePickActivity.class));
		final ListView albums = (ListView) app.top().findViewById(R.id.activity_photopick_listview);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return albums.getAdapter().getCount() == 1;
			}
		}));
		// performItemClick with no row view opens the only album, at position 0; the photo grid
		// then fills and its one photo is selected the same way.
		albums.performItemClick(null, 0, 0);
		final GridView photos = (GridView) app.top().findViewById(R.id.activity_photopick_gridview);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return photos.getAdapter().getCount() == 1;
			}
		}));
		photos.performItemClick(null, 0, 0);

		app.click(R.id.activity_photopick_preview);
		assertTrue(app.reaches(ShowBigPictureActivity.class));
		assertEquals("1/1", app.text(R.id.fragment_picture_frame_default_header_indicator));
		// The footer time is the photo's EXIF time formatted as HH:mm:ss.
		assertEquals(TimeUtils.formatTime(ExifObject.fetchExifObjetFromFile(photo).time, "HH:mm:ss"),
				app.text(R.id.fragment_picture_frame_default_footer_time_text));
		// turned or restored by the system, the big picture comes back with its frame
		android.os.Bundle state = new android.os.Bundle();
		// The front screen's state is saved into a bundle, as the system does before recreating a
		// screen.
		android.app.Instrumentation.class.newInstance().callActivityOnSaveInstanceState(app.top(), state);
		// A second screen is built from the same intent and the saved state; it is not on
		// AppDriver's stack, so later taps still reach the original screen.
		Activity restored = org.robolectric.Robolectric.buildActivity(ShowBigPictureActivity.class, app.top().getIntent())
				.setup(state).get();
		// Idling lets the restored screen's posted work run before its indicator is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1/1", ((android.widget.TextView) restored.findViewById(
				R.id.fragment_picture_frame_default_header_indicator)).getText().toString());
		app.click(R.id.fragment_picture_frame_default_header_back);
		assertTrue(app.reaches(PicturePickActivity.class));

		// Committing the pick returns to the evidence screen, whose grid's first item must point
		// at the album file's absolute path.
		app.click(R.id.activity_photopick_commit);
		assertTrue(app.reaches(EvidenceCreateActivity.class));
		GridView evidencePictures = (GridView) app.top().findViewById(R.id.activity_evidencecreate_grid);
		assertEquals(photo.getAbsolutePath(), ((MediaEntity) evidencePictures.getAdapter().getItem(0)).getUrl());
	}

	@Test
	public void evidencePlaceIsPickedWhereTheUserIs() throws Exception {
		app.signIn("13900001902", PASSWORD);
		ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		// GPS is enabled before the evidence screen opens so the picker started from it can
		// receive the fix.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		app.startScreen(new Intent(app.top(), EvidenceCreateActivity.class)
				.putExtra(EvidenceCreateActivity.EXTRA_TASKID, 1L)
				.putExtra(EvidenceCreateActivity.EXTRA_EXECUTERID, Session.getSession().getUser().getParams().userId));
		app.click(R.id.activity_evidencecreate_bar_location);
		assertTrue(app.reaches(LocationPickActivity.class));
		final Activity screen = app.top();
		// The commit button stays disabled until a location arrives; the fix below turns it on.
		assertTrue(!screen.findViewById(R.id.activity_locationpick_commit).isEnabled());
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.914935);
		here.setLongitude(116.403119);
		locations.simulateLocation(here);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return screen.findViewById(R.id.activity_locationpick_commit).isEnabled();
			}
		}));
		app.click(R.id.activity_locationpick_commit);
		// The result code and the Address extra are read from the finished picker screen itself.
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(shadowOf(screen).getResultIntent().getSerializableExtra(LocationPickActivity.INTENT_RESULT) instanceof Address);
	}
}
