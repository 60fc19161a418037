/*
 * Robolectric tests of four custom views driven by synthetic touches: ToggleButton,
 * PagerSlidingTabStrip, IndexView and WaveView. touch dispatches a single MotionEvent. layout
 * measures and places a view at a fixed size, so touch coordinates fall on known bounds.
 */
package com.braronia.ify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same moment; the event goes back to MotionEvent's pool
		// after dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void layout(View view, int width, int height) {
		// EXACTLY specs force the given size whatever the view would request.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
	}

	@Test
	public void tapTogglesAndNotifiesOnlyWhileClickableAndSettersDoNotNotify() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ToggleButton toggle = new ToggleButton(activity);
		activity.setContentView(toggle);
		final List<Boolean> toggles = new ArrayList<Boolean>();
		toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(ToggleButton button, boolean on) {
				toggles.add(on);
			}
		});
		// setToggleOn changes state without notifying, so the list stays empty here.
		toggle.setToggleOn();
		touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
		touch(toggle, MotionEvent.ACTION_UP, 5, 5);
		// Idling runs any click posted from the touch before the next step.
		shadowOf(Looper.getMainLooper()).idle();
		// Once the toggle is not clickable, the same tap changes nothing and reports nothing.
		toggle.setClickable(false);
		touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
		touch(toggle, MotionEvent.ACTION_UP, 5, 5);
		shadowOf(Looper.getMainLooper()).idle();
		toggle.toggleOn();
		// false comes from the tap that turned it off. true comes from toggleOn, which notifies,
		// unlike setToggleOn.
		assertEquals(Arrays.asList(false, true), toggles);
	}

	@Test
	public void tabStripFollowsThePagerAndMarksTheCurrentTab() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return "tab" + position;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(container.getContext());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
		strip.setViewPager(pager);
		// Applied to the current tab's text; checked on tab 2 after the click.
		strip.setCurrentTabTextColor(0xFFFF0000);
		final int[] selected = { -1 };
		// The listener is set on the strip, which relays the pager's page changes to it.
		strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selected[0] = position;
			}
		});
		// The strip's first child holds one TextView per page, titled from getPageTitle.
		ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
		assertEquals("tab1", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Clicking a tab moves the pager and the selection reaches the listener. Only the new tab
		// is then marked selected.
		tabs.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(2, selected[0]);
		assertTrue(tabs.getChildAt(2).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());
		assertEquals(0xFFFF0000, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
	}

	@Test
	public void indexBarSelectsTheTextUnderTheFingerAndTellsBothListenerForms() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IndexView indexView = new IndexView(activity);
		layout(indexView, 30, 400);
		indexView.setTextCollection(Arrays.asList("A", "B"));
		// The asserted indexes show four entries, A, B, C, D: the second B is not added again.
		indexView.addTextCollection(Arrays.asList("B", "C", "D"));
		final List<String> calls = new ArrayList<String>();
		indexView.setOnIndexSelectedListener(new IndexView.OnIndexSelectedListener() {
			@Override
			public void onSelected(IndexView view, String text, int index) {
				calls.add(text + index);
			}

			@Override
			public void onIndexSelected(int section, int index, String text) {
				calls.add(section + text);
			}
		});
		// With four entries over 400 px, y 150 falls on B at index 1 and y 390 on D at index 3.
		touch(indexView, MotionEvent.ACTION_DOWN, 15, 150);
		touch(indexView, MotionEvent.ACTION_MOVE, 15, 390);
		// The up at the same point adds no call. Each selection calls onSelected and then
		// onIndexSelected, giving B1 then 1B.
		touch(indexView, MotionEvent.ACTION_UP, 15, 390);
		indexView.removeTextViewFromWindow();
		assertEquals(Arrays.asList("B1", "1B", "D3", "3D"), calls);
	}

	@Test
	public void waveViewTellsWhetherAPressEndedInsideOrOutside() {
		WaveView waveView = new WaveView(Robolectric.buildActivity(Activity.class).setup().get());
		layout(waveView, 300, 300);
		final List<String> changes = new ArrayList<String>();
		waveView.setOnStateChangedListener(new WaveView.OnStateChangedListener() {
			@Override
			public void onChanged(int lastState, int state) {
				changes.add(Integer.toHexString(lastState) + ">" + Integer.toHexString(state));
			}
		});
		// A press released at the centre moves to the second state and back to the first.
		touch(waveView, MotionEvent.ACTION_DOWN, 150, 150);
		touch(waveView, MotionEvent.ACTION_UP, 150, 150);
		touch(waveView, MotionEvent.ACTION_DOWN, 150, 150);
		// Moving to the far corner before release adds a change to a third state. ACTION_UP then
		// returns it to the first.
		touch(waveView, MotionEvent.ACTION_MOVE, 299, 299);
		touch(waveView, MotionEvent.ACTION_UP, 299, 299);
		assertEquals(Arrays.asList("f01>f02", "f02>f01", "f01>f02", "f02>f03", "f03>f01"), changes);
	}
}
