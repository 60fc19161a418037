/*
 * Stores and reads the sender's name and avatar as string attributes on a chat message.
 */
package com.solrirel.doooer.biz.component.im.util;

import com.hyphenate.chat.EMMessage;

/**
 * 消息所带的发送者信息（昵称，头像），收到的一方据此显示
 */
public class MessageAttrs {

	private static final String ATTR_SENDER_NAME = "sender_name";
	private static final String ATTR_SENDER_AVATAR = "sender_avatar";

	public static void setSenderAttrs(EMMessage message, String name, String avatar) {
		// A null name or avatar is stored as an empty string.
		message.setAttribute(ATTR_SENDER_NAME, name == null ? "" : name);
		message.setAttribute(ATTR_SENDER_AVATAR, avatar == null ? "" : avatar);
	}

	public static String getSenderNameAttr(EMMessage message) {
		// A message without the name attribute falls back to its sender id from getFrom().
		return message.getStringAttribute(ATTR_SENDER_NAME, message.getFrom());
	}

	public static String getSenderAvatarAttr(EMMessage message) {
		return message.getStringAttribute(ATTR_SENDER_AVATAR, "");
	}
}
