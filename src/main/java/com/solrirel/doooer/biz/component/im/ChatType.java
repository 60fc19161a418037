/*
 * Maps the two chat kinds to the ints 1 and 2 and back; valueOf scans values() and gives null for
 * any other int, such as 0.
 */
package com.solrirel.doooer.biz.component.im;

/**
 * 聊天的类型：单聊，任务的聊天室
 */
public enum ChatType {
	SingleChat(1), RoomChat(2);

	private final int value;

	ChatType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/**
	 * @return 值对应的类型，未知的值为 null
	 */
	public static ChatType valueOf(int value) {
		for (ChatType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}
}
