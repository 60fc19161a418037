/*
 * Keeps one offset between server and local clocks and adds it to the local time.
 */
package com.solrirel.doooer.biz.component.time;

/**
 * 时间源：本机时间按服务器时间校正
 */
public final class TimeManager {

	/**
	 * volatile, so a sync on one thread is seen by readers on other threads; the offset is zero
	 * until the first sync, and a server time of 1000 against a local time of 400 gives 600.
	 */
	private static volatile long offset;

	private TimeManager() {}

	/**
	 * 校正后的当前时间（毫秒）
	 */
	public static long currentTime() {
		return System.currentTimeMillis() + offset;
	}

	/**
	 * 记录服务器时间，此后 currentTime() 按它校正
	 */
	static void updateServerTime(long serverTime) {
		offset = serverTime - System.currentTimeMillis();
	}
}
