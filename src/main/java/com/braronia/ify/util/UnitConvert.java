/*
 * FileUnit pairs a byte count with the radix used to scale it to megabytes.
 */
package com.braronia.ify.util;

/**
 * 单位换算
 */
public final class UnitConvert {

	private UnitConvert() {
	}

	/**
	 * 文件大小(字节数)及其进制
	 */
	public static final class FileUnit {
		private final long size;
		private final int radix;

		private FileUnit(long size, int radix) {
			this.size = size;
			this.radix = radix;
		}

		public static FileUnit parse(long size, int radix) {
			return new FileUnit(size, radix);
		}

		public static float toMb(FileUnit unit) {
			// Divides by the radix twice in float arithmetic. 3145728 with radix 1024 gives 3.0,
			// and 2500000 with radix 1000 gives 2.5.
			return (float) unit.size / unit.radix / unit.radix;
		}
	}
}
