/*
 * Vertical index bar that draws a list of strings in equal-height cells and, while touched, maps
 * the finger's y to a cell. On each change of cell, select shows that string in a centred TextView
 * added through the WindowManager and calls both listener methods. Lifting the finger hides that
 * view and clears the selection, and onDraw paints barBgColor only while a cell is selected. The
 * floating view is created on the first selection and stays attached until
 * removeTextViewFromWindow is called.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.braronia.ify.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Side bar of index texts (A-Z): touching or sliding over it selects the text under the finger,
 * shows it large in a floating window and tells the {@link OnIndexSelectedListener} its index.
 */
public class IndexView extends View {

	/** Either method may be implemented; both are called for each selection. */
	public interface OnIndexSelectedListener {
		/**
		 * Default bodies let an implementer override only one method.
		 */
		default void onSelected(IndexView indexView, String text, int index) {
		}

		/**
		 * select passes the cell index as section and 0 as index.
		 */
		default void onIndexSelected(int section, int index, String text) {
		}
	}

	/**
	 * List order gives the cells from top to bottom.
	 */
	private final List<String> texts = new ArrayList<String>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int barBgColor;
	private OnIndexSelectedListener onIndexSelectedListener;
	/**
	 * -1 while untouched; also stops repeat callbacks for the same cell.
	 */
	private int selectedIndex = -1;
	/**
	 * Inflated on the first selection; null before that and after removeTextViewFromWindow.
	 */
	private TextView floatView;

	public IndexView(Context context) {
		this(context, null);
	}

	public IndexView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexView, defStyle, 0);
		barBgColor = a.getColor(R.styleable.IndexView_barBgColor, 0x33000000);
		textPaint.setColor(a.getColor(R.styleable.IndexView_barTextColor, 0xFF666666));
		textPaint.setTextSize(a.getDimension(R.styleable.IndexView_barTextSize,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
		a.recycle();
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
		this.onIndexSelectedListener = listener;
	}

	/**
	 * Replaces all strings; null leaves the bar empty.
	 */
	public void setTextCollection(List<String> collection) {
		texts.clear();
		if (collection != null) {
			texts.addAll(collection);
		}
		invalidate();
	}

	/**
	 * Appends only strings not already present, compared with equals.
	 */
	public void addTextCollection(List<String> collection) {
		if (collection != null) {
			for (String text : collection) {
				if (!texts.contains(text)) {
					texts.add(text);
				}
			}
		}
		invalidate();
	}

	/**
	 * The floating view was added to the window directly, so it has to be removed through the
	 * WindowManager.
	 */
	public void removeTextViewFromWindow() {
		if (floatView != null) {
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
			floatView = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (texts.isEmpty()) {
				return false;
			}
			// Example: height 520 with 26 strings and y = 100 gives 100 / 520 * 26 = 5, the sixth
			// string.
			int index = (int) (event.getY() / getHeight() * texts.size());
			// Clamps touches above or below the bar to the first or last cell.
			index = Math.max(0, Math.min(texts.size() - 1, index));
			// Callbacks run only when the cell changes; moving within a cell only redraws.
			if (index != selectedIndex) {
				selectedIndex = index;
				select(index);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Resetting to -1 makes the next touch on the same cell report again and removes the
			// background.
			selectedIndex = -1;
			if (floatView != null) {
				floatView.setVisibility(View.GONE);
			}
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void select(int index) {
		String text = texts.get(index);
		showFloatText(text);
		if (onIndexSelectedListener != null) {
			onIndexSelectedListener.onSelected(this, text, index);
			// The section argument gets the index, and the index argument gets 0.
			onIndexSelectedListener.onIndexSelected(index, 0, text);
		}
	}

	private void showFloatText(String text) {
		if (floatView == null) {
			floatView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_index_float, null);
			// Not focusable and not touchable, so the floating text does not take focus or touches
			// away from the bar.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.CENTER;
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).addView(floatView, params);
		}
		floatView.setText(text);
		floatView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (selectedIndex >= 0) {
			canvas.drawColor(barBgColor);
		}
		int count = texts.size();
		if (count == 0) {
			return;
		}
		// Each string gets an equal share of the height.
		float cellHeight = getHeight() / (float) count;
		float centerX = getWidth() / 2f;
		// Puts the middle of the text box at the cell centre, since ascent is negative; for a cell
		// of 20, ascent -11 and descent 3, the baseline is (20 - 3 + 11) / 2 = 14.
		float baseline = (cellHeight - textPaint.descent() - textPaint.ascent()) / 2;
		for (int i = 0; i < count; i++) {
			canvas.drawText(texts.get(i), centerX, i * cellHeight + baseline, textPaint);
		}
	}
}
