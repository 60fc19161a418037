package com.solrirel.doooer.ui.helper;

/**
 * 列表adapter的公共定义
 */
public class AdapterHelper {

	/**
	 * 条目的视图类型，值即 adapter 的 getItemViewType
	 */
	public enum ItemType {
		General(0);

		private final int value;

		ItemType(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}

		/**
		 * @param value 视图类型
		 * @return 对应的类型，未知的类型为 General
		 */
		public static ItemType valueOf(int value) {
			for (ItemType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return General;
		}
	}
}
