/*
 * FrameLayout list item: the first child is pinned to the right edge in onLayout, and the last
 * child, the surface, moves by translationX between 0 and minus the first child's width. A down
 * records the start point and translation. Once a move is mostly horizontal and past the touch
 * slop, the parent is told not to intercept and the surface follows the finger. On up the item
 * settles open or closed, closes on a tap when allowed, or passes a tap on a closed item to the
 * AdapterView parent as an item click.
 */
package com.braronia.ify.view.swl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * List item whose last child (the surface) slides left under a horizontal drag to show the first
 * child (the bottom view) at its right edge. Released past half, it stays open; a tap closes it
 * when click-to-close is on, and a tap on a closed item is the list's item click.
 */
public class SwipeLayout extends FrameLayout {

	private final int touchSlop;
	private boolean swipeEnabled = true;
	/**
	 * Off by default.
	 */
	private boolean clickToClose;
	/**
	 * Set at the start of each settle animation, not when it ends.
	 */
	private boolean open;
	private boolean dragging;
	private float downX;
	private float downY;
	/**
	 * Surface translation at the down, so a drag on an open item continues from its open position.
	 */
	private float startTranslation;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setClickToClose(boolean clickToClose) {
		this.clickToClose = clickToClose;
	}

	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
		if (!swipeEnabled) {
			// Disabling also closes an open item.
			settle(false);
		}
	}

	public boolean isOpen() {
		return open;
	}

	public void close() {
		settle(false);
	}

	private View getSurfaceView() {
		return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
	}

	private int getDragDistance() {
		// How far the surface can slide: the first child's width, or 0 with fewer than two
		// children.
		return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() > 1) {
			View bottomView = getChildAt(0);
			int width = bottomView.getMeasuredWidth();
			int end = right - left - getPaddingRight();
			// Keeps the first child's vertical bounds and moves it so its right edge meets the
			// right padding.
			bottomView.layout(end - width, bottomView.getTop(), end, bottomView.getBottom());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startDrag(ev);
			// Takes the gesture from the surface's children when a tap on an open surface should
			// close it.
			return open && clickToClose && isOnSurface(ev);
		case MotionEvent.ACTION_MOVE:
			// Takes the rest of the gesture once the move becomes a horizontal drag.
			return checkDrag(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View surface = getSurfaceView();
		if (surface == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startDrag(ev);
			// Claims the gesture, so the up arrives here to close or click.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dragging || checkDrag(ev)) {
				float translation = startTranslation + ev.getX() - downX;
				// e.g. first child 200 px wide, start 0, finger 150 px left gives -150; the value
				// is clamped to -200..0.
				surface.setTranslationX(Math.max(-getDragDistance(), Math.min(0, translation)));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				// Past half the drag distance opens; in that example 150 > 100, so it opens.
				settle(-surface.getTranslationX() > getDragDistance() / 2f);
			} else if (open) {
				if (clickToClose) {
					settle(false);
				}
			} else {
				performAdapterViewItemClick();
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				// A cancelled drag returns to the state it had before.
				settle(open);
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}

	private void startDrag(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		dragging = false;
		View surface = getSurfaceView();
		startTranslation = surface == null ? 0 : surface.getTranslationX();
	}

	private boolean checkDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (swipeEnabled && getChildCount() > 1 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
			dragging = true;
			ViewParent parent = getParent();
			if (parent != null) {
				// Stops a parent list from taking the gesture as a vertical scroll.
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		return dragging;
	}

	private boolean isOnSurface(MotionEvent ev) {
		View surface = getSurfaceView();
		// The surface's left and right are its layout bounds, so the translation is removed from
		// the touch x first; e.g. a surface laid out at 0..400 and shifted -200 maps a touch at
		// 100 to 300, which is inside.
		float x = ev.getX() - surface.getTranslationX();
		return x >= surface.getLeft() && x < surface.getRight();
	}

	private void settle(boolean toOpen) {
		open = toOpen;
		View surface = getSurfaceView();
		if (surface != null) {
			surface.animate().translationX(toOpen ? -getDragDistance() : 0).setDuration(150).start();
		}
	}

	private void performAdapterViewItemClick() {
		ViewParent parent = getParent();
		if (parent instanceof AdapterView) {
			AdapterView<?> adapterView = (AdapterView<?>) parent;
			int position = adapterView.getPositionForView(this);
			if (position != AdapterView.INVALID_POSITION) {
				adapterView.performItemClick(this, position, adapterView.getItemIdAtPosition(position));
			}
		}
	}
}
