/*
 * Dismisses an already judged message by passing it to PushStateCallback with PushAction.Read.
 * That base class does all the handling, and taskBase is not passed on.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;

/**
 * 已经评判过的评判消息：知道了
 */
class JudgeReadCallback extends PushStateCallback {

	JudgeReadCallback(NoticeBar.OnNoticeActionListener owner, Context context, ResultListener listener,
			PushMessage pushMessage, NoticeBar noticeBar, TaskBaseInfo taskBase) {
		super(context, listener, pushMessage, noticeBar, PushAction.Read);
	}
}
