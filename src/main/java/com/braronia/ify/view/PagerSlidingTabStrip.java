/*
 * Horizontally scrolling row of tabs built from a ViewPager's adapter. It draws an underline
 * across all tabs, an indicator line under the current tab that slides with the pager, and thin
 * dividers between tabs. setViewPager sets the inner PageListener on the pager and calls
 * notifyDataSetChanged, which rebuilds every tab. PageListener then updates currentPosition and
 * currentPositionOffset, scrolls the strip to keep the current tab in view, restyles the tabs and
 * redraws, passing each event on to the listener from setOnPageChangeListener. Tabs are rebuilt
 * only in notifyDataSetChanged, so changes to the adapter's pages show only after it is called.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braronia.ify.R;

/**
 * Tab strip that follows a ViewPager: one tab per page (the adapter's own view when it is a
 * {@link TabProvider}, else its page title), an indicator line under the current tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * An adapter implementing this supplies its own tab views; those views get no background,
	 * padding or text colouring from the strip.
	 */
	public interface TabProvider {
		View getTabView(int position);
	}

	/**
	 * The scroll view's only child; it holds one view per tab.
	 */
	private final LinearLayout tabsContainer;
	private final PageListener pageListener = new PageListener();
	private final Paint rectPaint = new Paint();

	private ViewPager pager;
	/**
	 * The only way other code hears pager events, since setViewPager replaces the pager's
	 * listener.
	 */
	private ViewPager.OnPageChangeListener delegatePageListener;

	private int tabCount;
	private int currentPosition;
	private float currentPositionOffset;
	/**
	 * Last x passed to scrollTo, so repeated calls with the same value are skipped.
	 */
	private int lastScrollX;

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	/**
	 * Dividers are inset by this much at top and bottom.
	 */
	private final int dividerPadding;
	private final int tabPadding;
	/**
	 * Keeps the current tab this far from the left edge once scrolled.
	 */
	private final int scrollOffset;
	private int tabBackgroundResId = R.drawable.selector_tab;
	private boolean shouldExpand;
	private int tabTextSize;
	private int tabTextColor = 0xFF666666;
	/**
	 * Starts equal to tabTextColor, so the selected tab shows no colour change until
	 * setCurrentTabTextColor is called.
	 */
	private int currentTabTextColor;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// setWillNotDraw(false) is needed for onDraw to run, since a ViewGroup skips its own
		// drawing by default.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		indicatorHeight = dp(3);
		underlineHeight = dp(2);
		dividerPadding = dp(12);
		tabPadding = dp(24);
		scrollOffset = dp(52);
		// Defaults are set first, and each attribute below falls back to them.
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_indicatorColor, indicatorColor);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_underlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_dividerColor, dividerColor);
		// Sizes are read as whole pixels.
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_indicatorHeight, indicatorHeight);
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_underlineHeight, underlineHeight);
		tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_tabBackground, tabBackgroundResId);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_shouldExpand, shouldExpand);
		tabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tabTextSize, tabTextSize);
		tabTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_tabTextColor, tabTextColor);
		a.recycle();
		currentTabTextColor = tabTextColor;
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces any listener already set on the pager.
		pager.setOnPageChangeListener(pageListener);
		// The pager must already have an adapter, since notifyDataSetChanged reads its count.
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	public void setCurrentTabTextColor(int color) {
		this.currentTabTextColor = color;
		updateTabStyles();
	}

	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			View tab;
			if (adapter instanceof TabProvider) {
				tab = ((TabProvider) adapter).getTabView(i);
			} else {
				TextView text = new TextView(getContext());
				text.setText(adapter.getPageTitle(i));
				text.setGravity(Gravity.CENTER);
				text.setSingleLine();
				// Set in px, since tabTextSize already holds pixels.
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
				tab = text;
			}
			addTab(i, tab);
		}
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		updateTabStyles();
		// Posted because the tabs' left edges are known only after the next layout.
		post(new Runnable() {
			@Override
			public void run() {
				scrollToChild(currentPosition, 0);
			}
		});
	}

	private void addTab(final int position, View tab) {
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tab's listener keeps its own position, so tapping it switches the pager to
				// that page.
				pager.setCurrentItem(position);
			}
		});
		// Only TextView tabs get the background and padding, so provider views that are TextViews
		// get them too.
		if (tab instanceof TextView) {
			tab.setBackgroundResource(tabBackgroundResId);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
		}
		// With shouldExpand, each tab has width 0 and weight 1, so tabs share the width equally.
		LinearLayout.LayoutParams params = shouldExpand
				? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tabsContainer.addView(tab, position, params);
	}

	private void updateTabStyles() {
		// Selection follows the pager's current item, not currentPosition.
		int selected = pager == null ? -1 : pager.getCurrentItem();
		for (int i = 0; i < tabCount; i++) {
			View tab = tabsContainer.getChildAt(i);
			tab.setSelected(i == selected);
			if (tab instanceof TextView) {
				((TextView) tab).setTextColor(i == selected ? currentTabTextColor : tabTextColor);
			}
		}
	}

	private void scrollToChild(int position, int offset) {
		if (tabCount == 0 || position >= tabCount) {
			return;
		}
		// Example: a tab left of 300, offset 40 and scrollOffset 156px (52dp at density 3) give
		// 300 + 40 - 156 = 184.
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// The first tab at rest scrolls to 0 with no offset subtracted.
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tabCount == 0 || currentPosition >= tabCount) {
			return;
		}
		final int height = getHeight();

		rectPaint.setColor(underlineColor);
		// The underline spans the whole container, including tabs scrolled out of view.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Example: current tab 0–100, next tab 100–220 and offset 0.25 give an indicator from 25
		// to 130.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		rectPaint.setColor(dividerColor);
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			// 1px dividers at each tab's right edge, except after the last tab.
			canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + 1, height - dividerPadding, rectPaint);
		}
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			if (position < tabCount) {
				// The pixel offset is a fraction of the current tab's width, so the strip scrolls
				// in step with the pager.
				scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			}
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// On idle, the strip snaps to the settled page's tab with no offset.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			currentPositionOffset = 0f;
			// Tab styles change when a page is selected, not during the scroll.
			updateTabStyles();
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}
}
