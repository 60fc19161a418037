/*
 * Each test first creates a reward task through the API as the creator account. It then signs in a
 * fresh phone number, opens that task from the hall's first card and acts on the detail screen.
 * The test checks the screen and also the server's copy of the task, read back through
 * taskOnServer. The driver and the creator's token are made anew in setUp for every test, and the
 * driver is stopped in tearDown. openFromHall only returns once the detail has loaded its
 * taskInfo, so every test may read the header straight away. The helpers succeeds and supportTab
 * hand back conditions that are polled, because each server answer reaches the screen
 * asynchronously.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.braronia.ify.view.ptr.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J14 task detail, J15 follow, J16 join, J18 evidence detail: a counterpart's task seen through the app. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobsTest {

	/**
	 * Every account in these tests, the creator and each signed-in user, is made and logged in
	 * with this one password.
	 */
	private static final String PASSWORD = "secret1";
	/**
	 * One hour in milliseconds, 3600 * 1000 = 3,600,000; the long literal makes the product a
	 * long, which the task's start and end times add to currentTimeMillis.
	 */
	private static final long HOUR = 3600 * 1000L;

	private AppDriver app;
	/**
	 * Token of the account on 13900000001; every task is created, commented on and queried with
	 * it, so it is the task's sponsor.
	 */
	private String creator;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// The creator exists only on the server side; it never signs in to the app.
		creator = app.apiUser("13900000001", PASSWORD).getString("token");
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/** The counterpart creates a public reward task (itself the executer when asked): the task's id. */
	private long createTask(boolean creatorExecutes) throws Exception {
		// Category 1 is the default; only the support test asks for another.
		return createTask(creatorExecutes, 1);
	}

	/**
	 * The start lies an hour in the past and the end 48 hours ahead, so the task is already
	 * running when the user opens it.
	 */
	private long createTask(boolean creatorExecutes, int category) throws Exception {
		JSONObject task = new JSONObject();
		task.put("title", "Run 5 km every morning");
		task.put("description", "Before breakfast, any route");
		task.put("category", category);
		task.put("type", 1001);
		task.put("receiveLimit", 0);
		task.put("cycleable", 1);
		// numberTotal 3 is the count of places that joiningFullTaskShowsWhyAndNoRules reads back
		// from taskReceiveInfo and fills.
		task.put("numberTotal", 3);
		task.put("receiveNumber", 1);
		task.put("everyExeTime", 24);
		task.put("startime", System.currentTimeMillis() - HOUR);
		task.put("endtime", System.currentTimeMillis() + 48 * HOUR);
		task.put("taskRules", JSONArray.parseArray("[{\"severalRule\":1,\"content\":\"Send a photo of the route\"}]"));
		if (creatorExecutes) {
			// With the creator as executer the task starts with exactly one executer, which the
			// "全部1位执行者" checks and the evidence test rely on.
			task.put("executerRoles", JSONArray.parseArray("[{\"self\":true}]"));
		}
		JSONObject answer = app.api("/api/task/create", "token", creator, "data", task.toJSONString());
		// The answer's data field is itself a JSON string, so it is parsed a second time before
		// the id is taken from taskBaseInfo.
		return JSONObject.parseObject(answer.getString("data")).getJSONObject("taskBaseInfo").getLongValue("taskId");
	}

	private JSONObject taskOnServer(long taskId) throws Exception {
		// Reads the task as the creator, so counters such as followerTotal and the executers list
		// can be compared with what the signed-in user did in the app.
		return JSONObject.parseObject(app.api("/api/task/queryid", "token", creator, "taskId", "" + taskId).getString("data"));
	}

	/** Signs in a new user and opens the task from the hall's first card. */
	private TaskDetailActivity openFromHall(String phone) throws Exception {
		// signIn gives the main screen, which the other overload searches for the hall.
		return openFromHall(app.signIn(phone, PASSWORD));
	}

	/** From the main screen, opens the task of the hall's first card. */
	private TaskDetailActivity openFromHall(MainActivity main) throws Exception {
		final ListView hall = ((PullToRefreshListView) main.findViewById(R.id.fragment_hall_prtlistview)).getRefreshableView();
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// Position 1 is treated as the first card, so the list must hold at least two
				// rows, and have them laid out as child views, before item 1 can be clicked.
				return hall.getCount() > 1 && hall.getChildCount() > 1;
			}
		}));
		app.clickItem(hall, 1);
		assertTrue(app.reaches(TaskDetailActivity.class));
		final TaskDetailActivity detail = (TaskDetailActivity) app.top();
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// taskInfo is filled once the detail's load finishes; tests read header texts and
				// adapters only after this.
				return detail.taskInfo != null;
			}
		}));
		return detail;
	}

	/** The app's waiting dialog ends showing its success message. */
	private boolean succeeds(final String message) throws Exception {
		return app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// Only the newest dialog is examined, so a success message from an earlier dialog
				// does not satisfy a later check.
				TextView success = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_simpleuievent_success);
				return success != null && success.getVisibility() == View.VISIBLE && message.equals(success.getText().toString());
			}
		});
	}

	@Test
	public void detailShowsHeaderExecutersAndCommentTab() throws Exception {
		long taskId = createTask(true);
		// The comment is posted before the user opens the task, so the detail loads it and its tab
		// shows a count of 1.
		app.api("/api/comment/task/create", "token", creator, "taskId", "" + taskId, "content", "Who joins me?");

		final TaskDetailActivity detail = openFromHall("13800000014");
		assertEquals("Run 5 km every morning", app.text(R.id.view_taskview_title_txt));
		assertEquals("Before breakfast, any route", app.text(R.id.view_taskview_descrip_content));
		// Matches the nickname the stub server gives at registration: "Doooer" followed by the
		// last four digits of 13900000001, which are 0001.
		assertEquals("Doooer0001", app.text(R.id.view_taskview_sponsor_name));
		// Executers show up after the header, so their count is polled rather than read at once.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return "全部1位执行者".equals(app.text(R.id.view_taskview_executers_see_more));
			}
		}));
		assertEquals("评论 1", app.text(R.id.activity_taskdetail_header_comment));

		// the user scrolls the detail down to its tabs
		ListView list = ((PullToRefreshListView) app.top().findViewById(R.id.activity_taskdetail_prtlistview)).getRefreshableView();
		// The last header's position is its count minus one; selecting it brings the tab row on
		// screen so the click reaches a laid-out view.
		list.setSelection(list.getHeaderViewsCount() - 1);
		app.click(R.id.activity_taskdetail_header_comment);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// The comment list fills asynchronously after the tab switch; its single item must
				// be the creator's comment.
				return detail.commentAdapter.getCount() == 1;
			}
		}));
		assertEquals("Who joins me?", ((CommentEntity) detail.commentAdapter.getItem(0)).getContent());
	}

	@Test
	public void followingTaskListsItAmongFollowed() throws Exception {
		long taskId = createTask(false);
		openFromHall("13800000015");

		app.click(R.id.activity_taskdetail_toolbar_collect);
		// The first tap follows; the server's followerTotal goes from 0 to 1.
		assertTrue(succeeds("关注成功"));
		assertEquals(1, taskOnServer(taskId).getJSONObject("taskBaseInfo").getIntValue("followerTotal"));

		// Back on the main screen, the followed list must now hold exactly this task.
		app.click(R.id.activity_taskdetail_back);
		assertTrue(app.reaches(MainActivity.class));
		app.click(R.id.view_person_info_task_followed);
		assertTrue(app.reaches(TaskFollowedActivity.class));
		final TaskFollowedActivity followed = (TaskFollowedActivity) app.top();
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return followed.adapter.getCount() == 1;
			}
		}));
		assertEquals(taskId, ((TaskItem) followed.adapter.getItem(0)).getTaskBaseInfo().getTaskId().longValue());
	}

	@Test
	public void secondTapOnFollowStopsFollowing() throws Exception {
		long taskId = createTask(false);
		openFromHall("13800000025");

		app.click(R.id.activity_taskdetail_toolbar_collect);
		assertTrue(succeeds("关注成功"));
		// A second tap on the same toolbar button undoes the follow and shows a different message,
		// and the server count drops back to 0.
		app.click(R.id.activity_taskdetail_toolbar_collect);
		assertTrue(succeeds("已取消关注"));
		assertEquals(0, taskOnServer(taskId).getJSONObject("taskBaseInfo").getIntValue("followerTotal"));
	}

	@Test
	public void joiningFullTaskShowsWhyAndNoRules() throws Exception {
		long taskId = createTask(false);
		String other = app.apiUser("13900000002", PASSWORD).getString("token");
		JSONObject task = taskOnServer(taskId);
		// Takes every place: with numberTotal 3, place 0 goes to 13900000002 and places 1 and 2 to
		// new accounts 13900000011 and 13900000012; the creator is not an executer here.
		for (int joined = 0; joined < task.getJSONObject("taskReceiveInfo").getIntValue("numberTotal"); joined++) {
			app.api("/api/task/receive", "token", joined == 0 ? other : app.apiUser("1390000001" + joined, PASSWORD).getString("token"),
					"taskId", "" + taskId);
		}
		openFromHall("13800000026");
		// Clears the dialogs recorded so far, so the null check below only sees dialogs opened by
		// the join tap.
		ShadowDialog.reset();

		app.click(R.id.view_task_rule_join_task);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return "任务名额已满".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		// On a full task the join dialog with the task rules never opens; the toast alone gives
		// the reason.
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void joiningTaskMakesUserItsExecuter() throws Exception {
		long taskId = createTask(false);
		openFromHall("13800000016");

		app.click(R.id.view_task_rule_join_task);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// The join button first opens a dialog; the user becomes an executer only by
				// pressing join inside it.
				return ShadowDialog.getLatestDialog() != null
						&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_receive_task_join) != null;
			}
		}));
		app.clickInDialog(R.id.dialog_receive_task_join);
		assertTrue(succeeds("已加入任务"));
		// After joining, the join button is hidden.
		assertEquals(View.GONE, app.top().findViewById(R.id.view_task_rule_join_task).getVisibility());
		JSONArray executers = taskOnServer(taskId).getJSONObject("taskExecutorInfo").getJSONArray("executers");
		assertEquals(1, executers.size());
		// The only executer on the server is the user signed in to the app.
		assertEquals(Session.getSession().getUser().getParams().userId, executers.getJSONObject(0).getLongValue("userId"));
	}

	@Test
	public void executersEvidenceOpensFromTaskDetail() throws Exception {
		long taskId = createTask(true);
		// The creator's own executer record supplies the executersId the evidence is filed under.
		long executersId = taskOnServer(taskId).getJSONObject("taskExecutorInfo").getJSONArray("executers")
				.getJSONObject(0).getLongValue("executersId");
		app.api("/api/evidence/create", "token", creator, "taskId", "" + taskId, "executersId", "" + executersId,
				"content", "Ran 5.2 km along the river");
		openFromHall("13800000018");
		// the user waits for the executers to show
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return "全部1位执行者".equals(app.text(R.id.view_taskview_executers_see_more));
			}
		}));
		// Tapping "全部1位执行者" opens the evidence detail, which must list the creator's evidence.
		app.click(R.id.view_taskview_executers_see_more);
		assertTrue(app.reaches(EvidenceDetailActivity.class));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// scrolled down to the last row, as a person would
				PullToRefreshListView list = (PullToRefreshListView) app.top().findViewById(R.id.fragment_evidencedetail_ptrlistview);
				if (list == null) {
					// The evidence fragment may not have built its list yet; false keeps the wait
					// polling.
					return false;
				}
				ListView evidences = list.getRefreshableView();
				// Rows exist as views only while on screen, so selecting the last row lets
				// findViewById reach the newest evidence's text.
				evidences.setSelection(evidences.getCount() - 1);
				TextView content = (TextView) app.top().findViewById(R.id.adapter_evidence_detail_evidence_content);
				return content != null && "Ran 5.2 km along the river".equals(content.getText().toString());
			}
		}));
	}

	/** The detail's support tab, the one on the list's header and its sticky copy, shows the text. */
	private AppDriver.Condition supportTab(final String text) {
		return new AppDriver.Condition() {
			public boolean met() {
				return text.equals(app.text(R.id.activity_taskdetail_header_support));
			}
		};
	}

	@Test
	public void supportsFromTheDetailCountOnItsTabAfterComingBack() throws Exception {
		// money support is offered on a punishment task (category 2) until it ends
		createTask(false, 2);
		// Gives this account a wallet; the 135790 passed here is the pay password typed on the
		// keyboard further down.
		app.wallet(app.apiUser("13800000019", PASSWORD).getString("token"), "13800000019", PASSWORD, "20", "135790");
		// The main screen is kept so its hall can be checked again after leaving the detail.
		MainActivity main = app.logIn("13800000019", PASSWORD);
		openFromHall(main);
		app.click(R.id.activity_taskdetail_toolbar_support);
		// The first support is picked by its image in the dialog; no amount or password is asked,
		// and the tab goes to 1.
		app.clickInDialog(R.id.dialog_hall_mental_support_img);
		assertTrue(app.waitFor(supportTab("支持 1")));
		// The count must survive leaving the detail and coming back to it, not only the first
		// display.
		app.comeBack();
		assertTrue(app.waitFor(supportTab("支持 1")));

		app.click(R.id.activity_taskdetail_toolbar_support);
		// The second support is a money one of 5, confirmed with the pay password on the keyboard
		// dialog.
		app.typeInDialog(R.id.dialog_hall_support_edt_amount, "5");
		app.clickInDialog(R.id.dialog_hall_support_commit);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.dialog() != null && app.dialog().findViewById(R.id.dialog_pwdinput_keyboard_view) != null;
			}
		}));
		KeyboardPwdInputView keyboard = (KeyboardPwdInputView) app.dialog().findViewById(R.id.dialog_pwdinput_keyboard_view);
		for (char digit : "135790".toCharArray()) {
			// digit - '0' turns the character into its key number, e.g. '7' gives 7, as the
			// keyboard's onKey expects.
			keyboard.onKey(digit - '0');
		}
		assertTrue(app.waitFor(supportTab("支持 2")));
		app.comeBack();
		assertTrue(app.waitFor(supportTab("支持 2")));

		app.click(R.id.activity_taskdetail_back);
		assertTrue(app.reaches(MainActivity.class));
		final ListView hall = ((PullToRefreshListView) main.findViewById(R.id.fragment_hall_prtlistview)).getRefreshableView();
		// The hall card at position 1, the task's first card, must show both supports.
		assertTrue("the hall's first card counts the supports", app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return "2".equals(((TextView) hall.getChildAt(1).findViewById(R.id.adapter_tasklist_item_type1_support_count))
						.getText().toString());
			}
		}));
	}
}
