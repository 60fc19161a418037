package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.braronia.ify.view.ptr.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The Dynamic tab's messages: task invitations, system notices, comment/support messages, friend requests and
 * chat. The counterpart (inviter, commenter, requester) acts through the stand-in server's HTTP API.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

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
	public void invitationToSuperviseIsAgreedFromTaskNotices() throws Exception {
		app.signIn("13700000001", PASSWORD);
		String inviter = counterpart("13700000002");
		createTask(inviter, "Morning run", "supervisorRoles", "[{\"userId\":" + me() + "}]");

		openDynamicEntry(R.id.fragment_dynamic_header_tasknotice);
		assertTrue(app.reaches(TaskNoticeActivity.class));
		((ViewPager) app.top().findViewById(R.id.activity_tasknotice_viewpager)).setCurrentItem(1);
		final View agree = waitForView(R.id.view_noticebar_agree_llt);
		AppDriver.tap(agree);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return notices(inviter).contains("接受了任务「Morning run」的邀请");
			}
		}));
		assertEquals(app.top().getString(R.string.task_supervisor_be_started),
				((TextView) waitForView(R.id.view_noticebar_notice)).getText().toString());
	}

	@Test
	public void invitationToExecuteIsRefusedAndInvitationToJudgeAgreedOpensTheExecutors() throws Exception {
		app.signIn("13700000071", PASSWORD);
		final String inviter = counterpart("13700000072");
		createTask(inviter, "Swim", "executerRoles", "[{\"userId\":" + me() + "}]");
		createTask(inviter, "Cycle", "randomInviteCount", "1");

		openDynamicEntry(R.id.fragment_dynamic_header_tasknotice);
		assertTrue(app.reaches(TaskNoticeActivity.class));
		AppDriver.tap(waitForView(R.id.view_noticebar_refuse_llt));
		assertEquals(app.top().getString(R.string.refuse_to_be_exector),
				((TextView) waitForView(R.id.view_noticebar_notice)).getText().toString());
		assertTrue(notices(inviter).contains("拒绝了任务「Swim」的邀请"));

		((ViewPager) app.top().findViewById(R.id.activity_tasknotice_viewpager)).setCurrentItem(2);
		AppDriver.tap(waitForView(R.id.view_noticebar_agree_llt));
		assertTrue(app.reaches(TaskExecutersExtrasActivity.class));
		assertTrue(notices(inviter).contains("接受了任务「Cycle」的邀请"));
	}

	@Test
	public void agreeingToExecuteWithoutTheDepositOffersARechargeAndLeavesTheInvitationOpen() throws Exception {
		app.signIn("13700000051", PASSWORD);
		createTask(counterpart("13700000052"), "Quit sugar", "category", "2", "onceAmount", "5",
				"executerRoles", "[{\"userId\":" + me() + "}]");

		openDynamicEntry(R.id.fragment_dynamic_header_tasknotice);
		assertTrue(app.reaches(TaskNoticeActivity.class));
		AppDriver.tap(waitForView(R.id.view_noticebar_agree_llt));
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree_to_be_executer_check_commit));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog.isShowing() && dialog.findViewById(R.id.dialog_insufficient_balance_recharge) != null;
			}
		}));
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_insufficient_balance_recharge));
		assertTrue(app.reaches(DoooerWalletRechargeActivity.class));
		assertEquals(1, unhandled(1));
	}

	@Test
	public void systemNoticeListsWhatHappenedAndOpensItsTask() throws Exception {
		app.signIn("13700000011", PASSWORD);
		final long taskId = createTask(myToken(), "Clean the park");
		api(counterpart("13700000012"), "/api/task/receive", "taskId", String.valueOf(taskId));

		openDynamicEntry(R.id.fragment_dynamic_header_sysmsgdynamic);
		assertTrue(app.reaches(SystemNoticeActivity.class));
		TextView content = (TextView) waitForView(R.id.adapter_systemnotice_content);
		assertTrue(content.getText().toString().contains("领取了你的任务「Clean the park」"));
		clickRow(R.id.activity_systemnotice_ptrlistview, content);
		assertTrue(app.reaches(TaskDetailActivity.class));
		assertEquals(taskId, app.top().getIntent().getLongExtra(
				"com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid", 0));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return unhandled(6) == 0;
			}
		}));
	}

	@Test
	public void commentMessageIsRepliedFromCommentSupportMessages() throws Exception {
		app.signIn("13700000021", PASSWORD);
		final long taskId = createTask(myToken(), "Read a book");
		final long commentId = api(counterpart("13700000022"), "/api/comment/task/create", "taskId", String.valueOf(taskId),
				"content", "Which book?").getJSONObject("data").getLongValue("id");

		openDynamicEntry(R.id.fragment_dynamic_header_csmessage);
		assertTrue(app.reaches(CommentSupportMessageActivity.class));
		assertEquals("Which book?", ((TextView) waitForView(R.id.adapter_csmessage_content)).getText().toString());
		AppDriver.tap(waitForView(R.id.adapter_csmessage_comment));
		assertTrue(app.reaches(CommentCreateActivity.class));
		app.type(R.id.activity_commentcreate_edit, "A novel");
		app.click(R.id.activity_commentcreate_commit);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				try {
					String comments = api(myToken(), "/api/comment/task/show", "taskId", String.valueOf(taskId)).getString("data");
					// the reply names the comment it answers
					return comments.contains("A novel") && comments.contains("\"commentParentId\":" + commentId);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}));
	}

	@Test
	public void friendRequestIsAgreedFromContactRequestMessages() throws Exception {
		app.signIn("13700000031", PASSWORD);
		final String requester = counterpart("13700000032");
		api(requester, "/api/user/contacts/create", "friendId", String.valueOf(me()), "askMessage", "Hi, it's Bo");

		openDynamicEntry(R.id.fragment_dynamic_header_friendrequest);
		assertTrue(app.reaches(ContactRequestMessageActivity.class));
		assertEquals("Hi, it's Bo", ((TextView) waitForView(R.id.adapter_comtactrequestmessage_message)).getText().toString());
		AppDriver.tap(waitForView(R.id.view_noticebar_agree_llt));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				try {
					return api(requester, "/api/userfriend/show").getString("data").contains("13700000031");
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}));
	}

	@Test
	public void taskChatRoomSendsAMessageToTheRoom() throws Exception {
		app.signIn("13700000041", PASSWORD);
		long taskId = createTask(myToken(), "Team walk");
		app.startScreen(new Intent(app.top(), TaskDetailActivity.class)
				.putExtra("com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid", taskId));
		assertTrue(app.reaches(TaskDetailActivity.class));
		AppDriver.tap(waitForView(R.id.activity_taskdetail_toolbar_chatroom));
		assertTrue(app.reaches(ChatActivity2.class));
		assertEquals("Team walk", app.text(R.id.activity_chat_title));
		app.type(R.id.view_inputbar_ext_content, "See you at nine");
		app.click(R.id.view_inputbar_btn_send);
		final String roomId = "room" + taskId;
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				EMConversation room = EMClient.getInstance().chatManager().getConversation(roomId);
				return room != null && room.getAllMessages().size() == 1
						&& room.getAllMessages().get(0).status() == EMMessage.Status.SUCCESS;
			}
		}));
		EMConversation room = EMClient.getInstance().chatManager().getConversation(roomId);
		assertEquals("See you at nine", ((EMTextMessageBody) room.getAllMessages().get(0).getBody()).getMessage());
	}

	@Test
	public void oneToOneChatShowsAFriendsMessageAndSendsTheReply() throws Exception {
		JSONObject bo = register("13700000062").getJSONObject("data");
		JSONObject al = register("13700000061");
		String alToken = al.getString("token");
		al = al.getJSONObject("data");
		api(token(bo), "/api/user/contacts/create", "friendId", al.getString("userId"), "askMessage", "Hi");
		api(alToken, "/api/push/user/contacts/update", "state", "1", "pushId", JSON.parseArray(
				api(alToken, "/api/push/show", "pushType", "5").getString("data")).getJSONObject(0).getString("pushId"));
		EMClient.getInstance().login(bo.getString("easeId"), bo.getString("easePwd"), new Done());
		app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return EMClient.getInstance().isLoggedInBefore();
			}
		});
		EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("Lunch today?", al.getString("easeId")));
		shadowOf(Looper.getMainLooper()).idle();
		EMClient.getInstance().logout(true, new Done());

		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.type(R.id.activity_login_ext_account, "13700000061");
		app.logIn(PASSWORD);
		openDynamicEntry(0);
		TextView content = (TextView) waitForView(R.id.adapter_dynamic_content);
		assertEquals("Lunch today?", content.getText().toString());
		// until the user's contacts are loaded the app answers a tap on the conversation with "...": the user taps again
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				if (!(app.top() instanceof ChatActivity2)) {
					app.clickItem("Lunch today?");
				}
				return app.top() instanceof ChatActivity2;
			}
		}));
		assertEquals("Lunch today?", ((TextView) waitForView(R.id.adapter_chat_txt_recv_content_txt)).getText().toString());
		app.type(R.id.view_inputbar_ext_content, "Sure, at noon");
		app.click(R.id.view_inputbar_btn_send);
		final String boId = bo.getString("easeId");
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				EMMessage last = EMClient.getInstance().chatManager().getConversation(boId).getLastMessage();
				return last.status() == EMMessage.Status.SUCCESS
						&& "Sure, at noon".equals(((EMTextMessageBody) last.getBody()).getMessage());
			}
		}));
	}

	// ---------------------------------------------------------------- helpers

	/** The counterpart's IM client callbacks: nothing to do. */
	private static class Done implements EMCallBack {
		public void onSuccess() {
		}

		public void onError(int code, String error) {
		}

		public void onProgress(int progress, String status) {
		}
	}

	private String token(JSONObject user) throws Exception {
		return api(null, "/api/login", "account", user.getString("account"), "password", PASSWORD).getString("token");
	}

	private long me() {
		return Session.getSession().getUser().getParams().userId;
	}

	private String myToken() {
		return Session.getSession().getUser().getTokener().getToken();
	}

	/** A task as the app's task creation sends it: its id. */
	private long createTask(String token, String title, String... more) throws Exception {
		String[] params = {"title", title, "category", "1", "receiveLimit", "0", "numberTotal", "10", "cycleable", "1",
				"receiveLimitPerDay", "0", "everyTaskJudgeNumber", "1", "supervisorType", "0",
				"endtime", String.valueOf(System.currentTimeMillis() + 7 * 24 * 3600000L)};
		String[] all = new String[params.length + more.length];
		System.arraycopy(params, 0, all, 0, params.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		return api(token, "/api/task/create", all).getJSONObject("data").getJSONObject("taskBaseInfo").getLongValue("taskId");
	}

	/** Registers and logs in another user through the server's API: its token. */
	private String counterpart(String phone) throws Exception {
		return register(phone).getString("token");
	}

	/** Registers and logs in a user through the server's API: the login's answer. */
	private JSONObject register(String phone) throws Exception {
		api(null, "/api/sms/send", "phonenumber", phone, "codeType", "1");
		api(null, "/api/register", "phonenumber", phone, "password", PASSWORD, "identitycode", app.server.smsCode(phone));
		return api(null, "/api/login", "account", phone, "password", PASSWORD);
	}

	private String notices(String token) {
		try {
			return api(token, "/api/push/notice/query").getString("data");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private int unhandled(int pushType) {
		try {
			JSONArray counts = JSON.parseArray(api(myToken(), "/api/push/unhander", "targetTypes",
					String.valueOf(pushType)).getString("data"));
			return counts.getJSONObject(0).getIntValue("unHanderCount");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject api(String token, String path, String... params) throws Exception {
		StringBuilder body = new StringBuilder(token == null ? "" : "token=" + token);
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL("https://127.0.0.1:" + app.server.getPort()
				+ "/doooer-api" + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, read);
		}
		JSONObject reply = JSON.parseObject(bytes.toString("UTF-8"));
		assertTrue(reply.toString(), reply.getIntValue("code") == 10000 || reply.getIntValue("code") == 30014);
		if (reply.getString("data") != null && reply.getString("data").startsWith("{")) {
			reply.put("data", JSON.parseObject(reply.getString("data")));
		}
		return reply;
	}

	/** Shows the Dynamic tab and clicks one of its header entries. */
	private void openDynamicEntry(int entryId) throws Exception {
		((ViewPager) app.top().findViewById(R.id.activity_main_viewpager)).setCurrentItem(1);
		if (entryId != 0) {
			AppDriver.tap(waitForView(entryId));
		}
	}

	private View waitForView(final int viewId) throws Exception {
		final View[] found = new View[1];
		assertTrue("no view " + viewId + " in " + app.top(), app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				found[0] = AppDriver.shown(app.top().getWindow().getDecorView(), viewId);
				return found[0] != null;
			}
		}));
		return found[0];
	}

	/** Clicks the row of the list that holds the view. */
	private void clickRow(int listId, View inRow) {
		ListView list = ((PullToRefreshListView) app.top().findViewById(listId)).getRefreshableView();
		View row = inRow;
		while (row.getParent() != list) {
			row = (View) row.getParent();
		}
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}
}
