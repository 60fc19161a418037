/*
 * Filters push messages down to four task-related push types, and exposes an unhandled count for
 * each through BaseBiz helpers.
 */
package com.solrirel.doooer.biz.component.task;

import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.push.PushMessage;

/**
 * 任务模块：待执行、待监督、待评判和评论/支持消息
 */
public class TaskBiz extends BaseBiz {

	/**
	 * One array drives both the accept check and the request in asyncBizPushUnHandleInfo, so a
	 * type added here affects both.
	 */
	private static final PushType[] TYPES = { PushType.ToExecute, PushType.ToSuporvise, PushType.ToJudge,
			PushType.CommentSupport };

	@Override
	protected boolean acceptsPushMessage(PushMessage p) {
		// The type is matched linearly against TYPES; any type not in the array is rejected.
		PushType type = PushType.valueOf(p.getPushType());
		for (PushType t : TYPES) {
			if (t == type) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void asyncBizPushUnHandleInfo() {
		requestPush(TYPES);
	}

	public int getToExecutePushUnHandleCount() {
		return getUnhandledCount(PushType.ToExecute);
	}

	public int getToSuporvisePushUnHandleCount() {
		return getUnhandledCount(PushType.ToSuporvise);
	}

	public int getToJudgePushUnHandleCount() {
		return getUnhandledCount(PushType.ToJudge);
	}

	public int getCsMessagePushUnHandleCount() {
		return getUnhandledCount(PushType.CommentSupport);
	}
}
