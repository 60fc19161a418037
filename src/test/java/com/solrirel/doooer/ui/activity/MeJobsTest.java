/*
 * Robolectric tests of the Me tab, profile editing and the user's own task lists. Data is seeded
 * on the server through app.api, the screens are driven with AppDriver, and results are read back
 * from the server. shows and listShows turn a view's text or a list item into conditions for
 * app.waitFor.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab (J32), the own profile (J33) and the own tasks (J34). */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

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

	/**
	 * Met when the view's current text equals the given text exactly.
	 */
	private AppDriver.Condition shows(final int viewId, final String text) {
		return new AppDriver.Condition() {
			public boolean met() {
				return app.text(viewId).equals(text);
			}
		};
	}

	private AppDriver.Condition listShows(final String text) {
		return new AppDriver.Condition() {
			public boolean met() {
				return app.item(text) != null;
			}
		};
	}

	@Test
	public void meTabCountsTheOwnTasksAndItsRowsListThem() throws Exception {
		JSONObject user = app.apiUser("13300000200", PASSWORD);
		// One task where the creator is also executer and supervisor, so it counts in the created,
		// executed and supervised rows alike.
		app.api("/api/task/create", "token", user.getString("token"), "title", "Morning run", "receiveLimit", "1",
				"executerRoles", "[{\"self\":true}]", "supervisorRoles", "[{\"self\":true}]");
		app.logIn("13300000200", PASSWORD);
		assertEquals("Doooer0200", app.text(R.id.view_person_info_username));
		assertTrue(app.waitFor(shows(R.id.view_person_info_task_created_tv, "1")));
		// The executed and supervised rows are expected in this exact text, with counts 1 and 0.
		assertEquals("进行中 1 / 已结束 0", app.text(R.id.view_person_info_task_executed_tv));
		assertEquals("进行中 1 / 已结束 0", app.text(R.id.view_person_info_task_supervised_tv));

		app.click(R.id.view_person_info_task_created);
		assertTrue(app.reaches(TaskCreatedActivity.class));
		assertTrue(app.waitFor(listShows("Morning run")));
		app.click(R.id.activity_taskcreated_back);
		assertTrue(app.reaches(MainActivity.class));

		app.click(R.id.view_person_info_task_executed);
		assertTrue(app.reaches(TaskExecutedActivity.class));
		assertTrue(app.waitFor(listShows("Morning run")));
		app.click(R.id.activity_taskexecuted_back);
		assertTrue(app.reaches(MainActivity.class));

		app.click(R.id.view_person_info_task_supervised);
		assertTrue(app.reaches(TaskSupervisedActivity.class));
		assertTrue(app.waitFor(listShows("Morning run")));
	}

	@Test
	public void editedProfileIsSavedAndShownOnTheMeTab() throws Exception {
		app.signIn("13300000210", PASSWORD);
		// Sex is set to 2 on the server before the edit screen loads.
		app.api("/api/user/baseinfo/update", "token", app.token(), "data", "{\"userExtend\":{\"sex\":2}}");
		app.click(R.id.fragment_person_info_edit);
		assertTrue(app.reaches(UserInfoActivity.class));
		assertTrue(app.waitFor(shows(R.id.view_userinfo_username, "Doooer0210")));
		app.click(R.id.activity_userinfo_add);
		assertTrue(app.reaches(EditUserInfoActivity.class));
		app.type(R.id.view_edituserinfo_nickname_edt, "Runner Li");
		app.click(R.id.view_edituserinfo_occupation_llt);
		assertTrue(app.reaches(OccupationActivity.class));
		// Waiting on clickItem both waits for the occupation list and picks this entry; the server
		// is later expected to store it as occupationIds 3.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.clickItem("教师/培训");
			}
		}));
		app.click(R.id.activity_occupation_commit);
		assertTrue(app.reaches(EditUserInfoActivity.class));
		app.click(R.id.activity_edituserinfo_commit);
		assertTrue(app.reaches(UserInfoActivity.class));
		assertTrue(app.waitFor(shows(R.id.view_userinfo_username, "Runner Li")));

		// Here the data field is read as JSON text and parsed into an object.
		JSONObject saved = JSONObject.parseObject(app.api("/api/user/baseinfo", "token", app.token()).getString("data"));
		assertEquals("Runner Li", saved.getString("nickname"));
		assertEquals("3", saved.getJSONObject("userExtend").getString("occupationIds"));
		assertEquals("the sex not edited is kept", 2, saved.getJSONObject("userExtend").getIntValue("sex"));
		// The arrow goes back to the main screen, whose Me tab must now show the new nickname.
		app.click(R.id.activity_userinfo_arrowview);
		assertTrue(app.reaches(MainActivity.class));
		assertTrue(app.waitFor(shows(R.id.view_person_info_username, "Runner Li")));
	}
}
