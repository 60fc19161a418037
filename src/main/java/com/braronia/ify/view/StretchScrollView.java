/*
 * Adds an overscroll stretch to a ScrollView by moving its first child with setTranslationY
 * instead of scrolling, then animating that offset back to 0 on release or cancel.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view with an elastic edge: dragged past its top or bottom, the content follows the finger
 * by half the distance and slides back when released.
 */
public class StretchScrollView extends ScrollView {

	protected View mChildRootView;

	/**
	 * -1 marks no gesture in progress; a move arriving without a down takes its own y, giving a
	 * first step of 0.
	 */
	private float lastY = -1;

	public StretchScrollView(Context context) {
		super(context);
	}

	public StretchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StretchScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			mChildRootView = getChildAt(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mChildRootView == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getY();
			}
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			float translation = mChildRootView.getTranslationY();
			boolean atTop = !canScrollVertically(-1);
			boolean atBottom = !canScrollVertically(1);
			if ((atTop && (dy > 0 || translation > 0)) || (atBottom && (dy < 0 || translation < 0))) {
				// Half the finger step: a 100 px drag down at the top moves the content 50 px. A
				// step that would carry the offset across 0 stops at 0.
				float next = translation + dy / 2;
				if (translation > 0 && next < 0 || translation < 0 && next > 0) {
					next = 0;
				}
				mChildRootView.setTranslationY(next);
				// While stretched the event is consumed so the ScrollView does not also scroll;
				// back at 0 it scrolls normally again.
				if (next != 0) {
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (mChildRootView.getTranslationY() != 0) {
				mChildRootView.animate().translationY(0).setDuration(200).start();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
