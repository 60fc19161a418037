/*
 * Lets the user write a verification message and send a friend request to one user. launch is the
 * entry point that puts the target id into the intent; onCreate reads it back. Commit sends the
 * request, and AddUserRequestCallback closes the page on success.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

/**
 * 加好友：填写验证消息，向对方发出好友请求
 */
public class AddUserRequestActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Extra key shared by launch and onCreate; both must use this same constant.
	 */
	static final String EXTRA_FRIEND_ID = "com.solrirel.doooer.ui.activity.AddUserRequestActivity.friend_id";

	/**
	 * Opens this page for the given user id with the app's usual push-in and fade animations.
	 */
	static void launch(Context context, long friendId) {
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right).putLong(EXTRA_FRIEND_ID, friendId)
				.jump(context, AddUserRequestActivity.class);
	}

	private TextView cancelView;
	private TextView commitView;
	private EditText messageEdit;
	private long friendId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing the id falls back to 0, and commit would send the request for id
		// 0.
		friendId = getIntent().getLongExtra(EXTRA_FRIEND_ID, 0);
		setContentView(R.layout.activity_adduserrequest);
		cancelView = ViewFinder.findViewById(this, R.id.activity_adduserrequest_cancle);
		commitView = ViewFinder.findViewById(this, R.id.activity_adduserrequest_commit);
		messageEdit = ViewFinder.findViewById(this, R.id.activity_adduserrequest_edittext);
		cancelView.setOnClickListener(this);
		commitView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_adduserrequest_cancle:
			finish();
			break;
		case R.id.activity_adduserrequest_commit:
			// The message is sent exactly as typed, including when it is empty; on failure the
			// page stays open so the user can retry.
			DataManager.getInstance().getContactsRequester().requestAddFriend(friendId,
					messageEdit.getText().toString(),
					new AddUserRequestCallback(this, this, new WaitingDialogAction(
							R.string.activity_adduserrequest_commit_waiting,
							R.string.activity_adduserrequest_commit_success,
							R.string.activity_adduserrequest_commit_failure)));
			break;
		}
	}
}
