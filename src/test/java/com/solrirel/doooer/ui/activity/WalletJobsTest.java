/*
 * Drives the wallet screens under Robolectric: a recharge whose outcome follows AliPayHelper's
 * result status, setting and changing the pay password with a no-password limit, and a withdrawal.
 * Each test signs in through AppDriver and reaches the wallet from the main screen's me tab.
 * Results are checked through labels, toasts, the session's user settings and the server, reached
 * through app.call and app.server. AliPayHelper's status and the default CookieHandler are shared
 * by the whole process, so tearDown resets the status and clears the handler before stopping the
 * driver.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.pay.alipay.AliPayHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Jobs J35-J38: the wallet, its bills, recharge, withdrawal and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

	private static final String PASSWORD = "secret1";

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		// The first recharge tap in the recharge test runs with this status and leaves the screen
		// open, so every test starts from it.
		AliPayHelper.setResultStatus("6001");
		// Removes the recording handler the pay-password test installs, so later connections
		// consult no handler.
		java.net.CookieHandler.setDefault(null);
		app.stop();
	}

	private void openWallet(String phone) throws Exception {
		app.signIn(phone, PASSWORD);
		goToWallet();
	}

	private void goToWallet() throws Exception {
		app.click(R.id.activity_main_me_llt);
		app.click(R.id.view_person_info_dooer_wallet);
		assertTrue(app.reaches(DoooerWalletActivity.class));
	}

	/**
	 * Polls until the view's text matches exactly and returns the wait's outcome, so a formatting
	 * change such as 0 for 0.00 fails it.
	 */
	private boolean shows(final int viewId, final String text) throws Exception {
		return app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return text.equals(app.text(viewId));
			}
		});
	}

	private boolean toasted(final String text) throws Exception {
		return app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void rechargeIsPaidOnlyWhenAlipaySaysSoAndThenShowsInBalanceAndBills() throws Exception {
		openWallet("13900000351");
		assertTrue(shows(R.id.activity_doooerwallet_amount_total, "0.00"));
		app.click(R.id.activity_doooerwallet_recharge);
		assertTrue(app.reaches(DoooerWalletRechargeActivity.class));
		final DoooerWalletRechargeActivity recharge = (DoooerWalletRechargeActivity) app.top();
		app.type(R.id.activity_doooerwalletrecharge_amount_edt, "50.29");
		app.click(R.id.activity_doooerwalletrecharge_commit_tv);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// The first tap creates an order (tradeNo) but, under the initial status, does not
				// finish the screen.
				return recharge.tradeNo != null;
			}
		}));
		assertFalse(recharge.isFinishing());

		// With 9000 the next tap returns to the wallet. The order is marked paid on the server by
		// the test afterwards, which is why balances are checked only after the bills screen.
		AliPayHelper.setResultStatus("9000");
		app.click(R.id.activity_doooerwalletrecharge_commit_tv);
		assertTrue(app.reaches(DoooerWalletActivity.class));
		assertTrue(app.server.payOrder(recharge.tradeNo));

		app.click(R.id.activity_doooerwallet_bills);
		assertTrue(app.reaches(DoooerWalletBillsActivity.class));
		final DoooerWalletBillsActivity bills = (DoooerWalletBillsActivity) app.top();
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return bills.adapter.getCount() == 1;
			}
		}));
		app.click(R.id.activity_doooerwalletbills_back);
		assertTrue(app.reaches(DoooerWalletActivity.class));
		// Both the total and the available amount equal the recharge, 50.29, with nothing frozen.
		assertTrue(shows(R.id.activity_doooerwallet_amount_total, "50.29"));
		assertTrue(shows(R.id.activity_doooerwallet_amount_alive, "50.29"));
	}

	private void checkInDialog(String password) {
		app.dialogType(R.id.dialog_doooer_wallet_pwd_check_edt, password);
		app.dialogClick(R.id.ddialog_doooer_wallet_pwd_check_commit);
	}

	@Test
	public void payPasswordIsSetAfterLoginPasswordAndSmsCodeThenChangedAndGuardsTheNoPasswordLimit() throws Exception {
		final String phone = "13900000381";
		// every address the app asks for (the URL connection consults the cookie handler with each)
		final java.util.List<java.net.URI> asked = java.util.Collections.synchronizedList(new java.util.ArrayList<java.net.URI>());
		// Records every URI the connection asks cookies for, returns none and ignores cookies it
		// is given, so the addresses can be checked at the end.
		java.net.CookieHandler.setDefault(new java.net.CookieHandler() {
			public java.util.Map<String, java.util.List<String>> get(java.net.URI uri, java.util.Map<String, java.util.List<String>> headers) {
				asked.add(uri);
				return java.util.Collections.emptyMap();
			}

			public void put(java.net.URI uri, java.util.Map<String, java.util.List<String>> headers) {
			}
		});
		openWallet(phone);
		app.click(R.id.activity_doooerwallet_password);
		assertTrue(app.reaches(DoooerWalletPassWordActivity.class));

		app.click(R.id.activity_doooerwalletpwd_set_reset);
		// A wrong login password only toasts; the right one leads on to the setting screen, which
		// needs an SMS code sent to the phone.
		checkInDialog("not-my-password");
		assertTrue(toasted("登录密码错误"));
		app.click(R.id.activity_doooerwalletpwd_set_reset);
		checkInDialog(PASSWORD);
		assertTrue(app.reaches(DoooerWalletPwdSettingActivity.class));
		app.click(R.id.activity_doooerwalletpwdsetting_send_phone_auth_code);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.server.smsCode(phone) != null;
			}
		}));
		app.type(R.id.activity_doooerwalletpwdsetting_phone_auth_code_edt, app.server.smsCode(phone));
		app.type(R.id.activity_doooerwalletpwdsetting_input_wallet_pwd_edt, "123456");
		app.type(R.id.activity_doooerwalletpwdsetting_reinput_wallet_pwd_edt, "123456");
		app.click(R.id.activity_doooerwalletpwdsetting_commit);
		assertTrue(app.reaches(DoooerWalletPassWordActivity.class));
		assertTrue(shows(R.id.activity_doooerwalletpwd_set_reset_hint_tv, "支付密码设置成功"));

		app.click(R.id.activity_doooerwalletpwd_change);
		checkInDialog("123456");
		assertTrue(app.reaches(DoooerWalletChangePwdActivity.class));
		app.type(R.id.activity_doooerwalletchangepwd_input_wallet_pwd_edt, "654321");
		app.type(R.id.activity_doooerwalletpwdchangepwd_reinput_wallet_pwd_edt, "654321");
		app.click(R.id.activity_doooerwalletchangepwd_commit);
		assertTrue(app.reaches(DoooerWalletPassWordActivity.class));
		assertTrue(shows(R.id.activity_doooerwalletpwd_change_tv, "支付密码修改成功"));

		// The limit is set by moving the seek bar to 200, and saving it asks for the pay password.
		app.click(R.id.activity_doooerwalletpwd_pay_limit);
		((SeekBar) app.top().findViewById(R.id.activity_doooerwalletpwd_pay_select)).setProgress(200);
		app.click(R.id.activity_doooerwalletpwd_commit);
		checkInDialog("123456");
		assertTrue(toasted("支付密码错误"));
		// After the wrong pay password the session's max amount stays empty, so nothing was saved.
		assertTrue(TextUtils.isEmpty(Session.getSession().getUser().getUserSetting().getMaxAmount()));
		app.click(R.id.activity_doooerwalletpwd_commit);
		checkInDialog("654321");
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return "200".equals(Session.getSession().getUser().getUserSetting().getMaxAmount());
			}
		}));
		assertEquals("免密支付金额上限 200 元", app.text(R.id.activity_doooerwallet_pwd_pay_limit));
		assertEquals("200", JSON.parseObject(app.call("/api/user/baseinfo"))
				.getJSONObject("payConfigDto").getBigDecimal("max_amount").toPlainString());
		// the login and pay passwords were checked in request bodies, never in an address
		assertTrue(asked.toString().contains("/api/user/login/pwd/vaildate"));
		assertTrue(asked.toString().contains("/api/user/pay/pwd/vaildate"));
		// The list itself is the failure message, so a failing run shows the addresses that
		// carried the password.
		assertFalse(asked.toString(), asked.toString().contains("password="));
	}

	private void typeOnPayKeyboard(String password) {
		KeyboardPwdInputView keyboard = (KeyboardPwdInputView) app.dialog().findViewById(R.id.dialog_pwdinput_keyboard_view);
		for (char digit : password.toCharArray()) {
			// Each digit character minus '0' gives its key value, so '7' sends key 7.
			keyboard.onKey(digit - '0');
		}
	}

	@Test
	public void withdrawalNeedsThePayPasswordAndFreezesTheAmountUntilPaidOut() throws Exception {
		String phone = "13900000371";
		app.signIn(phone, PASSWORD);
		// Set-up over the API: 100 recharged and paid, the login password validated for a
		// payToken, an SMS code of type 2 checked, then the pay password created with that token.
		String orderNo = JSON.parseObject(app.call("/api/pay/user/recharge", "amount", "100", "payType", "1")).getString("orderNo");
		assertTrue(app.server.payOrder(orderNo));
		String payToken = JSON.parseObject(app.call("/api/user/login/pwd/vaildate", "password", PASSWORD)).getString("payToken");
		app.call("/api/sms/send", "phonenumber", phone, "codeType", "2");
		app.call("/api/sms/code/validate", "smsCode", app.server.smsCode(phone), "codeType", "2");
		app.call("/api/user/pay/pwd/create", "password", "123456", "payToken", payToken);

		goToWallet();
		assertTrue(shows(R.id.activity_doooerwallet_amount_alive, "100.00"));
		app.click(R.id.activity_doooerwallet_kiting);
		assertTrue(app.reaches(DoooerWalletWithdrawActivity.class));
		app.type(R.id.act_doooerwallet_withdraw_account, "me@example.com");
		app.type(R.id.act_doooerwallet_withdraw_real_name, "Wang Fang");
		app.type(R.id.act_doooerwallet_withdraw_amount, "5");
		app.click(R.id.act_doooerwallet_withdraw_btn);
		// 5 is below the withdrawal minimum, so only a toast appears and no password is asked.
		assertEquals("提现金额应不小于10元", ShadowToast.getTextOfLatestToast());
		app.type(R.id.act_doooerwallet_withdraw_amount, "30");
		app.click(R.id.act_doooerwallet_withdraw_btn);
		typeOnPayKeyboard("111111");
		assertTrue(toasted("支付密码错误"));
		typeOnPayKeyboard("123456");
		assertTrue(toasted("支付密码验证成功"));
		assertTrue(app.reaches(DoooerWalletActivity.class));
		// Withdrawing 30 from 100 leaves 70 available, and the 30 shows on the other wallet
		// figure, frozen until paid out.
		assertTrue(shows(R.id.activity_doooerwallet_amount_alive, "70.00"));
		assertTrue(shows(R.id.activity_doooerwallet_amount_death, "30.00"));
	}
}
