/*
 * Refusing an execute or supervise invite: on a successful reply the push is stamped
 * PushAction.Refuse, and PushStateCallback redraws the bar and refreshes the unhandled count.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;

/**
 * 拒绝执行/监督的邀请
 */
class RefuseCallback extends PushStateCallback {

	RefuseCallback(NoticeBar.OnNoticeActionListener owner, Context context, ResultListener listener, PushMessage pushMessage, NoticeBar noticeBar) {
		super(context, listener, pushMessage, noticeBar, PushAction.Refuse);
	}
}
