package com.solrirel.doooer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braronia.ify.request.RequestWorker;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.ui.activity.FillUserInfoActivity;
import com.solrirel.doooer.ui.activity.LoginActivity;
import com.solrirel.doooer.ui.activity.MainActivity;
import com.solrirel.doooer.ui.activity.RegistActivity;
import com.solrirel.doooer.ui.fragment.PhoneContactsPickFragment;
import com.solrirel.doooer.ui.helper.ContactsLoaderHolder;
import com.solrirel.doooer.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
	/** Screens covered by a later one (stopped), with their controllers: resumed when they come to the front again. */
	private final Map<Activity, ActivityController<? extends Activity>> stopped = new HashMap<Activity, ActivityController<? extends Activity>>();

	public AppDriver() throws Exception {
		server = StubServer.start(0);
		// the IM stand-in (an in-process IM server) starts empty with each run, as the backend stand-in does
		java.lang.reflect.Field im = com.hyphenate.chat.EMClient.class.getDeclaredField("instance");
		im.setAccessible(true);
		im.set(null, null);
		// the phone's contacts are read once in the app's process: each run reads them anew
		set(ContactsLoaderHolder.class, ContactsLoaderHolder.getLoader(), "contacts", null);
		set(ContactsLoaderHolder.class, ContactsLoaderHolder.getLoader(), "loading", false);
		set(ContactsLoaderHolder.class, ContactsLoaderHolder.getLoader(), "listeners", new ArrayList<Object>());
		set(PhoneContactsPickFragment.class, null, "contactList", null);
		System.setProperty("doooer.api.host", "127.0.0.1");
		System.setProperty("doooer.api.port", String.valueOf(server.getPort()));
		// the device trusts the stand-in's self-signed certificate
		javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(StubServer.sslContext().getSocketFactory());
	}

	private static void set(Class<?> owner, Object target, String field, Object value) throws Exception {
		java.lang.reflect.Field f = owner.getDeclaredField(field);
		f.setAccessible(true);
		f.set(target, value);
	}

	/** The phone's address book (the host's contacts provider) holds these contacts, as name, number, name, number…: before launch. */
	public void phoneContacts(String... namesAndNumbers) {
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY).namesAndNumbers = Arrays.asList(namesAndNumbers);
	}

	/** The contacts provider: the people (Contacts: ids 1, 2…) and a person's number (Phone, by contact_id=…). */
	public static class PhoneBook extends ReadOnlyProvider {
		List<String> namesAndNumbers;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			boolean phones = uri.equals(Phone.CONTENT_URI);
			MatrixCursor cursor = new MatrixCursor(phones ? new String[] {Phone.CONTACT_ID, Phone.NUMBER}
					: new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
			for (int i = 0; i < namesAndNumbers.size(); i += 2) {
				long id = i / 2 + 1;
				if (!phones) {
					cursor.addRow(new Object[] {id, namesAndNumbers.get(i), 1});
				} else if (selection.equals(Phone.CONTACT_ID + "=" + id)) {
					cursor.addRow(new Object[] {id, namesAndNumbers.get(i + 1)});
				}
			}
			return cursor;
		}
	}

	/** A host's provider that is only read: its queries are the subclass's, the rest changes nothing. */
	public abstract static class ReadOnlyProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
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

	/** From the login screen with the account filled in: logs in and reaches the main screen (a new user skips filling in the profile). */
	public MainActivity logIn(String password) throws Exception {
		type(R.id.activity_login_ext_password, password);
		click(R.id.activity_login_btn_login);
		assertTrue(waitFor(new Condition() {
			public boolean met() {
				return top() instanceof MainActivity || top() instanceof FillUserInfoActivity;
			}
		}));
		if (top() instanceof FillUserInfoActivity) {
			click(R.id.activity_filluserinfo_cancle);
		}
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

	/**
	 * Lets the main thread, its timers and the network run until the condition holds (or 20 s pass); the screen in
	 * front is drawn as the display would, which runs its view animations.
	 */
	public boolean waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
			draw();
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
		View shown = shown(top().getWindow().getDecorView(), viewId);
		tap(shown != null ? shown : top().findViewById(viewId));
	}

	/** The first view with the id that is on the screen (a screen may hold a hidden twin of it, as a sticky header). */
	public static View shown(View view, int viewId) {
		if (view.getId() == viewId && view.isShown()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = shown(((ViewGroup) view).getChildAt(i), viewId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps a view as a finger does: only one shown with a width and a height on the laid-out screen (waited for 2 s). */
	public static void tap(View view) {
		for (int frame = 0; frame == 0 || frame < 100 && !(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0); frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the screen's next frame lays it out
		}
		assertTrue("no size to tap: " + view.getResources().getResourceEntryName(view.getId()) + " (shown " + view.isShown() + ", "
				+ view.getWidth() + "x" + view.getHeight() + ")",
				view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
		assertTrue("beyond the screen: " + view.getResources().getResourceEntryName(view.getId()), withinParents(view));
		view.performClick();
	}

	/** Types on the pay keyboard as a finger does: for each digit, taps the key that shows it. */
	public static void payKeys(View keyboard, String digits) {
		for (char digit : digits.toCharArray()) {
			View key = key(keyboard, String.valueOf(digit));
			assertTrue("no key shows " + digit, key != null);
			tap(key);
		}
	}

	private static View key(View view, String digit) {
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View child = ((ViewGroup) view).getChildAt(i);
			View found = child instanceof TextView && digit.equals(((TextView) child).getText().toString())
					? ((ViewGroup) view).getChildAt(0) : key(child, digit);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Whether the view lies within each parent's bounds up to the window, as a finger reaches it; a parent that scrolls
	 * or pages (a ScrollView, a list, a ViewPager) may hold it out of sight.
	 */
	private static boolean withinParents(View view) {
		for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
			ViewGroup parent = (ViewGroup) child.getParent();
			boolean scrolls = parent instanceof ScrollView || parent instanceof HorizontalScrollView
					|| parent instanceof AdapterView || parent instanceof ViewPager;
			if (!scrolls && (child.getRight() <= 0 || child.getBottom() <= 0 || child.getLeft() >= parent.getWidth()
					|| child.getTop() >= parent.getHeight())) {
				return false;
			}
		}
		return true;
	}

	/** Taps a row of a list as a person would (position counts the list's header views). */
	public void clickItem(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The user leaves the app and comes back to it: the screen in front pauses and resumes. */
	public void comeBack() {
		for (ActivityController<? extends Activity> controller : controllers) {
			if (controller.get() == top()) {
				controller.pause().resume();
			}
		}
	}

	/** Calls the stand-in server as another device would: a form POST, answered by the app's envelope. */
	public JSONObject api(String path, String... namesAndValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
					.append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL("https://127.0.0.1:" + server.getPort()
				+ "/doooer-api" + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) != -1;) {
			body.write(buffer, 0, read);
		}
		in.close();
		return JSON.parseObject(body.toString("UTF-8"));
	}

	/** The dialog in front (the last one shown and still showing). */
	public android.app.Dialog dialog() {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Types into a view of the dialog in front. */
	public void dialogType(int viewId, String text) {
		((TextView) dialog().findViewById(viewId)).setText(text);
	}

	public void dialogClick(int viewId) {
		tap(dialog().findViewById(viewId));
	}

	/** Clicks a view of the popup window in front. */
	public void popupClick(int viewId) {
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(viewId));
	}

	/** Calls the backend as the signed-in user (the stand-in's HTTP API, form parameters): the answer's data. */
	public String call(String path, String... params) throws Exception {
		StringBuilder body = new StringBuilder("token=" + Session.getSession().getUser().getTokener().getToken());
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL("https://127.0.0.1:"
				+ server.getPort() + "/doooer-api" + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
		String answer = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		return com.alibaba.fastjson.JSON.parseObject(answer).getString("data");
	}

	/** Ends the app as its process ends (its screens, their pending messages and the session), then starts it again. */
	public Activity relaunch() throws Exception {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		endTask();
		Session.release();
		Session.init(RuntimeEnvironment.getApplication());
		return launch();
	}

	/** Opens a screen as the app's own jump would, with the given intent (its class and extras). */
	public Activity startScreen(Intent intent) throws Exception {
		return start(intent);
	}

	/** A user registered and logged in through the HTTP API (a counterpart): its user info and "token". */
	public JSONObject apiUser(String phone, String password) throws Exception {
		api("/api/sms/send", "phonenumber", phone, "codeType", "1");
		api("/api/register", "phonenumber", phone, "password", password, "identitycode", server.smsCode(phone));
		JSONObject login = api("/api/login", "account", phone, "password", password);
		JSONObject user = JSON.parseObject(login.getString("data"));
		user.put("token", login.getString("token"));
		return user;
	}

	/** The user of the token sets a pay password and recharges (the payment service confirms it), through the server. */
	public void wallet(String token, String phone, String password, String amount, String payPassword) throws Exception {
		String payToken = JSON.parseObject(api("/api/user/login/pwd/vaildate", "token", token, "password", password)
				.getString("data")).getString("payToken");
		api("/api/sms/send", "token", token, "phonenumber", phone, "codeType", "2");
		api("/api/sms/code/validate", "token", token, "codeType", "2", "smsCode", server.smsCode(phone));
		assertEquals(10000, api("/api/user/pay/pwd/create", "token", token, "payToken", payToken, "password", payPassword)
				.getIntValue("code"));
		assertTrue(server.payOrder(JSON.parseObject(api("/api/pay/user/recharge", "token", token, "amount", amount,
				"payType", "1").getString("data")).getString("orderNo")));
	}

	/** Logs an existing user in through the app's login screen (from launch): the main screen. */
	public MainActivity logIn(String phone, String password) throws Exception {
		launch();
		assertTrue(reaches(LoginActivity.class));
		type(R.id.activity_login_ext_account, phone);
		return logIn(password);
	}

	/** Clicks a view of the last shown popup window. */
	public void clickInPopup(int viewId) {
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(viewId));
	}

	/** The signed-in user's token, to read that user's state through the server's API. */
	public String token() {
		return Session.getSession().getUser().getTokener().getToken();
	}

	public void typeInDialog(int viewId, String text) {
		((TextView) ShadowDialog.getLatestDialog().findViewById(viewId)).setText(text);
	}

	/** Clicks a view of the last shown dialog. */
	public void clickInDialog(int viewId) {
		tap(ShadowDialog.getLatestDialog().findViewById(viewId));
	}

	/** The row of a list on the screen in front that shows the text, or null. */
	public View item(String text) {
		shadowOf(Looper.getMainLooper()).idle();
		return item(top().getWindow().getDecorView(), text);
	}

	/** Taps the row of a list on the screen in front that shows the text; false when none does. */
	public boolean clickItem(String text) {
		View row = item(text);
		if (row == null) {
			return false;
		}
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		return true;
	}

	private static View item(View view, String text) {
		if (view instanceof ViewGroup && view.isShown()) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = ((ViewGroup) view).getChildAt(i);
				View found = view instanceof AdapterView && holds(child, text) ? child : item(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Whether the view, or one inside it, shows the text. */
	public static boolean holds(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (holds(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Lets the requests the app's screens sent answer (an answer that came later would run in the next test's start,
	 * before its session), then ends the screens (so nothing of theirs runs on into the next test), the server and
	 * the session.
	 */
	public void stop() {
		try {
			java.lang.reflect.Field executor = RequestWorker.class.getDeclaredField("executor");
			executor.setAccessible(true);
			java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor) executor
					.get(DataManager.getInstance().getRequestContext().getRequestWorker());
			for (int quiet = 0, i = 0; quiet < 2 && i < 500; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				quiet = requests.getActiveCount() > 0 || !requests.getQueue().isEmpty() ? 0 : quiet + 1;
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		endTask();
		server.stop();
		Session.release();
	}

	/** Ends every screen of the task, as the app's end does. */
	private void endTask() {
		for (ActivityController<? extends Activity> controller : controllers) {
			if (stopped.containsKey(controller.get())) {
				controller.destroy();
			} else {
				controller.pause().stop().destroy();
			}
		}
		controllers.clear();
		stack.clear();
		stopped.clear();
		results.clear();
		callers.clear();
	}

	private Activity start(Intent intent) throws Exception {
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
			for (Activity activity : stack) {
				activity.finish();
			}
		}
		Activity covered = top();
		if (covered != null) {
			ActivityController<? extends Activity> coveredController = controllers.get(stack.indexOf(covered));
			coveredController.pause().stop();
			stopped.put(covered, coveredController);
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		controllers.add(controller);
		stack.add(controller.get());
		return controller.get();
	}

	private void draw() {
		View screen = top() == null ? null : top().getWindow().getDecorView();
		if (screen != null && screen.getWidth() > 0 && screen.getHeight() > 0) {
			screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		}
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
		if (caller != null && stopped.containsKey(caller)) {
			stopped.remove(caller).restart().resume();
		}
		// Robolectric hands started activities back last first: start them in the order the app started them
		List<Intent> started = new ArrayList<Intent>();
		List<ShadowActivity.IntentForResult> requests = new ArrayList<ShadowActivity.IntentForResult>();
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			started.add(0, next);
			requests.add(0, caller == null ? null : shadowOf(caller).getNextStartedActivityForResult());
		}
		for (int i = 0; i < started.size(); i++) {
			Intent next = started.get(i);
			if (next.getComponent() != null && caller != null && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
					&& caller.getClass().getName().equals(next.getComponent().getClassName())) {
				controllers.get(stack.indexOf(caller)).newIntent(next);
			} else if (next.getComponent() != null) {
				Activity child = start(next);
				if (requests.get(i) != null && requests.get(i).requestCode >= 0) {
					results.put(child, requests.get(i));
					callers.put(child, caller);
				}
			}
		}
	}
}
