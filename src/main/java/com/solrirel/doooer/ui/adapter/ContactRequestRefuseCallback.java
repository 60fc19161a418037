/*
 * Handles a successful refusal of a friend request. After the base handling, it marks the push
 * message with the refused state value and hands the same message back to the notice bar so it
 * redraws. Unlike the agree path, it starts no contact reload.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.braronia.ify.request.Request;

/**
 * 已拒绝好友请求：请求标为已拒绝
 */
class ContactRequestRefuseCallback extends ResultCallback {

	/** 好友请求的状态：已拒绝 */
	static final int STATE_REFUSED = 2;

	final ContactRequestMessageAdapter.ContactRequestMessageViewHolder holder;
	private final PushMessage pushEntity;
	private final NoticeBar noticeBar;

	ContactRequestRefuseCallback(ContactRequestMessageAdapter.ContactRequestMessageViewHolder holder, Context context,
			ResultListener listener, PushMessage pushEntity, NoticeBar noticeBar) {
		super(context, listener);
		this.holder = holder;
		this.pushEntity = pushEntity;
		this.noticeBar = noticeBar;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// The value 2 differs from the agreed value 1, which lets the notice bar tell the two
		// outcomes apart.
		pushEntity.setPushState(STATE_REFUSED);
		noticeBar.setPushBodyEntity(pushEntity);
	}
}
