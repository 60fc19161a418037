/*
 * Shared success handler for task-push replies. Each subclass fixes the PushAction. On success the
 * message is stamped with that action's value and redrawn in its NoticeBar, and then the
 * unhandled-push count is refreshed.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.braronia.ify.request.Request;

/**
 * 任务推送处理成功：记下处理结果，刷新处理栏和未处理数
 */
class PushStateCallback extends ResultCallback {

	private final PushMessage pushMessage;
	private final NoticeBar noticeBar;
	private final PushAction action;

	PushStateCallback(Context context, ResultListener listener, PushMessage pushMessage, NoticeBar noticeBar,
			PushAction action) {
		super(context, listener);
		this.pushMessage = pushMessage;
		this.noticeBar = noticeBar;
		this.action = action;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// Stamping the message before handing it to the bar lets the bar redraw with the new
		// state.
		pushMessage.setPushState(action.value());
		noticeBar.setPushBodyEntity(pushMessage);
		// Asynchronous, and started after the local update, so the bar does not wait on the count
		// refresh.
		Session.getSession().getTaskBiz().asyncBizPushUnHandleInfo();
	}
}
