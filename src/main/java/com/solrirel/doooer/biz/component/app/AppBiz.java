/*
 * Limits this module to system-notice pushes: it accepts only that push type and requests that
 * type when asked for unhandled pushes.
 */
package com.solrirel.doooer.biz.component.app;

import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.push.PushMessage;

/**
 * 应用模块：系统通知
 */
public class AppBiz extends BaseBiz {

	@Override
	protected boolean acceptsPushMessage(PushMessage p) {
		return PushType.valueOf(p.getPushType()) == PushType.SystemNotice;
	}

	@Override
	public void asyncBizPushUnHandleInfo() {
		requestPush(PushType.SystemNotice);
	}
}
