/*
 * Checks TimeUtils' date formatting with unit labels and weekday names, which come from the
 * application's resources, then its relative-day tests, interval split and percentage.
 */
package com.solrirel.doooer.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void formatsDatesWithUnitLabelsAndWeekDay() {
		Calendar c = Calendar.getInstance();
		c.set(2016, Calendar.MAY, 12, 8, 5, 0);
		long time = c.getTimeInMillis();
		assertEquals("2016年5月12日", TimeUtils.format(context, time,
				new TimeUtils.TimeUnit[] { TimeUtils.TimeUnit.YEAY, TimeUtils.TimeUnit.MONTH, TimeUtils.TimeUnit.DAY }));
		assertEquals("5月12日 8:05", TimeUtils.format(context, time, new TimeUtils.TimeUnit[] {
				TimeUtils.TimeUnit.MONTH, TimeUtils.TimeUnit.DAY, TimeUtils.TimeUnit.HOUR, TimeUtils.TimeUnit.MINUTES }));
		// The weekday label expected for the calendar day set above.
		assertEquals("星期四", TimeUtils.getDayInWeek(context, time));
		assertEquals("2016.05.12", TimeUtils.formatTime(time, "yyyy.MM.dd"));
	}

	@Test
	public void relativeDaysAndIntervals() {
		long now = System.currentTimeMillis();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		yesterday.set(Calendar.HOUR_OF_DAY, 23);
		assertTrue(TimeUtils.isCurrentDay(now));
		assertTrue(TimeUtils.isYesterday(yesterday.getTimeInMillis()));
		assertFalse(TimeUtils.isBeforeYesterday(yesterday.getTimeInMillis()));
		assertEquals("昨天", TimeUtils.levelSimple(context, yesterday.getTimeInMillis()));

		// 500 ms is less than a second, so no split is given.
		assertNull(TimeUtils.divideBetween(now, now + 500));
		// 2 h 3 min 4 s is (2 * 60 + 3) * 60 + 4 = 7384 s, split into {0, 0, 0, 2, 3, 4}.
		assertArrayEquals(new int[] { 0, 0, 0, 2, 3, 4 },
				TimeUtils.divideBetween(now, now + ((2 * 60 + 3) * 60 + 4) * 1000L));
		assertEquals(50, TimeUtils.getTimePercent(0, 50, 100));
		// 150 of a 0 to 100 span is capped at 100.
		assertEquals(100, TimeUtils.getTimePercent(0, 150, 100));
	}
}
