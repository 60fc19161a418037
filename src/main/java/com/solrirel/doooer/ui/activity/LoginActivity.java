/*
 * Login screen. It prefills the most recent account, checks that both fields are filled and sends
 * the login request; on success LoginCallback calls back into goToMain. Registration and password
 * recovery are opened for a result, and when either returns OK, onActivityResult fills in the
 * phone number and password it hands back. It also records whether the account is new, so goToMain
 * can place the profile-completion screen above the main screen. Back must be pressed twice within
 * two seconds to leave.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;

import java.util.List;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes for the two sub-screens; onActivityResult tells them apart only by whether the
	 * code equals REQUEST_REGIST.
	 */
	private static final int REQUEST_REGIST = 1;
	private static final int REQUEST_FORGET_PWD = 2;

	private EditText accountEdit;
	private EditText passwordEdit;

	/** 账号刚注册：登录后先完善资料 */
	private boolean registered;

	/**
	 * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
	 * press always shows the hint.
	 */
	private long backPressedTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		accountEdit = ViewFinder.findViewById(this, R.id.activity_login_ext_account);
		passwordEdit = ViewFinder.findViewById(this, R.id.activity_login_ext_password);
		ViewFinder.findViewById(this, R.id.activity_login_btn_login).setOnClickListener(this);
		ViewFinder.findViewById(this, R.id.activity_login_txt_regist).setOnClickListener(this);
		ViewFinder.findViewById(this, R.id.activity_login_txt_mispwd).setOnClickListener(this);

		// Only the first stored account is prefilled; with an empty history the field stays blank.
		List<StoreConfig> historyUsers = Session.getSession().getHistoryUsers();
		if (!historyUsers.isEmpty()) {
			accountEdit.setText(historyUsers.get(0).getParams().account);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_login_btn_login:
			login();
			break;
		case R.id.activity_login_txt_regist:
			jumpForResult(RegistActivity.class, REQUEST_REGIST);
			break;
		case R.id.activity_login_txt_mispwd:
			jumpForResult(ForgetPwdActivity.class, REQUEST_FORGET_PWD);
			break;
		}
	}

	private void jumpForResult(Class<?> target, int requestCode) {
		ActivityJumper.newJumper()
		.setAheadInAnimation(R.anim.activity_push_in_right)
		.setAheadOutAnimation(R.anim.activity_alpha_out)
		.setBackInAnimation(R.anim.activity_alpha_in)
		.setBackOutAnimation(R.anim.activity_push_out_right)
		.jumpForResult(this, target, requestCode);
	}

	private void login() {
		String account = accountEdit.getText().toString().trim();
		// The password is not trimmed, so leading or trailing spaces are sent as typed, while the
		// account is trimmed.
		String password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(account)) {
			ToastDuration.SHORT.toast(this, R.string.activity_login_hint_account);
		} else if (TextUtils.isEmpty(password)) {
			ToastDuration.SHORT.toast(this, R.string.activity_login_hint_password);
		} else {
			// The password also goes into the callback, so it can be stored for the account once
			// the server accepts the login.
			DataManager.getInstance().getUserRequester().login(account, password,
					new LoginCallback(this, this, new WaitingDialogAction(R.string.activity_login_waiting,
							R.string.activity_login_success, R.string.activity_login_failure), password));
		}
	}

	/**
	 * 登录成功：进入主界面（刚注册的账号再打开完善资料页）
	 */
	final void goToMain() {
		ActivityJumper.newJumper()
		.setAheadInAnimation(R.anim.zoom_in_style1)
		.setAheadOutAnimation(R.anim.zoom_out_style1)
		.jump(this, MainActivity.class);
		// FillUserInfoActivity is started after MainActivity so it sits on top, and leaving it
		// returns the user to the main screen.
		if (registered) {
			ActivityJumper.newJumper()
			.setAheadInAnimation(R.anim.activity_push_in_right)
			.setAheadOutAnimation(R.anim.activity_alpha_out)
			.setBackInAnimation(R.anim.activity_alpha_in)
			.setBackOutAnimation(R.anim.activity_push_out_right)
			.jump(this, FillUserInfoActivity.class);
		}
		// Login removes itself so that back from the main screen does not land here again.
		finish();
	}

	/**
	 * 注册或找回密码后带回手机号和密码
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// This is set on every OK result, so a later password-recovery result clears a flag
			// left by an earlier registration.
			registered = requestCode == REQUEST_REGIST;
			// Extra keys are the returning class's full name plus a suffix; after registration the
			// password key is "com.solrirel.doooer.ui.activity.RegistActivity_password".
			String name = (registered ? RegistActivity.class : ForgetPwdActivity.class).getName();
			accountEdit.setText(data.getStringExtra(name + "_phonenumber"));
			passwordEdit.setText(data.getStringExtra(name + "_password"));
		}
	}

	@Override
	public void onBackPressed() {
		long now = System.currentTimeMillis();
		// Example: a press at 10 000 ms shows the hint. A second press at 11 500 ms (1 500 ms
		// later) finishes, while one at 12 500 ms shows the hint again and restarts the window.
		if (now - backPressedTime > 2000) {
			backPressedTime = now;
			ToastDuration.SHORT.toast(this, R.string.activity_login_exitapp);
		} else {
			finish();
		}
	}
}
