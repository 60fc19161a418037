package com.solrirel.doooer.helper.push;

import com.solrirel.doooer.model.entity.push.PushMessage;

/**
 * 推送消息的接收者
 */
public interface PushMessageHandler {

	/**
	 * @return true 已处理（不再交给其它接收者）
	 */
	boolean handlePushMessage(PushMessage p);
}
