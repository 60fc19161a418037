/*
 * Builds a full-width popup holding year, month and day NumberPickers and reports the picked day
 * to a listener on Submit. Each wheel label is a number followed by a localized suffix. The
 * constructor fills the year wheel from the static range and the month wheel with 1 to 12, then
 * setTime shows today. Any year or month change rebuilds the day wheel through fillDays so its
 * length matches that month. Submit and Cancel both dismiss the popup, but only Submit builds a
 * Date from the three wheels.
 */
package com.braronia.ify.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.braronia.ify.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom sheet with year, month and day wheels (years within {@link #setRange}); Submit tells the
 * listener the picked date.
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

	public enum Type {
		YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	/**
	 * These are static, so setRange changes the bounds for every window built afterwards; a window
	 * already built keeps the year wheel it filled in its constructor.
	 */
	private static int startYear = 1990;
	private static int endYear = 2100;

	private final NumberPicker year;
	private final NumberPicker month;
	private final NumberPicker day;
	private final String dayLabel;
	private OnTimeSelectListener onTimeSelectListener;

	public TimePopupWindow(Context context, Type type) {
		super(context);
		View root = LayoutInflater.from(context).inflate(R.layout.pw_time, null);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.timepopwindow_anim_style);
		year = (NumberPicker) root.findViewById(R.id.year);
		month = (NumberPicker) root.findViewById(R.id.month);
		day = (NumberPicker) root.findViewById(R.id.day);
		root.findViewById(R.id.btnCancel).setOnClickListener(this);
		root.findViewById(R.id.btnSubmit).setOnClickListener(this);
		dayLabel = context.getString(R.string.pickerview_day);
		fill(year, startYear, endYear, context.getString(R.string.pickerview_year));
		fill(month, 1, 12, context.getString(R.string.pickerview_month));
		// Only year and month get this listener, since the day wheel's length depends on both
		// (February of a leap year has 29 days) and not on the day itself.
		NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fillDays();
			}
		};
		for (NumberPicker picker : new NumberPicker[] { year, month, day }) {
			picker.setWrapSelectorWheel(false);
			picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		year.setOnValueChangedListener(changeListener);
		month.setOnValueChangedListener(changeListener);
		// Must come after the year and month wheels are filled, so the values set here fall inside
		// their ranges.
		setTime(null);
	}

	public static void setRange(int startYear, int endYear) {
		TimePopupWindow.startYear = startYear;
		TimePopupWindow.endYear = endYear;
	}

	/** Shows the date on the wheels; null shows today. */
	public void setTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		year.setValue(calendar.get(Calendar.YEAR));
		month.setValue(calendar.get(Calendar.MONTH) + 1);
		// The day wheel is rebuilt before the day is set, so a date on the 31st is not applied to
		// a wheel still sized for a shorter month.
		fillDays();
		day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.onTimeSelectListener = listener;
	}

	private void fillDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Day 1 of the chosen month; e.g. year 2024 and month 2 give a calendar on February 1,
		// whose actual maximum is 29, so the wheel becomes 1 to 29.
		calendar.set(year.getValue(), month.getValue() - 1, 1);
		// The current day is read before refilling and put back after, so switching between two
		// 31-day months keeps the same day.
		int value = day.getValue();
		fill(day, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), dayLabel);
		day.setValue(value);
	}

	private static void fill(NumberPicker picker, int min, int max, String label) {
		String[] values = new String[max - min + 1];
		for (int i = 0; i < values.length; i++) {
			values[i] = (min + i) + label;
		}
		// Labels are dropped before min and max change, so the old array, which may be shorter
		// than the new range, is not applied to it; e.g. min 1 and max 12 then get exactly 12
		// labels.
		picker.setDisplayedValues(null);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setDisplayedValues(values);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnSubmit && onTimeSelectListener != null) {
			Calendar calendar = Calendar.getInstance();
			// clear zeroes the time fields, so the reported Date is midnight local time of the
			// picked day; the month wheel is 1-based and Calendar months are 0-based, hence the
			// minus one.
			calendar.clear();
			calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
			onTimeSelectListener.onTimeSelect(calendar.getTime());
		}
		dismiss();
	}
}
