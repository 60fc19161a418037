/*
 * Collapses a header by scrolling the whole layout: onMeasure works out how far it may scroll, the
 * intercept and touch handlers turn vertical drags into scrollBy calls, and scrollTo clamps to
 * that range and reports each change. Upward drags hide the header; downward drags bring it back
 * only while the helper reports the current list at its top.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child (the header) scrolls away until only its surplus height shows;
 * the children below then stick and the current page's list scrolls on. Pulling down brings the
 * header back once that list is at its top.
 */
public class ScrollableLayout extends LinearLayout {

	public interface OnScrollListener {
		void onScroll(int currentY, int maxY);
	}

	private final ScrollableHelper helper = new ScrollableHelper();
	private final int touchSlop;
	private OnScrollListener onScrollListener;
	private int surplusHeight;
	private int maxY;
	private int currentY;
	private float downY;
	private float lastY;

	public ScrollableLayout(Context context) {
		this(context, null);
	}

	public ScrollableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ScrollableHelper getHelper() {
		return helper;
	}

	/**
	 * Also true before the first measure, when both values are still 0.
	 */
	public boolean isSticked() {
		return currentY == maxY;
	}

	public void setSurplusHeight(int surplusHeight) {
		this.surplusHeight = surplusHeight;
		requestLayout();
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.onScrollListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View header = getChildAt(0);
		if (header != null) {
			// The header is measured with no height limit so its full height is known; with 300 px
			// and a surplus of 50, maxY is 250.
			measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
			maxY = Math.max(header.getMeasuredHeight() - surplusHeight, 0);
		}
		// Growing the height by maxY lets the children below the header fill the original height
		// once the header is scrolled away.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			// Slop counts from the down point; lastY is reset here so the first move after
			// intercepting does not jump by the slop.
			if (Math.abs(dy) > touchSlop) {
				lastY = ev.getY();
				return (dy < 0 && currentY < maxY) || (dy > 0 && currentY > 0 && helper.isTop());
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true keeps the later moves of a gesture that no child took.
			downY = lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollBy(0, (int) (lastY - ev.getY()));
			lastY = ev.getY();
			return true;
		default:
			return true;
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// Clamped to 0..maxY; the listener hears only real changes.
		int target = Math.max(0, Math.min(y, maxY));
		if (target != currentY) {
			currentY = target;
			super.scrollTo(x, target);
			if (onScrollListener != null) {
				onScrollListener.onScroll(currentY, maxY);
			}
		}
	}
}
