/*
 * Turns timestamps into labels and compares them by calendar day in the default time zone. Today,
 * yesterday and the current year are judged against TimeManager.currentTime() rather than the
 * system clock, through daysBefore, which truncates both instants to midnight. Label words come
 * from string resources, so most methods take a Context. formatTime is the shared pattern step.
 */
package com.solrirel.doooer.util;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.TimeManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与比较（"今天/昨天"以校正后的当前时间为准）
 */
public final class TimeUtils {

	private static final long SECOND = 1000L;
	private static final long MINUTE = 60 * SECOND;
	private static final long HOUR = 60 * MINUTE;
	/**
	 * One day is 86,400,000 ms. divideBetween splits intervals by these fixed lengths, ignoring
	 * month lengths and daylight saving.
	 */
	private static final long DAY = 24 * HOUR;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
	 */
	private static final int[] WEEK_DAYS = { R.string.time_label_sunday, R.string.time_label_monday,
			R.string.time_label_tuesday, R.string.time_label_wednesday, R.string.time_label_thursday,
			R.string.time_label_friday, R.string.time_label_saturday };

	public enum TimeUnit {
		YEAY, MONTH, DAY, HOUR, MINUTES
	}

	private TimeUtils() {}

	public static String formatTime(long time, String pattern) {
		// A new formatter on each call means no SimpleDateFormat instance is shared between
		// threads.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
	}

	/**
	 * 按给出的单位格式化，如 {YEAY, MONTH, DAY} → "2016年5月12日"，{HOUR, MINUTES} → "8:05"
	 */
	public static String format(Context context, long time, TimeUnit[] units) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		StringBuilder date = new StringBuilder();
		// Date parts and clock parts go to separate builders, so the clock always follows the date
		// whatever order units has; date parts keep their given order.
		StringBuilder clock = new StringBuilder();
		for (TimeUnit unit : units) {
			switch (unit) {
			case YEAY:
				date.append(calendar.get(Calendar.YEAR)).append(context.getString(R.string.time_label_year));
				break;
			case MONTH:
				// Calendar.MONTH is zero-based, so May reads 4 and is shown as 5.
				date.append(calendar.get(Calendar.MONTH) + 1).append(context.getString(R.string.time_label_month));
				break;
			case DAY:
				date.append(calendar.get(Calendar.DAY_OF_MONTH)).append(context.getString(R.string.time_label_day));
				break;
			case HOUR:
				clock.append(calendar.get(Calendar.HOUR_OF_DAY));
				break;
			case MINUTES:
				// The colon is added only after an hour, so {MINUTES} alone at 8:05 gives "05"
				// while {HOUR, MINUTES} gives "8:05".
				clock.append(clock.length() > 0 ? ":" : "").append(String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)));
				break;
			}
		}
		if (date.length() > 0 && clock.length() > 0) {
			date.append(' ');
		}
		return date.append(clock).toString();
	}

	/**
	 * 列表中的简要时间：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd"
	 */
	public static String levelSimple(Context context, long time) {
		if (isCurrentDay(time)) {
			return formatTime(time, "HH:mm");
		}
		if (isYesterday(time)) {
			return context.getString(R.string.time_label_lastday);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(TimeManager.currentTime());
		return formatTime(time, calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd");
	}

	/**
	 * from到to的间隔，拆成 {年, 月, 日, 时, 分, 秒}
	 * 
	 * @return null 间隔不足一秒（或to早于from）
	 */
	public static int[] divideBetween(long from, long to) {
		long between = to - from;
		if (between < SECOND) {
			return null;
		}
		long days = between / DAY;
		// Years count as 365 days and months as 30. For example, 400 days plus 3 h 5 min 7 s gives
		// {1, 1, 5, 3, 5, 7}, since 400 % 365 = 35 = 1×30 + 5.
		return new int[] { (int) (days / 365), (int) (days % 365 / 30), (int) (days % 365 % 30),
				(int) (between % DAY / HOUR), (int) (between % HOUR / MINUTE), (int) (between % MINUTE / SECOND) };
	}

	public static boolean isCurrentDay(long time) {
		// Any time on the corrected calendar day counts, including later today. Future days give
		// negative counts and match none of these checks.
		return daysBefore(time) == 0;
	}

	public static boolean isYesterday(long time) {
		return daysBefore(time) == 1;
	}

	public static boolean isBeforeYesterday(long time) {
		return daysBefore(time) == 2;
	}

	/**
	 * now在start到end之间的百分比（0..100）
	 */
	public static int getTimePercent(long start, long now, long end) {
		if (end <= start) {
			return 100;
		}
		// Multiplying before dividing keeps whole-percent precision. Start 0, end 200 and now 50
		// give 25; a now outside the range is clamped to 0 or 100.
		return (int) Math.max(0, Math.min(100, (now - start) * 100 / (end - start)));
	}

	/**
	 * 星期几
	 */
	public static String getDayInWeek(Context context, long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return context.getString(WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	/**
	 * 聊天消息时间：今天 "下午 3:05"，昨天 "昨天 下午 3:05"，今年 "5月12日 下午 3:05"，更早带年份
	 */
	public static String getTimestampString(Context context, long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int period;
		// The hour of day falls into one of six bands, 0–5, 6–11, 12, 13–17, 18–22 and 23, each
		// with its own label.
		if (hour < 6) {
			period = R.string.timestamp_beforemorning;
		} else if (hour < 12) {
			period = R.string.timestamp_morning;
		} else if (hour < 13) {
			period = R.string.timestamp_noon;
		} else if (hour < 18) {
			period = R.string.timestamp_afternoon;
		} else if (hour < 23) {
			period = R.string.timestamp_night;
		} else {
			period = R.string.timestamp_afternigth;
		}
		// Maps 0 and 12 to 12 and 15 to 3, so 15:05 becomes the afternoon label plus " 3:05".
		int hour12 = hour % 12 == 0 ? 12 : hour % 12;
		String clock = context.getString(period) + " " + hour12 + formatTime(time, ":mm");

		if (isCurrentDay(time)) {
			return clock;
		}
		if (isYesterday(time)) {
			return context.getString(R.string.timestamp_yesterday) + " " + clock;
		}
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(TimeManager.currentTime());
		int pattern = calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? R.string.timestamp_currentyear
				: R.string.timestamp_beyondyear;
		// The resource string is itself a SimpleDateFormat pattern: one for this year and one that
		// includes the year.
		return formatTime(time, context.getString(pattern)) + " " + clock;
	}

	/** time在今天之前几天（按日历日） */
	private static long daysBefore(long time) {
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(time);
		truncate(day);
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(TimeManager.currentTime());
		truncate(today);
		// Rounding absorbs midnight-to-midnight spans of 23 or 25 hours across a daylight-saving
		// change. Any time yesterday gives 1.
		return Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (double) DAY);
	}

	private static void truncate(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}
}
