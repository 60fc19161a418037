/*
 * Scroll view whose single child is a vertical container: a frame with the zoom view drawn beneath
 * the header view, followed by the content view. setHeaderLayoutParams fixes the resting header
 * height. While the view is scrolled to its top, a downward drag grows the frame by half the
 * finger's movement, and an upward drag shrinks it back but never below that height. On release
 * the frame animates back to the resting height over 200 ms.
 */
package com.braronia.ify.view.ptz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scroll view with a header (zoom view under the header view) above the content; pulling down at
 * the top enlarges the header, releasing springs it back.
 */
public class PullToZoomScrollViewEx extends ScrollView {

	private final LinearLayout rootContainer;
	private final FrameLayout headerContainer;
	private View zoomView;
	private View headerView;
	private View contentView;
	/**
	 * Resting height from setHeaderLayoutParams; zooming stays off while it is 0 or less, so that
	 * call must come first.
	 */
	private int headerHeight;
	/**
	 * -1 means no start point yet.
	 */
	private float lastY = -1;
	private boolean zooming;

	public PullToZoomScrollViewEx(Context context) {
		this(context, null);
	}

	public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// No edge glow; the pull at the top enlarges the header instead.
		setOverScrollMode(OVER_SCROLL_NEVER);
		rootContainer = new LinearLayout(context);
		rootContainer.setOrientation(LinearLayout.VERTICAL);
		headerContainer = new FrameLayout(context);
		rootContainer.addView(headerContainer);
		addView(rootContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setHeaderView(View view) {
		if (headerView != null) {
			headerContainer.removeView(headerView);
		}
		headerView = view;
		headerContainer.addView(view);
	}

	public void setZoomView(View view) {
		if (zoomView != null) {
			headerContainer.removeView(zoomView);
		}
		zoomView = view;
		// Index 0 puts the zoom view behind the header view in the frame.
		headerContainer.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setScrollContentView(View view) {
		if (contentView != null) {
			rootContainer.removeView(contentView);
		}
		contentView = view;
		rootContainer.addView(view);
	}

	public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
		headerHeight = params.height;
		headerContainer.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move can arrive without a down having reached this method, so the first move
			// becomes the start point.
			if (lastY < 0) {
				lastY = ev.getY();
			}
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			int height = headerContainer.getHeight();
			// Zooms at the top when pulling down, or in either direction while already enlarged,
			// so an upward drag shrinks the header before the content scrolls.
			if (headerHeight > 0 && getScrollY() == 0 && (dy > 0 || height > headerHeight)) {
				zooming = true;
				// e.g. frame 300 px and finger 40 px down: 300 + 20 = 320; moving up never takes
				// it below the resting height.
				setHeaderHeight(Math.max(headerHeight, (int) (height + dy / 2)));
				// Consumed so the scroll view does not scroll while the header changes size.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (zooming) {
				zooming = false;
				springBack();
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
		// Reuses the frame's current layout params, which setHeaderLayoutParams supplied.
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	private void springBack() {
		// Runs from the height now shown down to the resting height.
		ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
		animator.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setHeaderHeight((Integer) animation.getAnimatedValue());
			}
		});
		animator.start();
	}
}
