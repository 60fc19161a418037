/*
 * Shape that fills its whole area with a rounded rectangle in a fixed color, used as the
 * background of a tag name.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 标签名的背景：标签颜色的圆角矩形
 */
class TagColorDrawable extends Shape {

	private final int color;
	private final float radius;

	/**
	 * bgColor goes through Color.parseColor, which throws IllegalArgumentException for strings it
	 * cannot parse. The context argument is not used.
	 */
	TagColorDrawable(Context context, String bgColor, float radius) {
		this.color = Color.parseColor(bgColor);
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// The passed Paint is switched to a filled style in this color. Its bounds come from the
		// width and height the Shape was last resized to.
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
	}
}
