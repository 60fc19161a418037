/*
 * Robolectric tests of the main screen after login. The first test checks the first-login guide
 * dialog, the bottom tabs moving the ViewPager and their check boxes, and the plus menu opening
 * compose screens. The second creates a pending friend request from a second user directly through
 * the API and expects it as a badge on the dynamic tab.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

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
	public void firstLoginGuideThenTabsSwitchAndThePlusMenuOpensComposeScreens() throws Exception {
		MainActivity main = app.signIn("13600136001", "secret1");
		// the app's theme puts no action bar over the screen's own title bar
		assertNull(main.getActionBar());
		// After a first sign-in, the guide is the latest dialog shown, and its acknowledge button
		// closes it.
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		AppDriver.tap(guide.findViewById(R.id.dialog_user_guider_i_know));
		assertFalse(guide.isShowing());

		ViewPager tabs = (ViewPager) main.findViewById(R.id.activity_main_viewpager);
		app.click(R.id.activity_main_me_llt);
		// Me is page 3 and dynamic is page 1; only the selected tab's check box stays checked.
		assertEquals(3, tabs.getCurrentItem());
		assertTrue(((CheckBox) main.findViewById(R.id.activity_main_me_cbx)).isChecked());
		assertFalse(((CheckBox) main.findViewById(R.id.activity_main_hall_cbx)).isChecked());
		app.click(R.id.activity_main_dynamic_llt);
		assertEquals(1, tabs.getCurrentItem());
		assertFalse(((CheckBox) main.findViewById(R.id.activity_main_me_cbx)).isChecked());

		View menu = main.findViewById(R.id.activity_main_addcontent);
		app.click(R.id.activity_main_guider_add);
		assertEquals(View.VISIBLE, menu.getVisibility());
		app.click(R.id.activity_main_addcontent_scroout);
		// Picking an entry hides the menu, and the compose screen for that entry then opens.
		assertEquals(View.GONE, menu.getVisibility());
		assertTrue(app.reaches(TaskCategoryActivity.class));
		// The category screen is expected to open with this preset title for the entry picked.
		assertEquals("惩罚任务", app.text(R.id.activity_taskcategory_title_name));
		app.click(R.id.activity_taskcategory_cancle);
		assertTrue(app.reaches(MainActivity.class));

		app.click(R.id.activity_main_guider_add);
		app.click(R.id.activity_main_addcontent_lost_found);
		assertTrue(app.reaches(LostAndFoundActivity.class));
	}

	@Test
	public void friendRequestShowsAsBadgeOnTheDynamicTab() throws Exception {
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.signUp("13600136002", "secret1");

		// another user, on another device, asks to be a friend
		app.api("/api/sms/send", "phonenumber", "13600136003", "codeType", "1");
		// The second user registers with the SMS code the server kept for its phone, then searches
		// by the first user's phone to get that user's id.
		app.api("/api/register", "phonenumber", "13600136003", "password", "secret2",
				"identitycode", app.server.smsCode("13600136003"));
		String token = app.api("/api/login", "account", "13600136003", "password", "secret2").getString("token");
		String userId = app.api("/api/user/query", "token", token, "queryParams", "13600136002")
				.getJSONArray("data").getJSONObject(0).getString("userId");
		app.api("/api/user/contacts/create", "token", token, "friendId", userId, "askMessage", "hi");

		// logIn returns the main screen; its badge is waited on until visible and must then show a
		// count of 1.
		MainActivity main = app.logIn("secret1");
		final TextView badge = (TextView) main.findViewById(R.id.activity_main_dynamic_badgeview);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return badge.getVisibility() == View.VISIBLE;
			}
		}));
		assertEquals("1", badge.getText().toString());
	}
}
