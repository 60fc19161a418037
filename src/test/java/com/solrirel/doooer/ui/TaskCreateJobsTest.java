/*
 * Drives task creation from the main screen's add menu through the category list, the form, the
 * role and date pickers and the pay dialog. The outcome is then checked through direct API calls:
 * hall contents, wallet balance and invitation pushes. Accounts are prepared through the API
 * before the UI log-in: walletUser funds a wallet, befriend makes and accepts friend requests, and
 * phoneContacts fills the phone book. The token field is set only by hallTasks, so a balance query
 * that reads it must follow a hallTasks call. Each test uses its own phone numbers.
 */
package com.solrirel.doooer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.DateTimePickActivity;
import com.solrirel.doooer.ui.activity.LoginActivity;
import com.solrirel.doooer.ui.activity.LostAndFoundActivity;
import com.solrirel.doooer.ui.activity.LostFoundTaskCreateActivity;
import com.solrirel.doooer.ui.activity.MainActivity;
import com.solrirel.doooer.ui.activity.RolePickerActivity;
import com.solrirel.doooer.ui.activity.TaskCreatedActivity;
import com.solrirel.doooer.ui.activity.TaskCategoryActivity;
import com.solrirel.doooer.ui.activity.TaskCreateActivity;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J09 choose a category, J10 create and pay for a task, J11 lost and found: through the main screen's "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class TaskCreateJobsTest {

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
	 * The envelope carries its payload as JSON text under data, so it is parsed again.
	 */
	private JSONObject data(JSONObject envelope) {
		return JSON.parseObject(envelope.getString("data"));
	}

	/** A user with pay password 123456 and 100 yuan recharged (the payment service confirms the order). */
	private void walletUser(String phone, String password) throws Exception {
		// The token from apiUser goes straight on to wallet, together with the phone number and
		// log-in password.
		app.wallet(app.apiUser(phone, password).getString("token"), phone, password, "100", "123456");
	}

	/**
	 * Token of the last hallTasks log-in. The balance checks read it, so they must run after
	 * hallTasks.
	 */
	private String token;

	/** Keys 1-6 on the pay dialog's keypad. */
	private void typePayPassword() {
		Dialog payDialog = ShadowDialog.getLatestDialog();
		KeyboardPwdInputView keyboard = (KeyboardPwdInputView) payDialog.findViewById(R.id.dialog_pwdinput_keyboard_view);
		for (int digit = 1; digit <= 6; digit++) {
			// onKey is fed the digits 1 to 6 in order, matching the pay password walletUser sets.
			keyboard.onKey(digit);
		}
	}

	private JSONArray hallTasks(String phone, String password) throws Exception {
		// The log-in goes through the API, not the UI, and the token is kept in the field for
		// later balance queries.
		token = app.api("/api/login", "account", phone, "password", password).getString("token");
		// Returns the hall as this user sees it, parsed from the data string as a JSON array.
		return JSON.parseArray(app.api("/api/task/show", "token", token).getString("data"));
	}

	private void logIn(String phone) throws Exception {
		// This helper expects the launch to stop at LoginActivity, which is where the account is
		// typed.
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.type(R.id.activity_login_ext_account, phone);
		// app.logIn takes only the password, so the account field is filled first.
		app.logIn("secret1");
	}

	/** The main screen's "+" → reward task categories → business promotion: the form filled, end date in 10 days. */
	private void fillPromotionForm(String phone) throws Exception {
		// The wallet and pay password are set up before the UI log-in, ahead of the pay step.
		walletUser(phone, "secret1");
		logIn(phone);
		openCategories(R.id.activity_main_addcontent_scroin);
		// business promotion (group 2), its first type: friends circle (4001)
		chooseFirstType(2);

		// Once amount 2 with 10 portions in total and 5 per day; the balance check in the payment
		// test depends on 2 x 10.
		app.type(R.id.fragment_commontaskcreate_et_title, "转发朋友圈");
		app.type(R.id.fragment_commontaskcreate_business_promotion_et_once_amount, "2");
		app.type(R.id.fragment_commontaskcreate_business_promotion_et_limit_portion_per_day, "5");
		app.type(R.id.fragment_commontaskcreate_business_promotion_et_total_portion, "10");
		app.type(R.id.fragment_commontaskcreate_business_promotion_ext_time_per_portion_edt, "2");
		pickEndDateAndAgree();
	}

	/** The form's end date in 10 days (DateTimePickActivity), and the service terms agreed. */
	private void pickEndDateAndAgree() throws Exception {
		app.click(R.id.fragment_commontaskcreate_layout_stoptime);
		assertTrue(app.reaches(DateTimePickActivity.class));
		Calendar end = Calendar.getInstance();
		// Ten days ahead keeps the end date in the future whatever day the test runs.
		end.add(Calendar.DAY_OF_MONTH, 10);
		((DatePicker) app.top().findViewById(R.id.activity_datetimepick_datepicker))
				.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
		app.click(R.id.activity_datetimepick_title_commit);
		// Committing the picker returns to the form, and the terms box is checked there.
		assertTrue(app.reaches(TaskCreateActivity.class));
		((CheckBox) app.top().findViewById(R.id.fragment_commontaskcreate_dooer_service_terms_cbx)).setChecked(true);
	}

	/** New users who each ask to be the user's friend, and the user agrees (through the server). */
	private void befriend(String phone, String... friends) throws Exception {
		// The user's own log-in supplies both the userId the requests are sent to and the token
		// that reads them.
		JSONObject login = app.api("/api/login", "account", phone, "password", "secret1");
		for (String friend : friends) {
			// Each friend is a new account that sends a contact request to the user's id.
			app.api("/api/user/contacts/create", "token", app.apiUser(friend, "secret1").getString("token"),
					"friendId", data(login).getString("userId"));
		}
		// Every request listed under push type 5 is answered with state 1.
		for (Object request : JSON.parseArray(app.api("/api/push/show", "token", login.getString("token"), "pushType", "5")
				.getString("data"))) {
			app.api("/api/push/user/contacts/update", "token", login.getString("token"), "state", "1",
					"pushId", ((JSONObject) request).getString("pushId"));
		}
	}

	/** From the form's row: the picker's first page (the system's tag of all friends), the friend tapped, confirmed. */
	private void pick(int rowId, final String nickname) throws Exception {
		app.click(rowId);
		assertTrue(app.reaches(RolePickerActivity.class));
		// The first picker page must be the all-friends tag, where the friends from befriend are
		// listed.
		assertEquals("全部好友", ((ViewPager) app.top().findViewById(R.id.activity_rolepick_viewpager)).getAdapter().getPageTitle(0));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// Polled until clickItem returns true for the friend's row.
				return app.clickItem(nickname);
			}
		}));
		// Exactly one person must be selected before confirming.
		assertEquals("1", app.text(R.id.activity_rolepick_selectednumber));
		app.click(R.id.activity_rolepick_title_commit);
		assertTrue(app.reaches(TaskCreateActivity.class));
	}

	/** The task invitations (push type 1 to execute, 3 to supervise) the user has. */
	private String invitations(String phone, int pushType) throws Exception {
		// This local token shadows the field, so invitations leaves the token that balance checks
		// read unchanged.
		String token = app.api("/api/login", "account", phone, "password", "secret1").getString("token");
		return app.api("/api/push/show", "token", token, "pushType", String.valueOf(pushType)).getString("data");
	}

	private void openCategories(int menuId) throws Exception {
		// Opens the add menu, then the given entry in it, which leads to the category list.
		app.click(R.id.activity_main_guider_add);
		app.click(menuId);
		assertTrue(app.reaches(TaskCategoryActivity.class));
	}

	/** Taps the category group's first type. */
	private void chooseFirstType(int group) throws Exception {
		ExpandableListView categories = (ExpandableListView) app.top().findViewById(R.id.activity_taskcategory_listview);
		// performItemClick takes a flat position, so the packed (group, child 0) position is
		// converted first, counting group headers and expanded children above it.
		categories.performItemClick(null, categories.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
		assertTrue(app.reaches(TaskCreateActivity.class));
	}

	@Test
	public void promotionTaskIsPaidFromTheWalletAndAppearsInTheHall() throws Exception {
		fillPromotionForm("13900000081");
		app.click(R.id.activity_taskcreate_commit);
		typePayPassword();
		assertTrue(app.reaches(MainActivity.class));

		JSONArray hall = hallTasks("13900000081", "secret1");
		// Worked: 10 portions of 2 is 20, 5 % of 20 is 1 and 1 % of 20 is 0.20, so 100 - 20 - 1 -
		// 0.20 = 78.80.
		assertEquals(1, hall.size());
		JSONObject task = hall.getJSONObject(0).getJSONObject("taskBaseInfo");
		assertEquals("转发朋友圈", task.getString("title"));
		assertEquals(4001, task.getIntValue("type"));
		// 10 portions of 2 yuan, the 5 % platform fee and the 1 % fee of random supervisors
		assertEquals("78.80", data(app.api("/api/pay/user/amount/query", "token", token)).getBigDecimal("amount").toPlainString());
	}

	@Test
	public void lostNoticeWithBountyAppearsAsATask() throws Exception {
		// The add menu's lost-and-found entry leads to the lost notice form, not the category
		// list.
		walletUser("13900000082", "secret1");
		logIn("13900000082");

		app.click(R.id.activity_main_guider_add);
		app.click(R.id.activity_main_addcontent_lost_found);
		assertTrue(app.reaches(LostAndFoundActivity.class));
		app.click(R.id.act_lost_found_lost);
		assertTrue(app.reaches(LostFoundTaskCreateActivity.class));
		app.type(R.id.activity_lost_found_task_create_task_lost_task_title, "寻找黑色钱包");
		app.type(R.id.activity_lost_found_task_create_task_lost_loss_desc, "内有身份证");
		app.type(R.id.activity_lost_found_task_create_task_lost_bounty, "20");
		app.type(R.id.activity_lost_found_task_create_task_phone_num, "13900000082");
		app.type(R.id.activity_lost_found_task_create_task_lost_feature_tags, "黑色");
		// The feature tag is typed and then added with its button before the form is committed.
		app.click(R.id.act_lost_found_task_create_add_feature_tag);
		app.click(R.id.activity_lost_found_task_create_commit);
		typePayPassword();
		assertTrue(app.reaches(MainActivity.class));

		JSONArray hall = hallTasks("13900000082", "secret1");
		assertEquals(1, hall.size());
		JSONObject task = hall.getJSONObject(0).getJSONObject("taskBaseInfo");
		assertEquals("寻找黑色钱包", task.getString("title"));
		assertTrue(task.getString("description").contains("内有身份证"));
		// Only the bounty leaves the wallet: 100 - 20 = 80.00.
		assertEquals("80.00", data(app.api("/api/pay/user/amount/query", "token", token)).getBigDecimal("amount").toPlainString());
	}

	@Test
	public void wrongPayPasswordKeepsTheFormAndCreatesNothing() throws Exception {
		fillPromotionForm("13900000083");
		app.click(R.id.activity_taskcreate_commit);
		final Dialog payDialog = ShadowDialog.getLatestDialog();
		KeyboardPwdInputView keyboard = (KeyboardPwdInputView) payDialog.findViewById(R.id.dialog_pwdinput_keyboard_view);
		// Six presses of 9 enter 999999, not the 123456 that walletUser set.
		for (int digit = 0; digit < 6; digit++) {
			keyboard.onKey(9);
		}
		final TextView prompt = (TextView) keyboard.findViewById(R.id.view_doooer_pay_pwd_check_prompt);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return prompt.getText().toString().contains("4");
			}
		}));
		// After the rejected password, the pay dialog stays open and the form stays on top.
		assertTrue(payDialog.isShowing());
		assertTrue(app.top() instanceof TaskCreateActivity);
		// Nothing reached the hall and the balance stays at 100.00. hallTasks runs first because
		// it sets the token the balance query reads.
		assertEquals(0, hallTasks("13900000083", "secret1").size());
		assertEquals("100.00", data(app.api("/api/pay/user/amount/query", "token", token)).getBigDecimal("amount").toPlainString());
	}

	@Test
	public void rewardTaskIsPaidForThePickedExecuterAndInvitesThePickedPeople() throws Exception {
		walletUser("13900000084", "secret1");
		// Both friends are made and accepted before the UI log-in, so the all-friends page lists
		// them.
		befriend("13900000084", "13900000085", "13900000086");
		logIn("13900000084");
		openCategories(R.id.activity_main_addcontent_scroin);
		// progress supervision (group 1), its first type: decoration (3001)
		chooseFirstType(1);
		app.type(R.id.fragment_commontaskcreate_et_title, "装修监工");
		// The pickers are searched by nickname, and each of these nicknames ends in the last four
		// digits of the friend's number.
		pick(R.id.fragment_commontaskcreate_score_in_executor_add, "Doooer0085");
		pick(R.id.fragment_commontaskcreate_score_in_supervisor_add, "Doooer0086");
		assertEquals("已指定1位执行者", app.text(R.id.fragment_commontaskcreate_score_in_executor_designated_state));
		assertEquals("已指定1位监督者", app.text(R.id.fragment_commontaskcreate_score_in_supervisor_designated_state));
		app.type(R.id.fragment_commontaskcreate_score_in_once_amount_edt, "10");
		pickEndDateAndAgree();
		app.click(R.id.activity_taskcreate_commit);
		typePayPassword();
		// The balance query below uses app.token(), since hallTasks has not run in this test to
		// set the field.
		assertTrue(app.reaches(MainActivity.class));

		// the executer's 10 yuan
		assertEquals("90.00", data(app.api("/api/pay/user/amount/query", "token", app.token())).getBigDecimal("amount").toPlainString());
		assertTrue(invitations("13900000085", 1).contains("装修监工"));
		assertTrue(invitations("13900000086", 3).contains("装修监工"));
		// The created-tasks entry opens a list that must come to hold the new task.
		app.click(R.id.view_person_info_task_created);
		assertTrue(app.reaches(TaskCreatedActivity.class));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.item("装修监工") != null;
			}
		}));
	}

	@Test
	public void peoplePickedFromThePhoneBookAreShownAsPhoneItemsAndReachTheTaskByNumber() throws Exception {
		walletUser("13900000090", "secret1");
		// 陈静怡's number is a Doooer account (not the user's friend): the server finds her by it
		app.apiUser("13912345678", "secret1");
		// Arguments alternate between name and number for each of the two contacts.
		app.phoneContacts("陈静怡", "13912345678", "许嘉文", "13787654321");
		logIn("13900000090");
		openCategories(R.id.activity_main_addcontent_scroin);
		chooseFirstType(1);
		app.type(R.id.fragment_commontaskcreate_et_title, "装修监工");
		pickFromPhoneBook(R.id.fragment_commontaskcreate_score_in_executor_add, "陈静怡", "许嘉文");
		// On the form, a picked phone contact shows as a phone item whose text is the first
		// character of the name.
		assertEquals("陈", app.text(R.id.view_task_create_role_phone_tv));
		// Here the two contacts swap places, so each role gets a different one.
		pickFromPhoneBook(R.id.fragment_commontaskcreate_score_in_supervisor_add, "许嘉文", "陈静怡");
		app.type(R.id.fragment_commontaskcreate_score_in_once_amount_edt, "10");
		pickEndDateAndAgree();
		app.click(R.id.activity_taskcreate_commit);
		typePayPassword();
		assertTrue(app.reaches(MainActivity.class));

		// The registered contact is invited as executer through the number.
		assertTrue(invitations("13912345678", 1).contains("装修监工"));
		JSONObject supervisor = hallTasks("13900000090", "secret1").getJSONObject(0).getJSONObject("taskSupervisorsInfo")
				.getJSONArray("supervisors").getJSONObject(0);
		// The unregistered supervisor comes back from the server with its phone number.
		assertEquals("13787654321", supervisor.getString("phonenumber"));
	}

	/** From the form's row: the picker's 手机通讯录 page (both contacts listed), the person tapped (only that row marked), confirmed. */
	private void pickFromPhoneBook(int rowId, final String nickname, final String other) throws Exception {
		app.click(rowId);
		assertTrue(app.reaches(RolePickerActivity.class));
		ViewPager pages = (ViewPager) app.top().findViewById(R.id.activity_rolepick_viewpager);
		// The phone-book page is found by its title. If no page has that title, the pager stays
		// where it was.
		for (int page = 0; page < pages.getAdapter().getCount(); page++) {
			if ("手机通讯录".equals(pages.getAdapter().getPageTitle(page))) {
				pages.setCurrentItem(page);
			}
		}
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// Waits until the other contact's row exists as well, so both are listed, then
				// taps the chosen one.
				return app.item(other) != null && app.clickItem(nickname);
			}
		}));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// Both marks are polled: the chosen row must become marked and the other must not.
				return marked(nickname) && !marked(other);
			}
		}));
		assertEquals("1", app.text(R.id.activity_rolepick_selectednumber));
		app.click(R.id.activity_rolepick_title_commit);
		assertTrue(app.reaches(TaskCreateActivity.class));
	}

	/** Whether the picker's row of the person shows a role mark. */
	private boolean marked(String nickname) {
		// A row counts as marked when its box image has a drawable. If item finds no row and
		// returns null, the findViewById call throws.
		return ((ImageView) app.item(nickname).findViewById(R.id.adapter_list_rolepick_box)).getDrawable() != null;
	}

	@Test
	public void habitTaskFormChecksThenCreatesACyclicTaskWithThePickedPeople() throws Exception {
		app.apiUser("13900000087", "secret1");
		befriend("13900000087", "13900000088", "13900000089");
		logIn("13900000087");
		// This habit form is reached through the add menu's other entry, without funding a wallet.
		openCategories(R.id.activity_main_addcontent_scroout);
		// health plan (group 2), its first type: fitness (5001), a cyclic habit
		chooseFirstType(2);
		// the preset rules stand one under another, each as wide as the form
		ViewGroup rules = (ViewGroup) app.top().findViewById(R.id.frag_taskcreate_task_rule_container);
		// The second rule's width is compared with the container's, so at least two preset rules
		// must be present.
		assertEquals(rules.getWidth(), rules.getChildAt(1).getWidth());

		app.type(R.id.frag_taskcreate_title_edt, "每天健身");
		app.type(R.id.frag_taskcreate_amount_edt, "10");
		// Submitting without an executer shows a toast and leaves the form in place, and the same
		// holds for the supervisor below.
		app.click(R.id.activity_taskcreate_commit);
		assertEquals("请选择执行者", ShadowToast.getTextOfLatestToast());
		pick(R.id.view_task_create_pick_executer_llt, "Doooer0088");
		assertEquals("已选1人", app.text(R.id.view_task_create_pick_executer_amount));
		app.click(R.id.activity_taskcreate_commit);
		assertEquals("请选择监督者", ShadowToast.getTextOfLatestToast());
		pick(R.id.view_task_create_pick_supervisor_llt, "Doooer0089");
		((CheckBox) app.top().findViewById(R.id.view_task_create_dooer_service_terms_cbx)).setChecked(true);
		// With both roles and the terms set, the submit reaches the main screen without a pay
		// dialog.
		app.click(R.id.activity_taskcreate_commit);
		assertTrue(app.reaches(MainActivity.class));

		JSONObject task = hallTasks("13900000087", "secret1").getJSONObject(0).getJSONObject("taskBaseInfo");
		assertEquals("每天健身", task.getString("title"));
		// The server reports cycleable 0 for this cyclic fitness task of type 5001.
		assertEquals(0, task.getIntValue("cycleable"));
		assertEquals(5001, task.getIntValue("type"));
		assertTrue(invitations("13900000088", 1).contains("每天健身"));
		assertTrue(invitations("13900000089", 3).contains("每天健身"));
	}
}
