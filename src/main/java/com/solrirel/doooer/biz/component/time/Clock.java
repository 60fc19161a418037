/*
 * Gives the server-corrected current time as milliseconds or as a Calendar, and starts a time sync
 * with the server.
 */
package com.solrirel.doooer.biz.component.time;

import com.solrirel.doooer.action.data.DataManager;

import java.util.Calendar;

/**
 * 应用时钟：以服务器时间为准的当前时间
 */
public final class Clock {

	private Clock() {}

	public static long currentTime() {
		return TimeManager.currentTime();
	}

	public static Calendar getCalendar() {
		Calendar calendar = Calendar.getInstance();
		// The Calendar keeps the default time zone; only its instant comes from the corrected
		// time.
		calendar.setTimeInMillis(currentTime());
		return calendar;
	}

	/**
	 * 向服务器同步时间
	 */
	public static void fresh() {
		DataManager dataManager = DataManager.getInstance();
		// The local time is sent with the request, and the reply updates TimeManager through
		// ServiceTimeCallback.
		dataManager.getCommonRequester().updateServiceTime(System.currentTimeMillis(),
				new ServiceTimeCallback(dataManager.getContext()));
	}
}
