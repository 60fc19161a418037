/*
 * Scroll listener that moves a footer view with a list by changing its vertical translation
 * between 0, fully shown, and minFooterTranslation. Each onScroll first calls every extra
 * listener. It then works out the list's absolute scroll offset from cached item heights and adds
 * the change to the footer's translation, so scrolling down pushes the footer out and scrolling up
 * brings it back. When snapping is on and scrolling stops with the footer partly shown, it
 * animates to whichever end is nearer.
 */
package com.braronia.ify.view.qrh.listeners;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

import com.braronia.ify.view.qrh.enums.QuickReturnViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides the footer out of sight while the list scrolls down and back in while it scrolls up;
 * when snappable, a half-shown footer settles fully in or out once the list stops.
 */
public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {

	private final QuickReturnViewType quickReturnViewType;
	private final View footer;
	private final int minFooterTranslation;
	private final boolean isSnappable;
	/**
	 * Called before this listener's own handling, in the order they were registered.
	 */
	private final List<AbsListView.OnScrollListener> extraOnScrollListeners = new ArrayList<AbsListView.OnScrollListener>();
	/**
	 * Last seen height of each item position, kept across calls.
	 */
	private final SparseIntArray itemHeights = new SparseIntArray();
	/**
	 * Offset from the previous onScroll; starts at 0.
	 */
	private int prevScrollY;

	private QuickReturnListViewOnScrollListener(Builder builder) {
		quickReturnViewType = builder.quickReturnViewType;
		footer = builder.footer;
		minFooterTranslation = builder.minFooterTranslation;
		isSnappable = builder.isSnappable;
	}

	public void registerExtraOnScrollListener(AbsListView.OnScrollListener listener) {
		extraOnScrollListeners.add(listener);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		for (AbsListView.OnScrollListener listener : extraOnScrollListeners) {
			listener.onScrollStateChanged(view, scrollState);
		}
		if (scrollState == SCROLL_STATE_IDLE && isSnappable && quickReturnViewType == QuickReturnViewType.FOOTER) {
			float translation = footer.getTranslationY();
			// The two ends are left alone; e.g. with min 100, a translation of 40 snaps to 0 and
			// 60 snaps to 100.
			if (translation > 0 && translation < minFooterTranslation) {
				footer.animate().translationY(translation < minFooterTranslation / 2f ? 0 : minFooterTranslation).setDuration(100).start();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		for (AbsListView.OnScrollListener listener : extraOnScrollListeners) {
			listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		int scrollY = getScrollY(view);
		// Positive when the list scrolled down.
		int diff = scrollY - prevScrollY;
		prevScrollY = scrollY;
		if (diff != 0 && quickReturnViewType == QuickReturnViewType.FOOTER) {
			// e.g. translation 20, diff 30, min 100 gives 50; the result is clamped to 0..min.
			float translation = Math.max(0, Math.min(minFooterTranslation, footer.getTranslationY() + diff));
			footer.setTranslationY(translation);
		}
	}

	/** Scroll offset of the list from its top, summing the heights of the items seen so far. */
	private int getScrollY(AbsListView view) {
		View first = view.getChildAt(0);
		if (first == null) {
			return 0;
		}
		int firstPosition = view.getFirstVisiblePosition();
		// Records the height of every visible item under its adapter position.
		for (int i = 0; i < view.getChildCount(); i++) {
			itemHeights.put(firstPosition + i, view.getChildAt(i).getHeight());
		}
		// The part of the first visible item scrolled off the top.
		int scrollY = -first.getTop();
		// Positions never seen read as 0 from the array, so the offset counts only items measured
		// on earlier passes.
		for (int i = 0; i < firstPosition; i++) {
			scrollY += itemHeights.get(i);
		}
		return scrollY;
	}

	/**
	 * The footer must be set for the FOOTER type, since both callbacks use it;
	 * minFooterTranslation defaults to 0 and snapping to off.
	 */
	public static class Builder {
		private final QuickReturnViewType quickReturnViewType;
		private View footer;
		private int minFooterTranslation;
		private boolean isSnappable;

		public Builder(QuickReturnViewType quickReturnViewType) {
			this.quickReturnViewType = quickReturnViewType;
		}

		public Builder footer(View footer) {
			this.footer = footer;
			return this;
		}

		public Builder minFooterTranslation(int minFooterTranslation) {
			this.minFooterTranslation = minFooterTranslation;
			return this;
		}

		public Builder isSnappable(boolean isSnappable) {
			this.isSnappable = isSnappable;
			return this;
		}

		public QuickReturnListViewOnScrollListener build() {
			return new QuickReturnListViewOnScrollListener(this);
		}
	}
}
