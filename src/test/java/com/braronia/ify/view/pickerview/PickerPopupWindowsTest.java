/*
 * Drives the options and time picker popups: sets data, turns wheels and clicks the submit button.
 * Listeners capture what submit reports.
 */
package com.braronia.ify.view.pickerview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;

import com.braronia.ify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PickerPopupWindowsTest {

	@Test
	public void linkedOptionsFollowTheChoiceAboveAndSubmitReturnsTheIndexes() {
		OptionsPopupWindow window = new OptionsPopupWindow(RuntimeEnvironment.getApplication());
		ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
		cities.add(new ArrayList<String>(Arrays.asList("Beijing")));
		cities.add(new ArrayList<String>(Arrays.asList("Guangzhou", "Shenzhen")));
		ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<ArrayList<ArrayList<String>>>();
		areas.add(new ArrayList<ArrayList<String>>(Arrays.asList(new ArrayList<String>(Arrays.asList("Haidian")))));
		areas.add(new ArrayList<ArrayList<String>>(Arrays.asList(new ArrayList<String>(Arrays.asList("Tianhe", "Yuexiu")),
				new ArrayList<String>(Arrays.asList("Nanshan")))));
		// In linked mode the second list holds cities per province and the third holds areas per
		// city, each indexed by the choices above it.
		window.setPicker(new ArrayList<String>(Arrays.asList("Beijing", "Guangdong")), cities, areas, true);
		// Selecting province 1 fills the city wheel with that province's two cities.
		window.setSelectOptions(1);

		NumberPicker cityWheel = (NumberPicker) window.getContentView().findViewById(R.id.options2);
		assertEquals(Arrays.asList("Guangzhou", "Shenzhen"), Arrays.asList(cityWheel.getDisplayedValues()));
		final int[] picked = new int[3];
		window.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				picked[0] = options1;
				picked[1] = option2;
				picked[2] = options3;
			}
		});
		// Choosing city 1 and submitting gives [1, 1, 0]. The area index is 0: that city's first
		// and only area.
		cityWheel.setValue(1);
		window.getContentView().findViewById(R.id.btnSubmit).performClick();
		assertEquals("[1, 1, 0]", Arrays.toString(picked));

		OptionsPopupWindow single = new OptionsPopupWindow(RuntimeEnvironment.getApplication());
		single.setPicker(new ArrayList<String>(Arrays.asList("male", "female")));
		// Given a single list, the popup hides the second wheel.
		assertEquals(View.GONE, single.getContentView().findViewById(R.id.options2).getVisibility());
	}

	@Test
	public void timeWindowShowsTheGivenDateWithinRangeAndSubmitsIt() {
		// The range is set through a static method before the window is built; the test expects
		// later years to stop at 2020.
		TimePopupWindow.setRange(1900, 2020);
		TimePopupWindow window = new TimePopupWindow(RuntimeEnvironment.getApplication(), TimePopupWindow.Type.YEAR_MONTH_DAY);
		final Date[] picked = new Date[1];
		window.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				picked[0] = date;
			}
		});
		Calendar birthday = Calendar.getInstance();
		// clear() zeroes every field, so the Date carries no time of day and can equal the
		// submitted date exactly.
		birthday.clear();
		birthday.set(1996, Calendar.FEBRUARY, 29);
		// A leap day round-trips, so the day wheel must offer 29 for February of a leap year.
		window.setTime(birthday.getTime());
		window.getContentView().findViewById(R.id.btnSubmit).performClick();
		assertEquals(birthday.getTime(), picked[0]);

		birthday.set(2030, Calendar.JANUARY, 1);
		window.setTime(birthday.getTime());
		window.getContentView().findViewById(R.id.btnSubmit).performClick();
		// Month and day stay as set while the year is clamped to the range end, so 2030 comes back
		// as 2020.
		birthday.set(2020, Calendar.JANUARY, 1);
		assertEquals("years outside the range stop at its end", birthday.getTime(), picked[0]);
	}
}
