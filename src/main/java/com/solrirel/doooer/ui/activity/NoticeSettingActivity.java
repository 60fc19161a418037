/*
 * Shows four notification toggles, set from the session user's UserSetting. onToggle writes each
 * toggle change into that in-memory setting. A click on a toggle calls syncSetting, which asks the
 * server to update the user settings and hands the toggle to the callback. The back view finishes
 * the activity.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.SessionManager;
import com.solrirel.doooer.biz.component.user.UserSetting;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ToggleButton;
import com.braronia.ify.view.ToggleButton.OnToggleChanged;

public class NoticeSettingActivity extends BaseActivity implements
		OnClickListener, OnToggleChanged {

	private LinearLayout backView;
	private ToggleButton taskToggle;
	private ToggleButton commentSupportToggle;
	private ToggleButton chatToggle;
	private ToggleButton applyToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_noticesetting);
		backView = ViewFinder
				.findViewById(this, R.id.activity_noticesetting_back);
		taskToggle = ViewFinder.findViewById(this,
				R.id.activity_noticesetting_task_toggle);
		commentSupportToggle = ViewFinder.findViewById(this,
				R.id.activity_noticesetting_commentsupport_toggle);
		chatToggle = ViewFinder.findViewById(this,
				R.id.activity_noticesetting_cha_toggle);
		applyToggle = ViewFinder.findViewById(this,
				R.id.activity_noticesetting_apply_toggle);

		UserSetting setting = SessionManager.getSession()
				.getUser().getUserSetting();
		// Sets each toggle's starting state from the stored setting before any listeners are
		// attached.
		applyToggleState(taskToggle, setting.isNoticeTaskPushMessage());
		applyToggleState(commentSupportToggle, setting.isNoticeComSptMessage());
		applyToggleState(chatToggle, setting.isNoticeChatMessage());
		applyToggleState(applyToggle, setting.isNoticeFriendApplyMessage());

		backView.setOnClickListener(this);
		// ViewClickWrapper registers this activity as the OnClickListener for the back view and
		// all four toggles, and as the OnToggleChanged listener for the toggles.
		ViewClickWrapper.wrapView(OnClickListener.class, backView, taskToggle,
				commentSupportToggle, chatToggle, applyToggle).setCallback(this);
		ViewClickWrapper.wrapView(OnToggleChanged.class, taskToggle,
				commentSupportToggle, chatToggle, applyToggle).setCallback(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_noticesetting_back:
			finish();
			break;
		// All four toggles take the same path, and only the ToggleButton passed along tells the
		// callback which one was clicked.
		case R.id.activity_noticesetting_task_toggle:
			syncSetting((ToggleButton) v);
			break;
		case R.id.activity_noticesetting_commentsupport_toggle:
			syncSetting((ToggleButton) v);
			break;
		case R.id.activity_noticesetting_cha_toggle:
			syncSetting((ToggleButton) v);
			break;
		case R.id.activity_noticesetting_apply_toggle:
			syncSetting((ToggleButton) v);
			break;
		}
	}

	@Override
	public void onToggle(ToggleButton toggle, boolean on) {
		switch (toggle.getId()) {
		case R.id.activity_noticesetting_task_toggle:
			SessionManager.getSession().getUser()
            .getUserSetting().setNoticeTaskPushMessage(on);
			break;
		case R.id.activity_noticesetting_commentsupport_toggle:
			SessionManager.getSession()
            .getUser().getUserSetting().setNoticeComSptMessage(on);
			break;
		case R.id.activity_noticesetting_cha_toggle:
			SessionManager.getSession()
            .getUser().getUserSetting().setNoticeChatMessage(on);
			break;
		case R.id.activity_noticesetting_apply_toggle:
			SessionManager.getSession()
            .getUser().getUserSetting().setNoticeFriendApplyMessage(on);
			break;
		}
	}

	private void syncSetting(ToggleButton toggle) {
		// All three dialog messages use the same syncing string, so the dialog text is the same in
		// every state.
		DataManager
				.getInstance()
		.getUserRequester().updateUserSettings(new UserSettingCallback(this, this, new WaitingDialogAction(
				R.string.activity_accountmanage_syncing,
				R.string.activity_accountmanage_syncing,
				R.string.activity_accountmanage_syncing), toggle));
	}

	/**
	 * A null toggle is skipped. Otherwise toggleOn or toggleOff sets the state that matches the
	 * flag.
	 */
	private static void applyToggleState(ToggleButton toggle, boolean on) {
		if (toggle != null) {
			if (on) {
				toggle.toggleOn();
			} else {
				toggle.toggleOff();
			}
		}
	}
}
