/*
 * Lets the user withdraw wallet money to an Alipay account. The balance arrives as a string extra.
 * The form checks account, real name and amount, then a pay-password dialog from PopViewHelper
 * calls back into payCallback. That callback runs checkPayPwdAndWithdraw, which verifies the
 * password on the server. Only on success does it call doWithdraw, the sole caller of doWithdraw
 * in this class. The activity finishes itself once the withdrawal reports RESULT_OK.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;

public class DoooerWalletWithdrawActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Intent key for the withdrawable balance, passed as a decimal string such as "50.00". It is
	 * parsed into canWithdrawAmount and inserted into the text of maxAmountView.
	 */
	public static final String canWithdrawMoneyExtra = "DoooerWalletWithdrawActivity_can_withdraw_money";
	// constant region end

	// variable region start
	/**
	 * 返回视图
	 */
	private LinearLayout backLayout;
	/**
	 * 支付宝账号视图
	 */
	private EditText accountEdit;
	/**
	 * 真是姓名视图
	 */
	private EditText realNameEdit;
	/**
	 * 提现金额输入视图
	 */
	private EditText amountEdit;
	/**
	 * 最大提现金额视图
	 */
	private TextView maxAmountView;
	/**
	 * 提现按钮
	 */
	private Button withdrawButton;
	/**
	 * 输入支付密码的回调
	 */
	private PopViewHelper.WithdrawPayPwdCheckListener payCallback;
	/**
	 * 可提现金额
	 */
	private String canWithdrawMoney;

	/**
	 * 可提现金额，转成BigDecimal，方便比较大小
	 */
	private BigDecimal canWithdrawAmount;
	// variable region end

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing or empty extra becomes a balance of 0, so every amount of 10 or more is then
		// refused as insufficient.
		canWithdrawMoney = getIntent().getStringExtra(canWithdrawMoneyExtra);
		if (TextUtils.isEmpty(canWithdrawMoney)) {
			canWithdrawAmount = new BigDecimal(0);
		} else {
			canWithdrawAmount = new BigDecimal(canWithdrawMoney);
		}

		initViews();

	}

	private void initViews() {
		setContentView(R.layout.activity_doooerwallet_withdraw);

		// 根据id查找视图
		backLayout = (LinearLayout) ViewFinder.findViewById(this,
				R.id.act_doooerwallet_kiting_back);
		accountEdit = (EditText) ViewFinder.findViewById(this,
				R.id.act_doooerwallet_withdraw_account);
		realNameEdit = (EditText) ViewFinder.findViewById(this,
				R.id.act_doooerwallet_withdraw_real_name);
		amountEdit = (EditText) ViewFinder.findViewById(this,
				R.id.act_doooerwallet_withdraw_amount);
		withdrawButton = (Button) ViewFinder.findViewById(this,
				R.id.act_doooerwallet_withdraw_btn);
		maxAmountView = (TextView) ViewFinder.findViewById(this,
				R.id.act_doooerwallet_withdraw_max_amount);

		// 给最大提现金额赋值，使用html，使用户看到富文本的文字，可定制性高
		final String maxAmount = ResLoader.loadFormats(this,
				R.string.activity_doooerwallet_withdraw_max_amount,
				canWithdrawMoney);

		// The formatted resource string is parsed as HTML so the balance can be styled inside the
		// sentence.
		maxAmountView.setText(Html.fromHtml(maxAmount));

		// 设置监听器
		backLayout.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);

		// 支付密码输入后的回调
		payCallback = new PopViewHelper.WithdrawPayPwdCheckListener() {

			// Forwards the dialog's values with an empty remark. withdrawType is whatever was
			// given when the dialog was opened, which is 1 from onClick.
			@Override
			public void onDoooerPayPwdCheck(final Dialog dialog,
					final KeyboardPwdInputView pwdView, final String account,
					final String payPwd, final BigDecimal amount, final String bankCardNo,
					final String realName, final int withdrawType) {

				// do withdraw
				checkPayPwdAndWithdraw(dialog, pwdView, account, payPwd,
						amount, realName, "", withdrawType);

			}
		};

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.act_doooerwallet_kiting_back:
			// 返回按钮，当然就停止自己得了
			finish();
			break;
		case R.id.act_doooerwallet_withdraw_btn:
			/* 下面就是一些输入的验证工作 */

			String account = accountEdit.getText().toString();
			// Checks run in the order account, real name, amount. The first failure shows a short
			// toast and breaks out of the switch, so only one message appears per tap.
			if (TextUtils.isEmpty(account)) {
				ToastDuration.SHORT.toast(this, "请输入支付宝账号");
				break;
			}

			String realName = realNameEdit.getText().toString();

			if (TextUtils.isEmpty(realName)) {
				ToastDuration.SHORT.toast(this, "请输入您的真实姓名");
				break;
			}

			String amountStr = amountEdit.getText().toString();

			if (TextUtils.isEmpty(amountStr)) {

				ToastDuration.SHORT.toast(this, "请输入提现金额");

				break;
			}

			BigDecimal amount = null;
			try {

				// A non-numeric text such as "12a" makes the BigDecimal constructor throw, and the
				// catch below turns that into the invalid-amount toast.
				amount = new BigDecimal(amountStr);

				if (null == amount) {
					break;
				}

				// The minimum is 10. With a balance of 50, "9.99" is refused here, "60" passes
				// this check but fails the balance check, and "20" opens the password dialog.
				if (amount.compareTo(new BigDecimal(10)) < 0) {
					ToastDuration.SHORT.toast(this, "提现金额应不小于10元");
					break;
				}

				// 如果可提现金额大于等于提现金额
				if (canWithdrawAmount.compareTo(amount) >= 0) {
					// Passes withdraw type 1 and no bank card for this Alipay withdrawal. The
					// entered values come back through payCallback.
					PopViewHelper.showWithdrawDoooerPayPwdCheckDialog(
							DoooerWalletWithdrawActivity.this, account, amount,
							null, realName,
							1,
							payCallback);

				} else {

					ToastDuration.SHORT.toast(this, "您的余额不足");
				}

			} catch (Exception e) {
				ToastDuration.SHORT.toast(this, "请输入正确的提现金额");
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 验证用户的支付密码，若验证成功执行提现
	 * 
	 * @param payPwd
	 *            用户输入的真实密码
	 * @param amount
	 *            用户输入的提现金额
	 */
	final void checkPayPwdAndWithdraw(final Dialog dialog,
			final KeyboardPwdInputView pwdView, final String account,
			final String payPwd, final BigDecimal amount,
			final String realName, final String remark,
			final int withdrawType

	) {

		// 验证用户的支付密码是否正确，然后执行提现操作
		DataManager.getInstance().getPayRequester()
				.checkDoooerWalletPayPwd(payPwd, new SimpleDataResponseAction(this){

					// A non-OK result means the password was rejected. Clearing the input and
					// returning keeps the dialog open, so the user can type again without
					// reopening it.
					@Override
					public void onSuccess(int result) {
						// 如果密码不正确
						if (result != ActionResults.RESULT_OK) {

							// 清空之前可能已经输入的密码
							pwdView.clearText();
							return;

						}

						ToastDuration.SHORT.toast(DoooerWalletWithdrawActivity.this, "支付密码验证成功");

						// The password dialog is closed only after a successful check, and only
						// then is the withdrawal sent.
						dialog.dismiss();

						// do withdraw, 去执行提现
						doWithdraw(withdrawType, account, amount, realName,
								remark);

					}

				});

	}

	/**
	 * 执行 dooer 钱包提现操作
	 */
	final void doWithdraw(final int withdrawType, final String account,
			final BigDecimal amount, final String realName, final String remark) {

		// WaitingDialogAction supplies the waiting, success and failure texts shown around the
		// request. The requester takes remark before realName, which is the reverse of this
		// method's own parameter order.
		DataManager
				.getInstance()
				.getPayRequester()
				.doooerWalletWithdraw(
						withdrawType,
						account,
						amount,
						remark,
						realName,

						new WaitingDataResponseCallback(this,
								new WaitingDialogAction(
										R.string.activity_doooerwallet_withdraw_waiting,
										R.string.activity_doooerwallet_withdraw_success,
										R.string.activity_doooerwallet_withdraw_failure)) {

							@Override
							public void onSuccess(int result) {
								// Only a successful withdrawal closes the activity. On any other
								// result the filled form stays so the user can retry.
								if (result == ActionResults.RESULT_OK) {
									// 提现成功，就结束自己吧，返回父activity
									finish();
								}

							}

						});

	}

}
