/*
 * Handles a successful agree on a friend request. After the base handling, it sets the push
 * message's state to the agreed value and passes the updated message to the notice bar so the bar
 * redraws. It then asks the session's contact logic to reload contacts and labels.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.braronia.ify.request.Request;

/**
 * 已同意好友请求：请求标为已同意，新的联系人随联系人重新加载出现
 */
class ContactRequestAgreeCallback extends ResultCallback {

	/** 好友请求的状态：已同意 */
	static final int STATE_AGREED = 1;

	final ContactRequestMessageAdapter.ContactRequestMessageViewHolder holder;
	private final PushMessage pushEntity;
	private final NoticeBar noticeBar;

	ContactRequestAgreeCallback(ContactRequestMessageAdapter.ContactRequestMessageViewHolder holder, Context context,
			ResultListener listener, PushMessage pushEntity, NoticeBar noticeBar) {
		super(context, listener);
		this.holder = holder;
		this.pushEntity = pushEntity;
		this.noticeBar = noticeBar;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// The message is changed before it is handed to the notice bar, so the bar renders the new
		// state.
		pushEntity.setPushState(STATE_AGREED);
		noticeBar.setPushBodyEntity(pushEntity);
		// The reload is started after the bar has been updated, so the visible change does not
		// wait for it.
		Session.getSession().getContactBiz().loadContactAndLabel();
	}
}
