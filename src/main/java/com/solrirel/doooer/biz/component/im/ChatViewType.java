/*
 * Lists the view types of message rows as ordinal values 0 to 11, and picks one from a message's
 * type and direction.
 */
package com.solrirel.doooer.biz.component.im;

import com.hyphenate.chat.EMMessage;

/**
 * 聊天消息条目的视图类型：消息种类 × 发出/收到，值从0起连续
 */
public enum ChatViewType {
	TYPE_TXT_SENT, TYPE_TXT_REV, TYPE_IMAGE_SENT, TYPE_IMAGE_REV, TYPE_VOICE_SENT, TYPE_VOICE_REV,
	TYPE_LOCATION_SENT, TYPE_LOCATION_REV, TYPE_VIDEO_SENT, TYPE_VIDEO_REV, TYPE_FILE_SENT, TYPE_FILE_REV;

	public int value() {
		// The value is the declaration position, so reordering the constants changes every value;
		// for example, TYPE_IMAGE_REV is 3.
		return ordinal();
	}

	/**
	 * @return 值对应的类型，未知的值为 null
	 */
	public static ChatViewType valueOf(int value) {
		ChatViewType[] types = values();
		// Bounds check before indexing: -1 or 12 give null instead of an
		// ArrayIndexOutOfBoundsException.
		return value >= 0 && value < types.length ? types[value] : null;
	}

	/**
	 * 消息的视图类型
	 */
	public static ChatViewType getViewTypeByEMMessage(EMMessage message) {
		boolean sent = message.direct() == EMMessage.Direct.SEND;
		switch (message.getType()) {
		case TXT:
			return sent ? TYPE_TXT_SENT : TYPE_TXT_REV;
		case IMAGE:
			return sent ? TYPE_IMAGE_SENT : TYPE_IMAGE_REV;
		case VOICE:
			return sent ? TYPE_VOICE_SENT : TYPE_VOICE_REV;
		// Location, video, file and any other message type give null here.
		default:
			return null;
		}
	}
}
