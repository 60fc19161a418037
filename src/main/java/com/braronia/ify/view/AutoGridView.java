/*
 * ViewGroup that lays adapter-made children out in square cells, three per row, with a 4dp gap.
 * setAdapter builds or reuses one child per item and wires clicks to the item listener. onMeasure
 * and onLayout then size and place them from the same cell computation.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Lays its adapter's items out as square cells, three to a row, and reports taps on them.
 */
public class AutoGridView extends ViewGroup {

	private static final int COLUMNS = 3;

	public static abstract class Adapter {
		public abstract int getCount();

		public abstract Object getObject(int position);

		public abstract View onCreateView(AutoGridView parent, View convertView, int position);
	}

	private final int spacing;
	private AdapterView.OnItemClickListener onItemClickListener;

	public AutoGridView(Context context) {
		this(context, null);
	}

	public AutoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The same gap is used between columns and between rows.
		spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
	}

	public void setAdapter(Adapter adapter) {
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			// The existing child at the same index is offered for reuse.
			View convertView = i < getChildCount() ? getChildAt(i) : null;
			View view = adapter.onCreateView(this, convertView, i);
			// A different view returned by the adapter replaces the old child at that index.
			if (view != convertView) {
				if (convertView != null) {
					removeViewAt(i);
				}
				addView(view, i);
			}
			final int position = i;
			// Set anew on each call so the captured position matches the item. The listener
			// receives a null parent and the position as the id.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(null, v, position, position);
					}
				}
			});
		}
		// With 5 existing children and 3 items, the last two are removed. A null adapter removes
		// all of them.
		if (getChildCount() > count) {
			removeViews(count, getChildCount() - count);
		}
		requestLayout();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	private int cellSize(int width) {
		// Width 300px, no padding and an 8px gap give (300 - 16) / 3 = 94.
		return (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int cell = cellSize(width);
		int count = getChildCount();
		int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(cellSpec, cellSpec);
		}
		int rows = (count + COLUMNS - 1) / COLUMNS;
		// Rows round up: 7 items make 3 rows, so 3 * 94 + 2 * 8 = 298 plus vertical padding.
		int height = getPaddingTop() + getPaddingBottom() + (rows > 0 ? rows * cell + (rows - 1) * spacing : 0);
		// The width is taken from the spec size whatever its mode, while the height is resolved
		// against the parent's constraint.
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cell = cellSize(r - l);
		for (int i = 0; i < getChildCount(); i++) {
			// Item 4 sits at column 1, row 1, so with a 94px cell and an 8px gap both left and top
			// are 102 plus padding.
			int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
			int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
			getChildAt(i).layout(left, top, left + cell, top + cell);
		}
	}
}
