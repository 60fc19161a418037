/*
 * Searches users by a typed keyword and opens the profile of a tapped result. Commit trims the
 * text and, when something is left, calls queryUser with a UserSearchCallback, which fills the
 * adapter. A tapped row's UserInfo supplies the user id passed to FriendInfoActivity.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ProgressDialogListener;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.ui.adapter.UserSearchAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ptr.PullToRefreshListView;

/**
 * 按手机号、账号或昵称搜索用户，点选后查看其资料（可加为好友）
 */
public class UserSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView cancelView;
	private TextView commitView;
	private EditText searchEdit;
	private PullToRefreshListView listView;
	/**
	 * Package-private so UserSearchCallback can put the results in it.
	 */
	UserSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usersearch);
		cancelView = ViewFinder.findViewById(this, R.id.activity_usersearch_cancle);
		commitView = ViewFinder.findViewById(this, R.id.activity_usersearch_commit);
		searchEdit = ViewFinder.findViewById(this, R.id.activity_usersearch_searchedit);
		listView = ViewFinder.findViewById(this, R.id.activity_usersearch_ptrlistview);
		adapter = new UserSearchAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		cancelView.setOnClickListener(this);
		commitView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_usersearch_cancle:
			finish();
			break;
		case R.id.activity_usersearch_commit:
			String keyword = searchEdit.getText().toString().trim();
			// Whitespace-only input trims to empty, so "   " shakes the field instead of sending a
			// query.
			if (TextUtils.isEmpty(keyword)) {
				ViewAnimUtils.startShakeAnimation(searchEdit);
			} else {
				// A ProgressDialogListener is passed as the callback's listener for the duration
				// of the query.
				DataManager.getInstance().getContactsRequester()
						.queryUser(keyword, new UserSearchCallback(this, this, new ProgressDialogListener()));
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast means every row item is expected to be a UserInfo.
		UserInfo user = (UserInfo) parent.getItemAtPosition(position);
		// The new screen slides in from the right, and the slide is reversed on the way back.
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong(FriendInfoActivity.EXTRA_USER_ID, user.getUserId()).jump(this, FriendInfoActivity.class);
	}
}
