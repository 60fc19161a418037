/*
 * Draws a filled rounded rectangle over the shape's whole width and height with the given corner
 * radius, in a color parsed once from the tag's color string when the shape is built.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

/**
 * 联系人标签的背景：标签颜色的圆角矩形
 */
class ContactTagShape extends Shape {

	private final float radius;
	private final int color;

	ContactTagShape(ContactsListAdapter.ContactViewHolder holder, View view, float radius, String bgColor,
			Context context) {
		this.radius = radius;
		// Because the string is parsed here, a malformed color throws when the shape is built, not
		// when it is drawn.
		this.color = Color.parseColor(bgColor);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
	}
}
