/*
 * Tests the task hall and the search screen against the backend reached through AppDriver's api
 * calls. setUp registers a creator and creates two tasks through the API, and each test then signs
 * in as a different number and works the UI. The helpers get the inner ListView of a
 * PullToRefreshListView and force a layout so its rows exist as child views. They also turn a data
 * index into a child. Effects of taps on the server (follow, support, join) are checked by
 * querying the task back with the creator's token, and every wait goes through AppDriver.waitFor.
 */
package com.solrirel.doooer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.CommentActivity;
import com.solrirel.doooer.ui.activity.TaskSearchAndFilterActivity;
import com.braronia.ify.view.ptr.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J07 browse the task hall and act on a card, J08 search tasks. */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {

	private AppDriver app;
	private String creatorToken;
	/**
	 * Id of the task created last, which the hall must list first.
	 */
	private long readingTask;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// Each test signs in with a number other than the creator's.
		creatorToken = app.apiUser("13900000071", "secret1").getString("token");
		createTask("晨跑打卡", "每天早上跑三公里");
		readingTask = createTask("读书计划", "一个月读完两本书");
	}

	@After
	public void tearDown() {
		app.stop();
	}

	private long createTask(String title, String description) throws Exception {
		// The data value is itself JSON text, so it is parsed a second time before taskId is read
		// from taskBaseInfo.
		return JSON.parseObject(app.api("/api/task/create", "token", creatorToken, "title", title, "description", description,
				"category", "1", "type", "3003", "receiveLimit", "0", "numberTotal", "5", "isopenup", "0", "cycleable", "1").getString("data")).getJSONObject("taskBaseInfo").getLongValue("taskId");
	}

	/** The list's rows as shown (header row excluded). */
	private ListView list(int id) {
		// The adapter of this inner list also counts header and footer rows, which rows() and
		// card() correct for.
		return ((PullToRefreshListView) app.top().findViewById(id)).getRefreshableView();
	}

	private AppDriver.Condition rows(final int id, final int count) {
		return new AppDriver.Condition() {
			public boolean met() {
				ListView list = list(id);
				// Measuring and laying out at 480 by 4000 makes the list create child views for
				// its rows, which card() then reads with getChildAt.
				list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
				list.layout(0, 0, 480, 4000);
				// The adapter is null until one is set. Header and footer rows are subtracted so
				// the count equals the number of task cards.
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
			}
		};
	}

	private View card(int id, int index) {
		ListView list = list(id);
		// Children begin at the first visible position and headers come before the data. With one
		// header, first visible 0 and index 0, child 1 is the first card.
		return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
	}

	@Test
	public void hallListsTasksNewestFirstAndFollowFromTheCard() throws Exception {
		app.signIn("13900000072", "secret1");
		// Two rows means both tasks from setUp have loaded.
		assertTrue(app.waitFor(rows(R.id.fragment_hall_prtlistview, 2)));
		View card = card(R.id.fragment_hall_prtlistview, 0);
		// The reading task was created last, so it heads the list.
		assertEquals("读书计划", ((TextView) card.findViewById(R.id.adapter_tasklist_item_type1_title)).getText().toString());

		AppDriver.tap(card.findViewById(R.id.adapter_tasklist_item_type1_follow));
		final TextView followCount = (TextView) card.findViewById(R.id.adapter_tasklist_item_type1_follow_count);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return followCount.getText().toString().contains("1");
			}
		}));
		// Besides the card's count, the server's followerTotal for the reading task must also be
		// 1.
		assertEquals(1, JSON.parseObject(app.api("/api/task/queryid", "token", creatorToken, "taskId", String.valueOf(readingTask))
				.getString("data")).getJSONObject("taskBaseInfo").getIntValue("followerTotal"));
	}

	@Test
	public void searchByKeywordListsOnlyTheMatchingTasks() throws Exception {
		app.signIn("13900000073", "secret1");
		app.click(R.id.fragment_hall_filter);
		assertTrue(app.reaches(TaskSearchAndFilterActivity.class));
		app.type(R.id.act_task_search_and_filter_edt, "读书");
		app.click(R.id.act_task_search_and_filter_finish);
		assertTrue(app.waitFor(rows(R.id.act_task_search_and_filter_prtlistview, 1)));
		assertEquals("读书计划", ((TextView) card(R.id.act_task_search_and_filter_prtlistview, 0)
				.findViewById(R.id.adapter_tasklist_item_type1_title)).getText().toString());
	}

	private JSONObject readingTaskInfo() throws Exception {
		return JSON.parseObject(app.api("/api/task/queryid", "token", creatorToken, "taskId", String.valueOf(readingTask))
				.getString("data")).getJSONObject("taskBaseInfo");
	}

	@Test
	public void cardSupportsJoinsAndOpensTheComments() throws Exception {
		app.signIn("13900000074", "secret1");
		assertTrue(app.waitFor(rows(R.id.fragment_hall_prtlistview, 2)));
		// the hall's own refresh, a second after it opens, has come in
		final ListView hall = list(R.id.fragment_hall_prtlistview);
		// Keeps the first row's item so that a new object in that slot shows the data was
		// replaced.
		final Object loaded = hall.getAdapter().getItem(hall.getHeaderViewsCount());
		// Advances the main looper's clock by one second so the delayed refresh runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return hall.getAdapter().getItem(hall.getHeaderViewsCount()) != loaded;
			}
		}));
		// The card is fetched after the refresh so that it belongs to the reloaded rows.
		View card = card(R.id.fragment_hall_prtlistview, 0);

		AppDriver.tap(card.findViewById(R.id.adapter_tasklist_item_type1_support));
		// Support is given through a dialog, and tapping its image sends it.
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hall_mental_support_img));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				try {
					return readingTaskInfo().getIntValue("supportTotal") == 1;
				} catch (Exception e) {
					// met() declares no checked exception, so the API failure is wrapped.
					throw new IllegalStateException(e);
				}
			}
		}));

		View join = card.findViewById(R.id.adapter_tasklist_item_type1_join);
		// For this user the card's join button is shown.
		assertEquals(View.VISIBLE, join.getVisibility());
		AppDriver.tap(join);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_receive_task_join) != null;
			}
		}));
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_receive_task_join));
		// The join is confirmed through the creator's executer list for the task reaching
		// totalCount 1.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				try {
					return app.api("/api/task/executer/show", "token", creatorToken, "taskId", String.valueOf(readingTask))
							.getIntValue("totalCount") == 1;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}));
		// the hall shows the card as the server now holds it
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// The card is looked up again on each poll instead of reusing the earlier view.
				return ((TextView) card(R.id.fragment_hall_prtlistview, 0).findViewById(R.id.adapter_tasklist_item_type1_container_label))
						.getText().toString().startsWith("执行者 1人");
			}
		}));

		AppDriver.tap(card.findViewById(R.id.adapter_tasklist_item_type1_comment));
		assertTrue(app.reaches(CommentActivity.class));
	}
}
