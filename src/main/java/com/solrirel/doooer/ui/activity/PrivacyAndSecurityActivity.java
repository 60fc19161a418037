/*
 * A privacy and security menu with four rows: back, change password, bind phone and bind email.
 * Change password and bind email open their activities with the same push-and-fade transitions.
 * Bind phone first shows a password check dialog, whose listener is created once in initViews.
 * checkLoginPwd sends an entered password to the server for checking, and LoginPwdCheckCallback2
 * handles the reply.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

public class PrivacyAndSecurityActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout backLayout;
	private LinearLayout modifyPwdLayout;
	private LinearLayout bindPhoneLayout;
	private LinearLayout bindMailLayout;
	private PopViewHelper.BindPhonePwdCheckListener pwdCheckListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_privacyandsecurity);
		backLayout = (LinearLayout) ViewFinder.findViewById(this,
				R.id.activity_privacy_security_back);
		modifyPwdLayout = (LinearLayout) ViewFinder.findViewById(this,
				R.id.activity_privacy_security_modifypwd);
		bindPhoneLayout = (LinearLayout) ViewFinder.findViewById(this,
				R.id.activity_privacy_security_bind_phone);
		bindMailLayout = (LinearLayout) ViewFinder.findViewById(this,
				R.id.activity_privacy_security_bind_mail);
		backLayout.setOnClickListener(this);
		modifyPwdLayout.setOnClickListener(this);
		bindPhoneLayout.setOnClickListener(this);
		bindMailLayout.setOnClickListener(this);

		// Created once and reused each time the bind-phone dialog is shown.
		pwdCheckListener = new PrivacyPwdCheckListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_privacy_security_back:
			finish();
			break;
		case R.id.activity_privacy_security_modifypwd:
			ActivityJumper.newJumper()
					.setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out)
					.setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.jump(PrivacyAndSecurityActivity.this, ChangePwdActivity.class);
			break;
		case R.id.activity_privacy_security_bind_phone:
			PopViewHelper.showBindPhonePwdCheckDialog(this, pwdCheckListener);
			break;
		case R.id.activity_privacy_security_bind_mail:
			ActivityJumper.newJumper()
					.setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out)
					.setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.jump(PrivacyAndSecurityActivity.this, BindEmailActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the password exactly as given; no local check is done before the request.
	 */
	final void checkLoginPwd(String pwd) {
		DataManager.getInstance().getPayRequester().checkUserLoginPwd(pwd, new LoginPwdCheckCallback2(this, this));
	}
}
