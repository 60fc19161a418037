/*
 * TextView that resizes its compound drawables to the width and height set in its attributes for
 * each side. Sizes are read once in the three-argument constructor, and the overridden
 * setCompoundDrawables applies them on every later call too. A side without both sizes keeps the
 * drawable's own bounds.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braronia.ify.R;

/**
 * TextView whose compound drawables take the width and height its attributes give for each side
 * (left, top, right, bottom); a side without sizes keeps the drawable's own bounds.
 */
public class AutoDrawableTextView extends TextView {

	/** width, height per side in the order left, top, right, bottom */
	private int[] sizes;

	public AutoDrawableTextView(Context context) {
		// This constructor reads no attributes. sizes stays null, so drawables are never resized.
		super(context);
	}

	public AutoDrawableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoDrawableTextView, defStyle, 0);
		// A missing attribute gives 0, which later means the side keeps its own bounds.
		sizes = new int[] {
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_left_width, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_left_height, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_top_width, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_top_height, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_right_width, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_right_height, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_bottom_width, 0),
				a.getDimensionPixelSize(R.styleable.AutoDrawableTextView_bottom_height, 0) };
		a.recycle();
		Drawable[] drawables = getCompoundDrawables();
		// Re-applies the drawables that were set before sizes was filled, so the sizes take effect
		// on them.
		setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		// sizes is still null if the superclass constructor calls this override, so such calls
		// pass the drawables through unchanged.
		if (sizes != null) {
			Drawable[] drawables = { left, top, right, bottom };
			for (int i = 0; i < drawables.length; i++) {
				int width = sizes[i * 2];
				int height = sizes[i * 2 + 1];
				// Both width and height must be positive. With left_width and left_height of 24px,
				// the left drawable gets bounds (0, 0, 24, 24).
				if (drawables[i] != null && width > 0 && height > 0) {
					drawables[i].setBounds(0, 0, width, height);
				}
			}
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
