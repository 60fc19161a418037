/*
 * Drives the app under Robolectric to check how a signed-in user takes part in a task made by a
 * second user. The flows covered are comments, mental and money support, a supervisor's vote,
 * complaint and appeal, sharing, and uploading evidence. Each test signs the app's user in through
 * AppDriver, then calls createTask, which registers the counterpart over the HTTP API and stores
 * creatorToken and taskId for the later helpers. Screens are started or tapped through AppDriver,
 * and results are checked both on screen and on the server through api. The server's JSON envelope
 * carries its payload as a string under data, which the helpers parse a second time. Asynchronous
 * loads are awaited with AppDriver.Condition polls.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Taking part in a task: evidence, comments, support, judging, appeal and complaint, sharing (J19-J24). */
@RunWith(RobolectricTestRunner.class)
public class ParticipationJobsTest {

	/**
	 * Login password shared by the app's user and every counterpart that createTask registers.
	 */
	private static final String PASSWORD = "secret1";

	private AppDriver app;
	/** The counterpart: a second user who creates the task, known to the server only. */
	private String creatorToken;
	/**
	 * Set by createTask and replaced by a test that creates its own task; every task helper below
	 * sends it as the taskId field.
	 */
	private long taskId;

	@Before
	public void setUp() throws Exception {
		// Each test gets its own driver, which tearDown stops.
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void commentReplyAndDeleteOwnComment() throws Exception {
		app.signIn("13500000001", PASSWORD);
		createTask("13500000002");
		// Seeded on the server so the comment list opens with exactly one row.
		api(creatorToken, "/api/comment/task/create", "taskId", taskId, "content", "who joins?");
		final ListView list = open(new Intent(app.top(), CommentActivity.class).putExtra(CommentActivity.EXTRA_TASK_ID, taskId));
		assertTrue(app.waitFor(adapterCount(list, 1)));

		app.click(R.id.activity_comment_add);
		assertTrue(app.reaches(CommentCreateActivity.class));
		app.type(R.id.activity_commentcreate_edit, "count me in");
		app.click(R.id.activity_commentcreate_commit);
		assertTrue(app.reaches(CommentActivity.class));
		assertTrue(app.waitFor(adapterCount(list, 2)));

		// The server lists comments newest first (index 0 below is the latest), so after two
		// comments the row at headers + 1 is the creator's. Tapping it opens a reply, which is why
		// the stored reply's targetId must be the creator's user id.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertTrue(app.reaches(CommentCreateActivity.class));
		// Text is appended to whatever the reply field already holds, yet the server stores only
		// "me too", so any prefilled text is not sent with the content.
		app.type(R.id.activity_commentcreate_edit, app.text(R.id.activity_commentcreate_edit) + "me too");
		app.click(R.id.activity_commentcreate_commit);
		assertTrue(app.reaches(CommentActivity.class));
		assertTrue(app.waitFor(adapterCount(list, 3)));
		JSONArray comments = data(api(creatorToken, "/api/comment/task/show", "taskId", taskId));
		assertEquals("me too", comments.getJSONObject(0).getString("content"));
		assertEquals(userId(creatorToken), comments.getJSONObject(0).getLongValue("targetId"));
		assertEquals("count me in", comments.getJSONObject(1).getString("content"));

		// The first data row is the user's own newest comment; long-pressing it opens the delete
		// dialog, and both the list and the server drop back to two comments.
		list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		AppDriver.tap(dialog.findViewById(R.id.dialog_comment_delete_ok));
		assertTrue(app.waitFor(adapterCount(list, 2)));
		assertEquals(2, data(api(creatorToken, "/api/comment/task/show", "taskId", taskId)).size());
	}

	@Test
	public void mentalSupportThenMoneySupportAfterAWrongPayPassword() throws Exception {
		app.signIn("13500000003", PASSWORD);
		createTask("13500000004");
		// The balances asserted at the end (15 left, 5 to the creator) show that the wallet starts
		// at 20, and 135790 is the pay password the keyboard accepts later.
		app.wallet(appToken(), "13500000003", PASSWORD, "20", "135790");
		// The praise list is started directly with its extras, the end time set one hour (3600000
		// ms) ahead.
		app.startScreen(new Intent(app.top(), PraiseListActivity.class).putExtra(PraiseListActivity.INTENT_TASKID, taskId)
				.putExtra(PraiseListActivity.INTENT_END_TIME, System.currentTimeMillis() + 3600000L)
				.putExtra(PraiseListActivity.INTENT_JUDGE_STATE, 1));

		app.click(R.id.activity_praise_list_add);
		// Mental support needs no password and moves no money, so one support appears on the
		// server and the balance stays at 20.
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hall_mental_support_img));
		assertTrue(app.waitFor(supports(1)));

		app.click(R.id.activity_praise_list_add);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.dialog_hall_support_edt_amount)).setText("5");
		((TextView) dialog.findViewById(R.id.dialog_hall_support_edt_words)).setText("go go");
		AppDriver.tap(dialog.findViewById(R.id.dialog_hall_support_commit));
		// Committing the money support opens the pay-password dialog asynchronously, so the test
		// polls until its keyboard view exists.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return ShadowDialog.getLatestDialog() != null
						&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pwdinput_keyboard_view) != null;
			}
		}));
		final KeyboardPwdInputView keyboard = (KeyboardPwdInputView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.dialog_pwdinput_keyboard_view);
		// A wrong password leaves the dialog open with a prompt naming the tries left, and the
		// server still holds only the mental support.
		AppDriver.payKeys(keyboard.findViewById(R.id.view_doooer_pay_pwd_check_keyboard_view), "111111");
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return "支付密码错误，还可以再试4次".equals(((TextView) keyboard.findViewById(R.id.view_doooer_pay_pwd_check_prompt))
						.getText().toString());
			}
		}));
		assertEquals(1, data(api(creatorToken, "/api/support/show", "taskId", taskId)).size());
		AppDriver.payKeys(keyboard.findViewById(R.id.view_doooer_pay_pwd_check_keyboard_view), "135790");
		assertTrue(app.waitFor(supports(2)));
		// Index 0 is the newest support, the money one: type 2, with the words and amount typed in
		// the dialog.
		JSONObject money = data(api(creatorToken, "/api/support/show", "taskId", taskId)).getJSONObject(0);
		assertEquals(2, money.getIntValue("type"));
		assertEquals("go go", money.getString("content"));
		// compareTo is used rather than equals because BigDecimal.equals also compares scale, so 5
		// and 5.00 would differ.
		assertEquals(0, new BigDecimal("5").compareTo(money.getBigDecimal("supportAmount")));
		assertEquals(0, new BigDecimal("15").compareTo(balance(appToken())));
		assertEquals(0, new BigDecimal("5").compareTo(balance(creatorToken)));
	}

	@Test
	public void supervisorVotesFailureWithAReason() throws Exception {
		app.signIn("13500000005", PASSWORD);
		createTask("13500000006");
		// A second task is made by the app's user with supervisorRoles self true, replacing
		// taskId, so the user supervises while the counterpart executes.
		JSONObject created = api(appToken(), "/api/task/create", "title", "Read a book", "category", 1, "type", 1001,
				"receiveLimit", 0, "endtime", System.currentTimeMillis() + 86400000L, "supervisorRoles", "[{\"self\":true}]");
		taskId = JSON.parseObject(created.getString("data")).getJSONObject("taskBaseInfo").getLongValue("taskId");
		final long executerId = receive(creatorToken);
		openEvidencePage(executerId);
		// The judge button shows only once the page has loaded, so each poll taps it if visible
		// until the judge dialog is up.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				View judge = app.top().findViewById(R.id.fragment_evidencedetail_header_judge_tv);
				if (judge != null && judge.isShown()) {
					AppDriver.tap(judge);
				}
				return ShadowDialog.getLatestDialog() != null
						&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_judge_task_ok) != null;
			}
		}));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Failure is chosen and a reason typed; the server then counts one failed vote and keeps
		// the reason as the first entry of faulureTicket.
		AppDriver.tap(dialog.findViewById(R.id.dialog_judge_task_failure_iv));
		((TextView) dialog.findViewById(R.id.dialog_judge_task_reason_edt)).setText("no photo of the book");
		AppDriver.tap(dialog.findViewById(R.id.dialog_judge_task_ok));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				JSONObject detail = evidenceDetail(creatorToken, executerId);
				return detail.getIntValue("supervisorsFailedTotal") == 1;
			}
		}));
		assertEquals("no photo of the book", evidenceDetail(creatorToken, executerId).getJSONArray("faulureTicket")
				.getJSONObject(0).getString("content"));
	}

	@Test
	public void executerComplainsThenAppealsAFailedJudgementAndSeesTheAppeal() throws Exception {
		app.signIn("13500000007", PASSWORD);
		createTask("13500000008");
		final long executerId = receive(appToken());
		// The creator judges the execution over the API with isSuccess 2, the failed judgement the
		// test name refers to, before the page opens.
		api(creatorToken, "/api/task/judgement", "taskId", taskId, "executersId", executerId, "isSuccess", 2,
				"judgeContent", "late");
		openEvidencePage(executerId);
		// The more-menu actions read the loaded detail, so the test waits for state.detail first.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return ((EvidenceDetailActivity) app.top()).state.detail != null;
			}
		}));

		// Complaint: the second box checked and content typed; complainTotal on the task reaches
		// 1.
		moreMenu(R.id.popup_task_detail_more_complain);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.dialog_task_detail_complain_cbx2)).setChecked(true);
		((TextView) dialog.findViewById(R.id.dialog_task_detail_complain_content)).setText("fake judge");
		AppDriver.tap(dialog.findViewById(R.id.dialog_task_detail_complain_tv));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return complaints() == 1;
			}
		}));

		moreMenu(R.id.popup_task_detail_more_appeal);
		dialog = ShadowDialog.getLatestDialog();
		// Tapping the row itself, not its box, must check the box at child 0; child 1 is the
		// reason label, which must be laid out (width above 0) and hold the expected text.
		ViewGroup reason = (ViewGroup) dialog.findViewById(R.id.dialog_task_detail_appeal_llt2);
		AppDriver.tap(reason);
		assertTrue("the reason is read beside its box", reason.getChildAt(1).getWidth() > 0
				&& AppDriver.holds(reason.getChildAt(1), "监督员没有看到我的证据"));
		assertTrue("the tapped row's box is checked", ((CheckBox) reason.getChildAt(0)).isChecked());
		// A second reason row is tapped too; the server is expected to receive the two tapped rows
		// as appealType "3,4".
		AppDriver.tap(dialog.findViewById(R.id.dialog_task_detail_appeal_llt3));
		((TextView) dialog.findViewById(R.id.dialog_task_detail_appeal_edt)).setText("I was on time");
		AppDriver.tap(dialog.findViewById(R.id.dialog_task_detail_appeal_tv));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				EvidenceDetailActivity page = (EvidenceDetailActivity) app.top();
				return page.state.detail != null && page.state.detail.getTaskAppealDto() != null;
			}
		}));
		JSONObject appeal = evidenceDetail(appToken(), executerId).getJSONObject("taskAppealDto");
		assertEquals("I was on time", appeal.getString("appealReason"));
		assertEquals("the reasons shown checked are the ones sent", "3,4", appeal.getString("appealType"));

		// Once an appeal exists, the same menu item leads to the appeal status screen rather than
		// the dialog.
		moreMenu(R.id.popup_task_detail_more_appeal);
		assertTrue(app.reaches(TaskAppealStatusActivity.class));
		assertEquals("I was on time", app.text(R.id.act_task_appeal_status_other_reason));
	}

	@Test
	public void shareTheTaskToWeiboAndWeChatMoments() throws Exception {
		app.signIn("13500000009", PASSWORD);
		createTask("13500000010");
		long executerId = receive(appToken());
		// The title and description extras are the text the share messages must carry.
		app.startScreen(new Intent(app.top(), EvidenceDetailActivity.class).putExtra(EvidenceDetailActivity.EXTRA_TASK_ID, taskId)
				.putExtra(EvidenceDetailActivity.EXTRA_EXECUTER_ID, executerId)
				.putExtra(EvidenceDetailActivity.EXTRA_TASK_TITLE, "Run 5 km")
				.putExtra(EvidenceDetailActivity.EXTRA_TASK_DESC, "every morning"));
		// The SDK's sent list may already hold earlier requests, so its size is taken first and
		// the new request is read at that index.
		final int weiboShares = WeiboShareSDK.getSentRequests().size();
		moreMenu(R.id.popup_task_detail_more_share);
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.popup_task_detail_share_sina_weibo));
		// The share screen opens and hands back to the evidence page, after which exactly one new
		// request is recorded.
		assertTrue(app.reaches(SinaWeiBoShareActivity.class));
		assertTrue(app.reaches(EvidenceDetailActivity.class));
		assertEquals(weiboShares + 1, WeiboShareSDK.getSentRequests().size());
		WebpageObject page = ((SendMessageToWeiboRequest) WeiboShareSDK.getSentRequests().get(weiboShares)).message.mediaObject;
		assertEquals("Run 5 km", page.title);
		assertEquals("every morning", page.description);
		assertTrue(page.actionUrl.endsWith("/task/share/" + taskId));
		assertEquals(app.top().getString(R.string.weibosdk_demo_toast_share_success), ShadowToast.getTextOfLatestToast());

		moreMenu(R.id.popup_task_detail_more_share);
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.popup_task_detail_share_weixin));
		List<BaseReq> sent = WXAPIFactory.getSentRequests();
		SendMessageToWX.Req moments = (SendMessageToWX.Req) sent.get(sent.size() - 1);
		// Scene 1 is the WeChat SDK's timeline scene, the Moments share the test name refers to.
		assertEquals(1, moments.scene);
		assertEquals("Run 5 km", moments.message.title);
		assertTrue(moments.message.mediaObject.webpageUrl.endsWith("/task/share/" + taskId));
	}

	@Test
	@Config(shadows = Geocoders.class)
	public void executerUploadsEvidenceWithAPhotoFromTheGallery() throws Exception {
		app.signIn("13500000011", PASSWORD);
		createTask("13500000012");
		long executerId = receive(appToken());
		// An 8×8 JPEG is written to a real file so the gallery row points at something the app can
		// read and upload.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera/run.jpg");
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		Gallery.photo = photo.getAbsolutePath();
		// Registers Gallery under the MediaStore authority, so the picker's media queries return
		// its single row.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		openEvidencePage(executerId);
		// Each poll taps the upload button only while it is shown; a tap that fails while the page
		// hides it counts as not yet, and the poll ends once EvidenceCreateActivity is on top.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// the page shows its upload button before it loads, hides it until its evidence has loaded (a slow
				// load hides it longer than a tap waits) and shows it again once it knows the user may upload
				View upload = app.top().findViewById(R.id.activity_evidencedetail2_toolbar_evidence);
				if (upload != null && upload.isShown()) {
					try {
						AppDriver.tap(upload);
					} catch (AssertionError hiddenWhileLoading) {
						return false;
					}
				}
				return app.top() instanceof EvidenceCreateActivity;
			}
		}));
		app.type(R.id.activity_evidencecreate_edit, "5 km in 28 minutes");
		// the place chosen in the picker (where the phone is, named by the geocoder); a second look, left with back,
		// changes nothing
		pickPlace(39.914935, R.id.activity_locationpick_commit);
		// Latitude 31.23 would name a Shanghai district, but back discards it, which is why the
		// saved area below is still Dongcheng.
		pickPlace(31.230416, R.id.activity_locationpick_back);
		app.click(R.id.activity_evidencecreate_bar_photo);
		assertTrue(app.reaches(PicturePickActivity.class));
		final ListView albums = (ListView) app.top().findViewById(R.id.activity_photopick_listview);
		// One album (the Camera bucket from Gallery), then one photo in it; both lists fill
		// asynchronously.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return albums.getAdapter() != null && albums.getAdapter().getCount() == 1;
			}
		}));
		albums.performItemClick(null, 0, 0);
		final GridView photos = (GridView) app.top().findViewById(R.id.activity_photopick_gridview);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return photos.getAdapter() != null && photos.getAdapter().getCount() == 1;
			}
		}));
		photos.performItemClick(null, 0, 0);
		app.click(R.id.activity_photopick_commit);
		assertTrue(app.reaches(EvidenceCreateActivity.class));
		app.click(R.id.activity_evidencecreate_commit);
		assertTrue(app.reaches(EvidenceDetailActivity.class));
		JSONObject evidence = data(api(creatorToken, "/api/evidence/show", "taskId", taskId)).getJSONObject(0);
		assertEquals("5 km in 28 minutes", evidence.getString("taskWitnessContent"));
		assertEquals(1, evidence.getJSONArray("resource").size());
		// The area comes from the first pick: latitude 39.91 is above 35, so Geocoders names
		// Dongcheng.
		assertEquals("东城区", evidence.getJSONObject("addInfo").getString("aera"));
		// the evidence page's new row, scrolled to
		final ListView list = ((PullToRefreshListView) app.top().findViewById(R.id.fragment_evidencedetail_ptrlistview))
				.getRefreshableView();
		// Each poll scrolls to the last row so it gets laid out, then looks for the address label,
		// which joins admin area, locality and sub-locality (Beijing twice, then Dongcheng).
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				list.setSelection(list.getCount() - 1);
				return app.item("地址:北京市北京市东城区") != null;
			}
		}));
	}

	// ---------------------------------------------------------------- set-up

	private ListView open(Intent intent) throws Exception {
		// Only for CommentActivity intents, because findList looks up the comment screen's list
		// id.
		app.startScreen(intent);
		return findList();
	}

	private ListView findList() {
		// The pull-to-refresh wrapper holds the real ListView, whose adapter counts header and
		// footer rows too.
		return ((PullToRefreshListView) app.top().findViewById(R.id.activity_comment_ptrlistview)).getRefreshableView();
	}

	/**
	 * Counts data rows only: adapter count minus headers and footers, so 4 items with 1 header and
	 * 1 footer is 2 comments. A null adapter means not loaded yet and reads as false.
	 */
	private static AppDriver.Condition adapterCount(final ListView list, final int count) {
		return new AppDriver.Condition() {
			public boolean met() {
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
						- list.getFooterViewsCount() == count;
			}
		};
	}

	/** From the evidence page: the place picker gets the phone's position at the latitude, then is left by the button. */
	private void pickPlace(double latitude, int buttonId) throws Exception {
		// GPS is enabled before the picker opens so it has a provider to listen to. The fix
		// arrives only after the picker is on screen, with a fixed longitude, and commit becomes
		// enabled once the position is handled.
		LocationManager locations = (LocationManager) app.top().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		app.click(R.id.activity_evidencecreate_bar_location);
		assertTrue(app.reaches(LocationPickActivity.class));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(116.403119);
		shadowOf(locations).simulateLocation(fix);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.top().findViewById(R.id.activity_locationpick_commit).isEnabled();
			}
		}));
		app.click(buttonId);
		assertTrue(app.reaches(EvidenceCreateActivity.class));
	}

	/** The phone's geocoder: north of latitude 35 is Beijing's Dongcheng district, south of it Shanghai's Huangpu. */
	@Implements(Geocoder.class)
	public static class Geocoders {
		/**
		 * Longitude and maxResults are ignored; the single address repeats its admin area as
		 * locality.
		 */
		@Implementation
		protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
			android.location.Address here = new android.location.Address(Locale.CHINA);
			here.setAdminArea(latitude > 35 ? "北京市" : "上海市");
			here.setLocality(here.getAdminArea());
			here.setSubLocality(latitude > 35 ? "东城区" : "黄浦区");
			return Collections.singletonList(here);
		}
	}

	/** The phone's media store: one photo in the camera folder. */
	public static class Gallery extends AppDriver.ReadOnlyProvider {
		/**
		 * Static so that the provider instance Robolectric creates sees the path the test sets
		 * before registering it.
		 */
		static String photo;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Rows follow the caller's projection with two values, path then bucket name; a
			// projection of any other length makes addRow throw IllegalArgumentException.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {photo, "Camera"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}
	}

	/** The counterpart registers and logs in through the server's API, then creates a running reward task. */
	private void createTask(String phone) throws Exception {
		// Code type 1 is sent before registering, and the code is read back from the test server
		// rather than from a phone.
		api(null, "/api/sms/send", "phonenumber", phone, "codeType", 1);
		api(null, "/api/register", "phonenumber", phone, "password", PASSWORD, "identitycode", app.server.smsCode(phone));
		creatorToken = api(null, "/api/login", "account", phone, "password", PASSWORD).getString("token");
		// The task ends one day (86400000 ms) from now, so it is still running during the test.
		JSONObject created = api(creatorToken, "/api/task/create", "title", "Run 5 km", "description", "every morning",
				"category", 1, "type", 1001, "receiveLimit", 0, "endtime", System.currentTimeMillis() + 86400000L);
		// The task id sits under data, a JSON string that is parsed again, inside taskBaseInfo.
		taskId = JSON.parseObject(created.getString("data")).getJSONObject("taskBaseInfo").getLongValue("taskId");
	}

	private BigDecimal balance(String token) throws Exception {
		return JSON.parseObject(api(token, "/api/pay/user/amount/query").getString("data")).getBigDecimal("amount");
	}

	private AppDriver.Condition supports(final int count) {
		return new AppDriver.Condition() {
			public boolean met() {
				// Condition.met cannot throw checked exceptions, so API failures are rethrown
				// unchecked and end the wait.
				try {
					return data(api(creatorToken, "/api/support/show", "taskId", taskId)).size() == count;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	/** The user of the token takes part in the task as its executer; returns the execution's id. */
	private long receive(String token) throws Exception {
		// Receives the task, then takes the first executer from the statistics; each test has one
		// receiver per task, so that is this user's execution.
		api(token, "/api/task/receive", "taskId", taskId);
		JSONObject executers = JSON.parseObject(api(token, "/api/task/executer/showstatistic", "taskId", taskId).getString("data"));
		return executers.getJSONArray("executers").getJSONObject(0).getLongValue("executersId");
	}

	private void openEvidencePage(long executerId) throws Exception {
		app.startScreen(new Intent(app.top(), EvidenceDetailActivity.class).putExtra(EvidenceDetailActivity.EXTRA_TASK_ID, taskId)
				.putExtra(EvidenceDetailActivity.EXTRA_EXECUTER_ID, executerId));
	}

	private JSONObject evidenceDetail(String token, long executerId) {
		try {
			return JSON.parseObject(api(token, "/api/evidence/executers/detail", "taskId", taskId, "executersId", executerId)
					.getString("data"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens the evidence page's more menu (⋯) and picks an item. */
	private void moreMenu(int item) {
		app.click(R.id.activity_evidencedetail2_more);
		// The menu is a popup window rather than a dialog, so it is found as the application's
		// latest popup.
		AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
	}

	private int complaints() {
		try {
			return JSON.parseObject(api(creatorToken, "/api/task/queryid", "taskId", taskId).getString("data"))
					.getJSONObject("taskBaseInfo").getIntValue("complainTotal");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private String appToken() {
		// Valid only after app.signIn, because it reads the session the app built on login.
		return Session.getSession().getUser().getTokener().getToken();
	}

	private long userId(String token) throws Exception {
		return JSON.parseObject(api(token, "/api/user/baseinfo").getString("data")).getLongValue("userId");
	}

	private static JSONArray data(JSONObject envelope) {
		return JSON.parseArray(envelope.getString("data"));
	}

	/** Calls the stand-in server's HTTP API (form fields) and returns its envelope. */
	private JSONObject api(String token, String path, Object... fields) throws Exception {
		// The body starts with token=… only when a token is given; each name/value pair then adds
		// &name=value with only the value URL-encoded. With a null token and fields (taskId, 7),
		// the body is "&taskId=7". Fields must come in pairs, or the last name runs past the
		// array.
		StringBuilder body = new StringBuilder(token == null ? "" : "token=" + token);
		for (int i = 0; i < fields.length; i += 2) {
			body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL("https://127.0.0.1:" + app.server.getPort()
				+ "/doooer-api" + path).openConnection();
		// Enabling output makes HttpURLConnection send a POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// getInputStream throws IOException on an HTTP error status, so a failing call ends the
		// test rather than returning an envelope.
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, read);
		}
		in.close();
		return JSON.parseObject(bytes.toString("UTF-8"));
	}
}
