/*
 * Dismisses a judging message by passing it to PushStateCallback with PushAction.Read. That base
 * class does all the handling.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;

/**
 * 评判消息：知道了
 */
class JudgeHandleCallback extends PushStateCallback {

	JudgeHandleCallback(NoticeBar.OnNoticeActionListener owner, Context context, ResultListener listener, PushMessage pushMessage, NoticeBar noticeBar) {
		super(context, listener, pushMessage, noticeBar, PushAction.Read);
	}
}
