/*
 * Draws a horizontal track with a small dot and a 1-based page number for each ViewPager page,
 * spread evenly across the view's width, and a larger ball that rides along the track.
 * setViewPager makes this view the pager's page-change listener. onPageScrolled and onPageSelected
 * store currentItem and pageOffset, which onDraw turns into the ball's place between the marks.
 * setCurrentItem moves both the ball and the pager. Page events are not passed on to any other
 * listener.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.braronia.ify.R;

/**
 * A track with one coordinate mark and page number per page of a ViewPager and a ball on the
 * current page, following the pager as it scrolls.
 */
public class ComplexPageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint coordinatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Thickness of the track, which is centred one ballRadius below the top padding.
	 */
	private final float trackHeight;
	private final float ballRadius;
	/**
	 * Radius of each page mark's dot.
	 */
	private final float coordinateSize;

	private ViewPager viewPager;
	private int currentItem;
	private float pageOffset;

	public ComplexPageIndicator(Context context) {
		this(context, null);
	}

	public ComplexPageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ComplexPageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComplexPageIndicator, defStyle, 0);
		// Size defaults are given in dp and converted by dp(); the colours fall back to fixed ARGB
		// values.
		trackHeight = a.getDimension(R.styleable.ComplexPageIndicator_indicator_Height, dp(2));
		trackPaint.setColor(a.getColor(R.styleable.ComplexPageIndicator_indicator_Color, 0xFFDDDDDD));
		ballRadius = a.getDimension(R.styleable.ComplexPageIndicator_ball_radius, dp(6));
		ballPaint.setColor(a.getColor(R.styleable.ComplexPageIndicator_ball_Color, 0xFFE84C3D));
		coordinateSize = a.getDimension(R.styleable.ComplexPageIndicator_coodinate_Size, dp(3));
		coordinatePaint.setColor(a.getColor(R.styleable.ComplexPageIndicator_coodinate_Color, 0xFFBBBBBB));
		// Text size defaults to 10sp.
		textPaint.setTextSize(a.getDimension(R.styleable.ComplexPageIndicator_text_size,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())));
		textPaint.setColor(a.getColor(R.styleable.ComplexPageIndicator_text_color, 0xFF999999));
		textPaint.setTextAlign(Paint.Align.CENTER);
		a.recycle();
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Replaces any listener already set on the pager.
		viewPager.setOnPageChangeListener(this);
		currentItem = viewPager.getCurrentItem();
		invalidate();
	}

	public void setCurrentItem(int item) {
		// Negative values become 0; there is no upper bound here, but onDraw caps the ball at the
		// last mark.
		currentItem = Math.max(item, 0);
		// Clearing the offset puts the ball exactly on a mark and lets the pageOffset == 0 check
		// in onPageSelected pass.
		pageOffset = 0f;
		if (viewPager != null) {
			viewPager.setCurrentItem(currentItem);
		}
		invalidate();
	}

	private int getPageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is the ball's diameter plus 1.5 text sizes plus padding; the width is left to the
		// parent's spec through getDefaultSize.
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * ballRadius + textPaint.getTextSize() * 1.5f + 1);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		// Both ends are inset by ballRadius so the ball is not clipped at the first or last mark.
		float left = getPaddingLeft() + ballRadius;
		float right = getWidth() - getPaddingRight() - ballRadius;
		// Example: width 400, no padding, ballRadius 10 and 5 pages give left 10, right 390 and
		// step 95, so the marks sit at 10, 105, 200, 295 and 390.
		float step = count > 1 ? (right - left) / (count - 1) : 0;
		// With a single page the track collapses to a point at the centre, and step stays 0.
		if (count == 1) {
			left = right = getWidth() / 2f;
		}
		float trackY = getPaddingTop() + ballRadius;
		canvas.drawRect(left, trackY - trackHeight / 2, right, trackY + trackHeight / 2, trackPaint);
		// The number's baseline sits 1.2 text sizes below the ball's bottom edge.
		float textY = trackY + ballRadius + textPaint.getTextSize() * 1.2f;
		for (int i = 0; i < count; i++) {
			float x = left + i * step;
			canvas.drawCircle(x, trackY, coordinateSize, coordinatePaint);
			canvas.drawText(String.valueOf(i + 1), x, textY, textPaint);
		}
		// The cap keeps the ball from going past the last mark.
		float position = Math.min(currentItem + pageOffset, count - 1);
		canvas.drawCircle(left + position * step, trackY, ballRadius, ballPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentItem = position;
		pageOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		// The ball moves here only when no scroll is in progress; during a drag, onPageScrolled
		// already places it.
		if (pageOffset == 0f) {
			currentItem = position;
			invalidate();
		}
	}

	/**
	 * Scroll state changes are ignored.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
