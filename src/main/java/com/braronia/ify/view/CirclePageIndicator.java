/*
 * Draws a row of circles, one per ViewPager page, and a filled circle that slides between them.
 * setViewPager makes this view the pager's page-change listener. onPageScrolled and onPageSelected
 * then store currentPage and pageOffset, and onDraw turns those into the filled circle's x
 * position. Each event is passed on to the listener given to setOnPageChangeListener. The page
 * count is read from the pager's adapter on every measure and draw, so with no pager or adapter
 * nothing is drawn.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.braronia.ify.R;

/**
 * A row of circles, one per page of a ViewPager; the filled circle follows the pager as it scrolls.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Read once from the attributes; it sets both the circle size and the spacing, which is three
	 * radii from centre to centre.
	 */
	private final float radius;
	/**
	 * When true, onDraw shifts the whole row so it sits in the middle of the padded width.
	 */
	private final boolean centered;

	private ViewPager viewPager;
	/**
	 * Gets each pager event after this view has updated itself; setViewPager replaces the pager's
	 * listener, so this is the only way other code hears those events.
	 */
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	/**
	 * Fraction from 0 to 1 of the way from currentPage to the next page, as ViewPager reports it
	 * during a scroll; it is 0 once a page has settled.
	 */
	private float pageOffset;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Resources res = getResources();
		// Each attribute falls back to a value from the app resources when neither the XML nor the
		// style gives one.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
		centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, res.getBoolean(R.bool.default_circle_indicator_centered));
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, res.getColor(R.color.default_circle_indicator_page_color)));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, res.getColor(R.color.default_circle_indicator_stroke_color)));
		strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, res.getDimension(R.dimen.default_circle_indicator_stroke_width)));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, res.getColor(R.color.default_circle_indicator_fill_color)));
		radius = a.getDimension(R.styleable.CirclePageIndicator_radius, res.getDimension(R.dimen.default_circle_indicator_radius));
		a.recycle();
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Replaces any listener already set on the pager.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		// A new page count can change the measured width, so layout is requested as well as a
		// redraw.
		requestLayout();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private int getPageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float threeRadius = radius * 3;
		float top = getPaddingTop() + radius;
		float left = getPaddingLeft() + radius;
		if (centered) {
			// Centring example: width 300 with no padding, 4 pages, radius 5 gives threeRadius 15
			// and a row of 60, so left = 5 + 150 - 30 = 125.
			left += (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f - (count * threeRadius) / 2.0f;
		}
		// The background circle shrinks by half the stroke width so it fits inside the stroke
		// ring; with a stroke width of 0 it keeps the full radius, and the stroke is skipped
		// below.
		float pageFillRadius = strokePaint.getStrokeWidth() > 0 ? radius - strokePaint.getStrokeWidth() / 2.0f : radius;
		for (int i = 0; i < count; i++) {
			float x = left + i * threeRadius;
			// A fully transparent page colour skips the draw call.
			if (pagePaint.getAlpha() > 0) {
				canvas.drawCircle(x, top, pageFillRadius, pagePaint);
			}
			if (pageFillRadius != radius) {
				canvas.drawCircle(x, top, radius, strokePaint);
			}
		}
		// Example: currentPage 1, pageOffset 0.5 and threeRadius 15 put the filled circle at left
		// + 22.5, halfway between circles 1 and 2.
		canvas.drawCircle(left + (currentPage + pageOffset) * threeRadius, top, radius, fillPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// Width is the circle diameters plus one radius between neighbours; 4 pages at radius 5
		// give 40 + 15 + 1 = 56 plus padding. resolveSize lets the parent's spec limit or override
		// it.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
		int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The dot moves here only when no scroll is in progress; during a drag, onPageScrolled
		// already places it.
		if (pageOffset == 0f) {
			currentPage = position;
			invalidate();
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
