package com.solrirel.doooer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.ui.activity.LoginActivity;
import com.solrirel.doooer.ui.activity.MainActivity;
import com.solrirel.doooer.ui.activity.RegistActivity;
import com.solrirel.doooer.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app as Android starts it, under Robolectric: the manifest's launcher activity, then every activity the
 * app starts, with results handed back; the backend is the stand-in server on 127.0.0.1.
 */
public class AppDriver {

	public interface Condition {
		boolean met();
	}

	public final StubServer server;
	private final List<Activity> stack = new ArrayList<Activity>();
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();
	private final Map<Activity, ShadowActivity.IntentForResult> results = new HashMap<Activity, ShadowActivity.IntentForResult>();
	private final Map<Activity, Activity> callers = new HashMap<Activity, Activity>();

	public AppDriver() throws Exception {
		server = StubServer.start(0);
		System.setProperty("doooer.api.host", "127.0.0.1");
		System.setProperty("doooer.api.port", String.valueOf(server.getPort()));
	}

	/** Starts the manifest's MAIN/LAUNCHER activity with the launcher's intent. */
	public Activity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
		return start(intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
	}

	/** From the login screen: registers the phone through the registration screen (with the SMS code the server sent). */
	public void signUp(final String phone, String password) throws Exception {
		click(R.id.activity_login_txt_regist);
		assertTrue(reaches(RegistActivity.class));
		type(R.id.activity_regist_phone, phone);
		click(R.id.activity_regist_btn_idycode);
		assertTrue(waitFor(new Condition() {
			public boolean met() {
				return server.smsCode(phone) != null;
			}
		}));
		type(R.id.activity_regist_idycode, server.smsCode(phone));
		type(R.id.activity_regist_password, password);
		type(R.id.activity_regist_repassword, password);
		click(R.id.activity_regist_btn_regist);
		assertTrue(reaches(LoginActivity.class));
	}

	/** From the login screen with the account filled in: logs in and reaches the main screen. */
	public MainActivity logIn(String password) throws Exception {
		type(R.id.activity_login_ext_password, password);
		click(R.id.activity_login_btn_login);
		assertTrue(reaches(MainActivity.class));
		return (MainActivity) top();
	}

	/** Launches the app, registers a new user through it and logs in: the main screen. */
	public MainActivity signIn(String phone, String password) throws Exception {
		launch();
		assertTrue(reaches(LoginActivity.class));
		signUp(phone, password);
		return logIn(password);
	}

	/** Lets the main thread, its timers and the network run until the condition holds (or 20 s pass). */
	public boolean waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
			if (condition.met()) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	/** The screen in front: the last started activity that is not finishing. */
	public Activity top() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (!stack.get(i).isFinishing()) {
				return stack.get(i);
			}
		}
		return null;
	}

	public boolean reaches(final Class<? extends Activity> screen) throws Exception {
		return waitFor(new Condition() {
			public boolean met() {
				return screen.isInstance(top());
			}
		});
	}

	public void type(int viewId, String text) {
		((TextView) top().findViewById(viewId)).setText(text);
	}

	public String text(int viewId) {
		return ((TextView) top().findViewById(viewId)).getText().toString();
	}

	public void click(int viewId) {
		View view = top().findViewById(viewId);
		view.performClick();
	}

	/** Ends the app as its process ends (its screens, their pending messages and the session), then starts it again. */
	public Activity relaunch() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (ActivityController<? extends Activity> controller : controllers) {
			controller.pause().stop().destroy();
		}
		controllers.clear();
		stack.clear();
		Session.release();
		Session.init(RuntimeEnvironment.getApplication());
		return launch();
	}

	/** Opens a screen as another app or a notification would. */
	public Activity startScreen(Intent intent) throws Exception {
		return start(intent);
	}

	public void stop() {
		server.stop();
		Session.release();
	}

	private Activity start(Intent intent) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		controllers.add(controller);
		stack.add(controller.get());
		return controller.get();
	}

	/** Starts what the app asked to start, and hands a finished activity's result to the one that asked for it. */
	private void follow() throws Exception {
		for (Activity child : new ArrayList<Activity>(results.keySet())) {
			if (child.isFinishing()) {
				ShadowActivity.IntentForResult request = results.remove(child);
				shadowOf(callers.remove(child)).receiveResult(request.intent, shadowOf(child).getResultCode(),
						shadowOf(child).getResultIntent());
			}
		}
		Activity caller = top();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			ShadowActivity.IntentForResult request = caller == null ? null
					: shadowOf(caller).getNextStartedActivityForResult();
			Activity child = start(next);
			if (request != null) {
				results.put(child, request);
				callers.put(child, caller);
			}
		}
	}
}
