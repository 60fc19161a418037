/*
 * Shows any user's profile in a pull-to-zoom scroll view and offers a menu that depends on the
 * relationship. onCreate decides once whether the id belongs to the signed-in user, a contact or
 * someone else. It then builds the header, zoom background and content views and shows the loading
 * layout. onLoad requests the profile; FriendInfoCallback passes the result to showUserInfo, which
 * keeps it, binds it through UserInfoActivity.bindUserInfo and loads the avatar into the
 * background. Menu picks arrive in onMoreItemClick, which opens editing, a friend request or a
 * single chat.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.im.ChatType;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptz.PullToZoomScrollViewEx;

/**
 * 用户资料（头像模糊作背景）；更多：自己可编辑资料，好友可发消息，其他人可加为好友
 */
public class FriendInfoActivity extends BaseActivity implements View.OnClickListener, LoadingLayout.OnLoadListener,
		PopViewHelper.FriendInfoMoreListener {

	/**
	 * Long extra holding the user to show. When it is missing, userId falls back to 0.
	 */
	public static final String EXTRA_USER_ID = "intent_user_id";

	/** 更多菜单的内容：自己、好友、其他人 */
	private static final int STATE_SELF = 0;
	private static final int STATE_FRIEND = 1;
	private static final int STATE_STRANGER = 2;

	ImageView backgroundView;
	private View headerView;
	private View contentView;
	private View backView;
	private View moreView;
	private LoadingLayout loadingLayout;

	private long userId;
	private int state;
	private UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
		// Stranger is the default. The own-id check comes first, and the contact scan is skipped
		// in that case.
		state = STATE_STRANGER;
		if (userId == Session.getSession().getUser().getParams().userId) {
			state = STATE_SELF;
		} else {
			// Any contact with the same id makes this a friend. The relationship is decided here
			// and is not recomputed later.
			for (Contact contact : Session.getSession().getContactBiz().getContacts()) {
				if (contact.getUserId() == userId) {
					state = STATE_FRIEND;
				}
			}
		}

		setContentView(R.layout.activity_friend_info);
		backView = ViewFinder.findViewById(this, R.id.activity_friend_info_back);
		moreView = ViewFinder.findViewById(this, R.id.activity_friend_info_more);
		loadingLayout = ViewFinder.findViewById(this, R.id.activity_friend_info_loadinglayout);
		PullToZoomScrollViewEx scrollView = ViewFinder.findViewById(this, R.id.activity_friend_info_scrollview);
		headerView = ViewFinder.inflate(this, R.layout.view_friend_info_header, null);
		backgroundView = ViewFinder.inflate(this, R.layout.view_userinfo_zoom, null);
		contentView = ViewFinder.inflate(this, R.layout.view_userinfo_contentview, null);
		scrollView.setHeaderView(headerView);
		scrollView.setZoomView(backgroundView);
		scrollView.setScrollContentView(contentView);

		backView.setOnClickListener(this);
		moreView.setOnClickListener(this);
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
	}

	@Override
	public void onLoad(LoadingLayout layout) {
		DataManager.getInstance().getUserRequester()
				.getUserBaseInfoById(userId, new FriendInfoCallback(this, this, new LoadingLayoutListener(layout)));
	}

	/**
	 * Package-private so FriendInfoCallback can call it. The stored entity supplies the chat
	 * fields in onMoreItemClick.
	 */
	void showUserInfo(UserInfo info) {
		userInfo = info;
		UserInfoActivity.bindUserInfo(this, headerView, contentView, info);
		ImageDisplayer.getInstance().displayAvatar(info.getAvatar(), backgroundView, new AvatarLoadListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_friend_info_back:
			finish();
			break;
		case R.id.activity_friend_info_more:
			// The popup receives state, which selects between self, friend and stranger.
			PopViewHelper.showFriendInfoMorePopupWindow(this, v, state, this);
			break;
		}
	}

	@Override
	public void onMoreItemClick(int moreItem) {
		switch (moreItem) {
		case MORE_EDIT_INFO:
			// Editing opens UserInfoActivity for this same id.
			ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.putLong(UserInfoActivity.EXTRA_USER_ID, userId).jump(this, UserInfoActivity.class);
			break;
		case MORE_ADD_FRIEND:
			AddUserRequestActivity.launch(this, userId);
			break;
		case MORE_SEND_MSG:
			// The chat needs the loaded ease id, nickname and avatar, so choosing this before the
			// profile arrives does nothing.
			if (userInfo != null) {
				ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
						.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
						.setBackOutAnimation(R.anim.activity_push_out_right)
						.putInt("com.solrirel.doooer.ui.activity.ChatActivity.chat_type", ChatType.SingleChat.value())
						.putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteid", userInfo.getEaseId())
						.putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remotename", userInfo.getNickname())
						.putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteavatar", userInfo.getAvatar())
						.jump(this, ChatActivity2.class);
			}
			break;
		}
	}
}
