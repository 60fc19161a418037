/*
 * Custom view that strokes a left-pointing chevron centred in its padded area. Stroke width and
 * color come from the ArrowView attributes, with 2dp and opaque white as defaults. The chevron is
 * recomputed on every draw from the current size.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.braronia.ify.R;

/**
 * A back arrow: a left-pointing chevron drawn in the line color.
 */
public class ArrowView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	public ArrowView(Context context) {
		this(context, null);
	}

	public ArrowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ArrowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArrowView, defStyle, 0);
		paint.setStrokeWidth(a.getDimension(R.styleable.ArrowView_strokeWidth,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
		paint.setColor(a.getColor(R.styleable.ArrowView_lineColor, 0xFFFFFFFF));
		a.recycle();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		// The chevron spans the full smaller side vertically and half of it horizontally. In a
		// 40x40 view with no padding, size is 20 and the points are (30,0), (10,20), (30,40).
		float size = Math.min(width, height) / 2;
		float centerX = getPaddingLeft() + width / 2;
		float centerY = getPaddingTop() + height / 2;
		// The Path is reused across draws, so it is reset to keep old segments from piling up.
		path.reset();
		path.moveTo(centerX + size / 2, centerY - size);
		path.lineTo(centerX - size / 2, centerY);
		path.lineTo(centerX + size / 2, centerY + size);
		canvas.drawPath(path, paint);
	}
}
