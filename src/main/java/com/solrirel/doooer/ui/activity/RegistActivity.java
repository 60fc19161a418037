/*
 * Drives sign-up. The code button checks the phone, starts a countdown runnable and asks for an
 * SMS code; the register button checks all fields in order and submits them. The countdown reports
 * through handleMessage, which shows the remaining count on the code button or restores it. The
 * codeCounting flag is shared with that path: while it is false, any countdown message restores
 * the button, even before the count ends.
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
 * 注册页：手机号、短信验证码、密码，注册成功后把手机号和密码带回登录页
 */
public class RegistActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

	/** 短信验证码类型：注册 */
	private static final int CODE_TYPE_REGIST = 1;

	/**
	 * Declared volatile so that a write on one thread is seen at once by a read on another.
	 */
	volatile boolean codeCounting;

	private EditText phoneEdit;
	private TextView idycodeView;
	private EditText idycodeEdit;
	private EditText passwordEdit;
	private EditText repasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);

		phoneEdit = ViewFinder.findViewById(this, R.id.activity_regist_phone);
		idycodeView = ViewFinder.findViewById(this, R.id.activity_regist_btn_idycode);
		idycodeEdit = ViewFinder.findViewById(this, R.id.activity_regist_idycode);
		passwordEdit = ViewFinder.findViewById(this, R.id.activity_regist_password);
		repasswordEdit = ViewFinder.findViewById(this, R.id.activity_regist_repassword);

		// An empty argument gives the label without a count.
		idycodeView.setText(getString(R.string.activity_regist_getidycode, ""));
		idycodeView.setOnClickListener(this);
		ViewFinder.findViewById(this, R.id.activity_regist_cancle).setOnClickListener(this);
		ViewFinder.findViewById(this, R.id.activity_regist_btn_regist).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_regist_cancle:
			finish();
			break;
		case R.id.activity_regist_btn_idycode:
			requestIdyCode();
			break;
		case R.id.activity_regist_btn_regist:
			regist();
			break;
		}
	}

	private void requestIdyCode() {
		String phone = phoneEdit.getText().toString().trim();
		// An invalid number stops here, before the countdown starts, so the button stays enabled.
		if (!RegularUtils.isMobile(phone)) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_phone);
			return;
		}
		// Set before the countdown starts, so its first message is shown as a count instead of
		// restoring the button.
		codeCounting = true;
		AsyncUtils.executeRunnable(new RegistCountdownRunnable(this, this));
		// The countdown runs alongside the SMS request and does not wait for the reply.
		DataManager.getInstance().getCommonRequester()
		.getSmsCode(phone, CODE_TYPE_REGIST, new RegistFreezeCallback(this, this));
	}

	private void regist() {
		String phone = phoneEdit.getText().toString().trim();
		String code = idycodeEdit.getText().toString().trim();
		// Unlike the phone and the code, the password is not trimmed, so spaces count toward its
		// length and toward the match.
		String password = passwordEdit.getText().toString();
		// The checks run in order and only the first failure is shown: phone format, non-empty
		// code, at least six characters, then equal entries. For example, a valid phone and code
		// with password "12345" shows only the password message.
		if (!RegularUtils.isMobile(phone)) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_phone);
		} else if (TextUtils.isEmpty(code)) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_idycode);
		} else if (password.length() < 6) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_password);
		} else if (!password.equals(repasswordEdit.getText().toString())) {
			ToastDuration.SHORT.toast(this, R.string.activity_regist_ackpassword);
		} else {
			// The waiting dialog action supplies the waiting, success and failure texts for this
			// request.
			DataManager.getInstance().getUserRequester().regist(phone, password, code,
					new RegistSuccessCallback(this, this, new WaitingDialogAction(R.string.activity_regist_waiting,
							R.string.activity_regist_success, R.string.activity_regist_failure), phone, password));
		}
	}

	/**
	 * 验证码倒计时：59..0，结束或被停止后恢复按钮
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// A negative count or a cleared flag restores the button. For example, count 12 shows
		// "(12)" and disables the button; count -1 enables it with the plain label.
		int count = (Integer) msg.obj;
		if (count < 0 || !codeCounting) {
			idycodeView.setText(getString(R.string.activity_regist_getidycode, ""));
			idycodeView.setEnabled(true);
		} else {
			idycodeView.setText(getString(R.string.activity_regist_getidycode, "(" + count + ")"));
			idycodeView.setEnabled(false);
		}
		return true;
	}
}
