package com.solrirel.doooer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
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
import com.solrirel.doooer.ui.activity.TaskCategoryActivity;
import com.solrirel.doooer.ui.activity.TaskCreateActivity;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

	private JSONObject data(JSONObject envelope) {
		return JSON.parseObject(envelope.getString("data"));
	}

	/** A user with pay password 123456 and 100 yuan recharged (the payment service confirms the order). */
	private void walletUser(String phone, String password) throws Exception {
		String token = app.apiUser(phone, password).getString("token");
		String payToken = data(app.api("/api/user/login/pwd/vaildate", "token", token, "password", password)).getString("payToken");
		app.api("/api/sms/send", "token", token, "phonenumber", phone, "codeType", "2");
		app.api("/api/sms/code/validate", "token", token, "codeType", "2", "smsCode", app.server.smsCode(phone));
		app.api("/api/user/pay/pwd/create", "token", token, "payToken", payToken, "password", "123456");
		assertTrue(app.server.payOrder(data(app.api("/api/pay/user/recharge", "token", token, "amount", "100",
				"payType", "1")).getString("orderNo")));
	}

	private String token;

	/** Keys 1-6 on the pay dialog's keypad. */
	private void typePayPassword() {
		Dialog payDialog = ShadowDialog.getLatestDialog();
		KeyboardPwdInputView keyboard = (KeyboardPwdInputView) payDialog.findViewById(R.id.dialog_pwdinput_keyboard_view);
		for (int digit = 1; digit <= 6; digit++) {
			keyboard.onKey(digit);
		}
	}

	private JSONArray hallTasks(String phone, String password) throws Exception {
		token = app.api("/api/login", "account", phone, "password", password).getString("token");
		return JSON.parseArray(app.api("/api/task/show", "token", token).getString("data"));
	}

	private void logIn(String phone) throws Exception {
		app.launch();
		assertTrue(app.reaches(LoginActivity.class));
		app.type(R.id.activity_login_ext_account, phone);
		app.logIn("secret1");
	}

	/** The main screen's "+" → reward task categories → business promotion: the form filled, end date in 10 days. */
	private void fillPromotionForm(String phone) throws Exception {
		walletUser(phone, "secret1");
		logIn(phone);
		app.click(R.id.activity_main_guider_add);
		app.click(R.id.activity_main_addcontent_scroin);
		assertTrue(app.reaches(TaskCategoryActivity.class));
		ExpandableListView categories = (ExpandableListView) app.top().findViewById(R.id.activity_taskcategory_listview);
		// business promotion (group 2), its first type: friends circle (4001)
		categories.performItemClick(null, categories.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0)), 0);
		assertTrue(app.reaches(TaskCreateActivity.class));

		app.type(R.id.fragment_commontaskcreate_et_title, "转发朋友圈");
		app.type(R.id.fragment_commontaskcreate_business_promotion_et_once_amount, "2");
		app.type(R.id.fragment_commontaskcreate_business_promotion_et_limit_portion_per_day, "5");
		app.type(R.id.fragment_commontaskcreate_business_promotion_et_total_portion, "10");
		app.type(R.id.fragment_commontaskcreate_business_promotion_ext_time_per_portion_edt, "2");
		app.click(R.id.fragment_commontaskcreate_layout_stoptime);
		assertTrue(app.reaches(DateTimePickActivity.class));
		Calendar end = Calendar.getInstance();
		end.add(Calendar.DAY_OF_MONTH, 10);
		((DatePicker) app.top().findViewById(R.id.activity_datetimepick_datepicker))
				.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
		app.click(R.id.activity_datetimepick_title_commit);
		assertTrue(app.reaches(TaskCreateActivity.class));
		((CheckBox) app.top().findViewById(R.id.fragment_commontaskcreate_dooer_service_terms_cbx)).setChecked(true);
	}

	@Test
	public void promotionTaskIsPaidFromTheWalletAndAppearsInTheHall() throws Exception {
		fillPromotionForm("13900000081");
		app.click(R.id.activity_taskcreate_commit);
		typePayPassword();
		assertTrue(app.reaches(MainActivity.class));

		JSONArray hall = hallTasks("13900000081", "secret1");
		assertEquals(1, hall.size());
		JSONObject task = hall.getJSONObject(0).getJSONObject("taskBaseInfo");
		assertEquals("转发朋友圈", task.getString("title"));
		assertEquals(4001, task.getIntValue("type"));
		// 10 portions of 2 yuan, the 5 % platform fee and the 1 % fee of random supervisors
		assertEquals("78.80", data(app.api("/api/pay/user/amount/query", "token", token)).getBigDecimal("amount").toPlainString());
	}

	@Test
	public void lostNoticeWithBountyAppearsAsATask() throws Exception {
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
		app.click(R.id.act_lost_found_task_create_add_feature_tag);
		app.click(R.id.activity_lost_found_task_create_commit);
		typePayPassword();
		assertTrue(app.reaches(MainActivity.class));

		JSONArray hall = hallTasks("13900000082", "secret1");
		assertEquals(1, hall.size());
		JSONObject task = hall.getJSONObject(0).getJSONObject("taskBaseInfo");
		assertEquals("寻找黑色钱包", task.getString("title"));
		assertTrue(task.getString("description").contains("内有身份证"));
		assertEquals("80.00", data(app.api("/api/pay/user/amount/query", "token", token)).getBigDecimal("amount").toPlainString());
	}

	@Test
	public void wrongPayPasswordKeepsTheFormAndCreatesNothing() throws Exception {
		fillPromotionForm("13900000083");
		app.click(R.id.activity_taskcreate_commit);
		final Dialog payDialog = ShadowDialog.getLatestDialog();
		KeyboardPwdInputView keyboard = (KeyboardPwdInputView) payDialog.findViewById(R.id.dialog_pwdinput_keyboard_view);
		for (int digit = 0; digit < 6; digit++) {
			keyboard.onKey(9);
		}
		final TextView prompt = (TextView) keyboard.findViewById(R.id.view_doooer_pay_pwd_check_prompt);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return prompt.getText().toString().contains("4");
			}
		}));
		assertTrue(payDialog.isShowing());
		assertTrue(app.top() instanceof TaskCreateActivity);
		assertEquals(0, hallTasks("13900000083", "secret1").size());
		assertEquals("100.00", data(app.api("/api/pay/user/amount/query", "token", token)).getBigDecimal("amount").toPlainString());
	}
}
