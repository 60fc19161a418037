/*
 * Robolectric tests drive the app through AppDriver for three account flows: resetting a forgotten
 * password with an SMS code, filling in a new user's profile through a picker, and recovering from
 * a token that a second login has replaced. Each test builds a fresh AppDriver in setUp and stops
 * it in tearDown, so tests share no driver state. Server-side values are read straight through
 * app.server and app.api, not through the screens.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void forgottenPasswordIsResetBySmsCodeThenTheNewOneLogsIn() throws Exception {
		// The same number signs up, requests the SMS code and reads that code back from
		// app.server, so all three steps must use it.
		final String phone = "13700137001";
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.signUp(phone, "secret1");

		app.click(R.id.activity_login_txt_mispwd);
		assertTrue(app.reaches(ForgetPwdActivity.class));
		app.type(R.id.activity_forget_pwd_phone, phone);
		app.click(R.id.activity_forget_pwd_btn_idycode);
		// The code is typed only after the server has recorded one for this phone, because smsCode
		// returns null until then.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.server.smsCode(phone) != null;
			}
		}));
		app.type(R.id.activity_forget_pwd_idycode, app.server.smsCode(phone));
		app.type(R.id.activity_forget_pwd_password, "newpass2");
		app.type(R.id.activity_forget_pwd_repassword, "newpass2");
		app.click(R.id.activity_forget_pwd_btn_regist);

		assertTrue(app.reaches(LoginActivity.class));
		// Back on the login screen, the account and the new password are expected to be filled in
		// already, so the login click that follows needs no typing.
		assertEquals(phone, app.text(R.id.activity_login_ext_account));
		assertEquals("newpass2", app.text(R.id.activity_login_ext_password));
		app.click(R.id.activity_login_btn_login);
		assertTrue(app.reaches(MainActivity.class));
	}

	@Test
	public void newUserFillsInProfileWithAPickerAndTheServerKeepsIt() throws Exception {
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.signUp("13700137002", "secret1");
		app.type(R.id.activity_login_ext_password, "secret1");
		app.click(R.id.activity_login_btn_login);
		assertTrue(app.reaches(FillUserInfoActivity.class));
		app.type(R.id.view_filluserinfo_nickname_edt, "Lily");
		app.click(R.id.view_filluserinfo_gender_llt);
		// Submitting the picker at once keeps its first option, which the test expects to show as
		// this gender text and to be stored on the server as sex 1.
		pickFirstOptions();
		assertEquals("男", app.text(R.id.view_filluserinfo_gender_tv));
		app.click(R.id.activity_filluserinfo_commit);

		assertTrue(app.reaches(MainActivity.class));
		// A direct API login supplies a fresh token for reading back the profile the app saved.
		String token = app.api("/api/login", "account", "13700137002", "password", "secret1").getString("token");
		JSONObject user = app.api("/api/user/baseinfo", "token", token).getJSONObject("data");
		assertEquals("Lily", user.getString("nickname"));
		assertEquals(1, user.getJSONObject("userExtend").getIntValue("sex"));
	}

	@Test
	public void expiredSessionReopensLoginAndTheUserLogsInAgain() throws Exception {
		app.signIn("13700137003", "secret1");
		// the main screen's first second passes (the hall's own refresh), as it does for a person
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// the same account logs in on another device: the app's token is no longer valid
		app.api("/api/login", "account", "13700137003", "password", "secret1");
		// The app comes back to the foreground only after the API login above has replaced its
		// token, so it is expected to drop the session and reopen login.
		app.comeBack();

		assertTrue(app.reaches(LoginActivity.class));
		// The session's user is cleared, but the account field keeps the phone, so logIn needs
		// only the password.
		assertNull(Session.getSession().getUser());
		assertEquals("13700137003", app.text(R.id.activity_login_ext_account));
		app.logIn("secret1");
	}

	private void pickFirstOptions() {
		// The picker is found as the latest popup window the application has shown, so it must be
		// the one just opened by the gender row click.
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		AppDriver.tap(picker.getContentView().findViewById(R.id.btnSubmit));
	}
}
