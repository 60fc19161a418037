/*
 * Resets a forgotten login password using an SMS code. requestIdyCode validates the phone, sets
 * countingDown and starts CountdownRunnable2 in the background alongside the SMS request.
 * handleMessage, registered as this activity's Handler.Callback, turns each count into the
 * button's label and enabled state. findPassword checks the phone, code, length and confirmation
 * in that order and shows a toast for the first failure. It then calls forgetLoginPwd with a
 * waiting dialog and hands the phone and password to ForgetPwdSuccessCallback.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.RegularUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 找回登录密码：手机号、短信验证码、新密码，成功后把手机号和新密码带回登录页
 */
public class ForgetPwdActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

	/** 短信验证码类型：找回登录密码 */
	private static final int CODE_TYPE_FORGET_PWD = 4;

	/**
	 * Volatile so a write on one thread is seen on others. While false, every message restores the
	 * button, whatever count it carries.
	 */
	volatile boolean countingDown;

	private EditText phoneEdit;
	private TextView idycodeView;
	private EditText idycodeEdit;
	private EditText passwordEdit;
	private EditText repasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_forget_pwd);

		phoneEdit = ViewFinder.findViewById(this, R.id.activity_forget_pwd_phone);
		idycodeView = ViewFinder.findViewById(this, R.id.activity_forget_pwd_btn_idycode);
		idycodeEdit = ViewFinder.findViewById(this, R.id.activity_forget_pwd_idycode);
		passwordEdit = ViewFinder.findViewById(this, R.id.activity_forget_pwd_password);
		repasswordEdit = ViewFinder.findViewById(this, R.id.activity_forget_pwd_repassword);

		// The label takes a suffix argument: empty gives the idle text, and "(n)" gives the
		// countdown text.
		idycodeView.setText(getString(R.string.activity_regist_getidycode, ""));
		idycodeView.setOnClickListener(this);
		ViewFinder.findViewById(this, R.id.activity_forget_pwd_cancle).setOnClickListener(this);
		ViewFinder.findViewById(this, R.id.activity_forget_pwd_btn_regist).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_forget_pwd_cancle:
			finish();
			break;
		case R.id.activity_forget_pwd_btn_idycode:
			requestIdyCode();
			break;
		case R.id.activity_forget_pwd_btn_regist:
			findPassword();
			break;
		}
	}

	private void requestIdyCode() {
		String phone = phoneEdit.getText().toString().trim();
		if (!RegularUtils.isMobile(phone)) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_phone);
			return;
		}
		// Set before the countdown starts, so its first message already shows the countdown
		// instead of resetting the button.
		countingDown = true;
		AsyncUtils.executeRunnable(new CountdownRunnable2(this, this));
		DataManager.getInstance().getCommonRequester()
		.getSmsCode(phone, CODE_TYPE_FORGET_PWD, new ForgetPwdCodeCallback(this, this));
	}

	private void findPassword() {
		String phone = phoneEdit.getText().toString().trim();
		String code = idycodeEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (!RegularUtils.isMobile(phone)) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_phone);
		} else if (TextUtils.isEmpty(code)) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_idycode);
		} else if (password.length() < 6) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_password);
		} else if (!password.equals(repasswordEdit.getText().toString())) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_ackpassword);
		} else {
			DataManager.getInstance().getUserRequester().forgetLoginPwd(phone, password, code,
					new ForgetPwdSuccessCallback(this, this, new WaitingDialogAction(R.string.activity_forget_pwd_waiting,
							R.string.activity_forget_pwd_success, R.string.activity_forget_pwd_failure), phone, password));
		}
	}

	/**
	 * 验证码倒计时：59..0，结束或被停止后恢复按钮
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Example: a count of 12 while countingDown is true gives a label ending in "(12)" and a
		// disabled button. A count of -1, or any count once countingDown is false, restores the
		// idle label and re-enables the button.
		int count = (Integer) msg.obj;
		if (count < 0 || !countingDown) {
			idycodeView.setText(getString(R.string.activity_regist_getidycode, ""));
			idycodeView.setEnabled(true);
		} else {
			idycodeView.setText(getString(R.string.activity_regist_getidycode, "(" + count + ")"));
			idycodeView.setEnabled(false);
		}
		// Returning true marks the message as handled.
		return true;
	}
}
