/*
 * Checks what the app shows at launch and walks one user through sign-up, a failed log-in, a real
 * log-in and a relaunch, all through AppDriver. setUp builds a new driver for each test and
 * tearDown stops it. Within the second test the steps must run in order, because the relaunch
 * check depends on the log-in just before it.
 */
package com.solrirel.doooer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.solrirel.doooer.ui.activity.LoginActivity;
import com.solrirel.doooer.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * The same account is used for sign-up and both log-ins, so the relaunch sees the user who
	 * logged in.
	 */
	private static final String PHONE = "13800138000";
	private static final String PASSWORD = "secret1";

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
	public void launchWithNoStoredUserReachesLogin() throws Exception {
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
	}

	@Test
	public void registeredUserLogsInToTheFourTabsAndNextLaunchLogsInByItself() throws Exception {
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.signUp(PHONE, PASSWORD);
		assertEquals(PHONE, app.text(R.id.activity_login_ext_account));

		// With a wrong password the user must stay on LoginActivity.
		app.type(R.id.activity_login_ext_password, "wrong-password");
		app.click(R.id.activity_login_btn_login);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return ShadowToast.getLatestToast() != null;
			}
		}));
		// The toast text is read only after waitFor has seen a toast appear.
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof LoginActivity);

		app.logIn(PASSWORD);
		ViewPager tabs = (ViewPager) app.top().findViewById(R.id.activity_main_viewpager);
		// The main screen's pager must hold four pages.
		assertEquals(4, tabs.getAdapter().getCount());

		app.relaunch();
		assertTrue(app.reaches(MainActivity.class));
	}
}
