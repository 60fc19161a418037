/*
 * Draws a PIN field as a row of outlined boxes centred in the view, filling one box with a dot per
 * typed character instead of showing the text. Sizes and colours come from styled attributes read
 * once in the constructor. Measurement and drawing both use the same row width, made of boxes plus
 * gaps.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solrirel.doooer.R;

/**
 * 支付密码框：一排方格，每输入一位在对应方格中画一个圆点
 */
public class PasswordInputView extends EditText {

	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pwdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	private final int pwdLength;
	private final float pwdRadius;
	private final float rectWidth;
	private final float rectHeight;
	private final float intervalWidth;
	private final float topPadding;

	public PasswordInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);
		// Defaults: 6 boxes, 5dp dot radius, 40dp square boxes, no gap or padding, a 1dp grey
		// outline and black dots.
		pwdLength = a.getInt(R.styleable.PasswordInputView_pwd_length, 6);
		pwdRadius = a.getDimension(R.styleable.PasswordInputView_pwd_radius, 5 * density);
		rectWidth = a.getDimension(R.styleable.PasswordInputView_rect_width, 40 * density);
		rectHeight = a.getDimension(R.styleable.PasswordInputView_rect_height, 40 * density);
		intervalWidth = a.getDimension(R.styleable.PasswordInputView_rect_interval_width, 0);
		topPadding = a.getDimension(R.styleable.PasswordInputView_top_padding, 0);
		float bottomPadding = a.getDimension(R.styleable.PasswordInputView_bottom_padding, 0);
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setStrokeWidth(a.getDimension(R.styleable.PasswordInputView_rect_stroke_width, density));
		rectPaint.setColor(a.getColor(R.styleable.PasswordInputView_rect_color, Color.GRAY));
		pwdPaint.setColor(a.getColor(R.styleable.PasswordInputView_pwd_color, Color.BLACK));
		a.recycle();

		// Caps input at the box count, so the dot count never exceeds the boxes.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
		setCursorVisible(false);
		setBackgroundColor(Color.TRANSPARENT);
		// The minimum height fits the boxes plus both paddings.
		setMinimumHeight((int) (topPadding + rectHeight + bottomPadding));
	}

	public void clearText() {
		setText("");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The width is at least the row; with the defaults that is 6 * 40dp + 5 * 0 = 240dp, then
		// fitted to the parent's spec by resolveSize.
		int width = (int) Math.max(getMeasuredWidth(), pwdLength * rectWidth + (pwdLength - 1) * intervalWidth);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), getMeasuredHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is not called, so the entered characters themselves are never drawn.
		float total = pwdLength * rectWidth + (pwdLength - 1) * intervalWidth;
		// Centres the row; if the view is narrower than the row, left goes negative and the outer
		// boxes are clipped.
		float left = (getWidth() - total) / 2;
		int inputLength = getText() == null ? 0 : getText().length();
		for (int i = 0; i < pwdLength; i++) {
			float x = left + i * (rectWidth + intervalWidth);
			rect.set(x, topPadding, x + rectWidth, topPadding + rectHeight);
			canvas.drawRect(rect, rectPaint);
			if (i < inputLength) {
				canvas.drawCircle(rect.centerX(), rect.centerY(), pwdRadius, pwdPaint);
			}
		}
	}
}
