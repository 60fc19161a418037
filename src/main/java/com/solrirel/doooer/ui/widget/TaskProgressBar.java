/*
 * Inflates a layout holding a text label and an image whose background is a ClipDrawable, and
 * shows a 1–100 progress value by clipping that drawable. setProgress stores the value and sets
 * the clip level, then requests a layout; the onLayout that follows moves the label so it centres
 * over the progress point without running past the right edge.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

public class TaskProgressBar extends LinearLayout {

	private static final int MAX_PROGRESS = 100;
	private TextView progressText;
	private ClipDrawable progressDrawable;
	private ImageView progressImage;
	private int progress = 0;

	public TaskProgressBar(Context context) {
		super(context);
		initViews();
	}

	public TaskProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public TaskProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.view_taskprogressbar, this);
		progressText = (TextView) ViewFinder.findViewById(this, R.id.view_taskprogressbar_text);
		progressImage = (ImageView) ViewFinder.findViewById(this, R.id.view_taskprogressbar_progress);
		// The cast needs the image's background in the inflated layout to be a ClipDrawable.
		progressDrawable = (ClipDrawable) progressImage.getBackground();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		layoutProgressText();
	}

	private void layoutProgressText() {

		// For example, width 300 and progress 50 give progressX 150; a label 60 wide gives an
		// offset of 30, so it is placed at 120–180.
		int progressX = this.getMeasuredWidth() * progress / MAX_PROGRESS;
		int offset = progressText.getMeasuredWidth() / 2;

		// While the label would cross the left edge, it keeps the position the layout gave it.
		if (progressX > offset) {
			int right = progressText.getMeasuredWidth() + (progressX - offset);
			// Near the end the label is held at the right edge: progress 100 in the same example
			// gives right 330, clamped to 300, and left 240.
			right = Math.min(right, this.getMeasuredWidth());
			int left = Math.min((progressX - offset), right - progressText.getMeasuredWidth());
			progressText.layout(left, progressText.getTop(), right, progressText.getBottom());
		}
	}

	public void setProgress(int progress) {
		// Zero and out-of-range values are ignored, so a bar that has shown progress cannot go
		// back to 0 through this method.
		if (progress <= 0 || progress > MAX_PROGRESS) {
			return;
		}
		this.progress = progress;
		// ClipDrawable levels run from 0 to 10000, so progress 40 becomes level 4000 and shows 40%
		// of the image.
		progressDrawable.setLevel(MAX_PROGRESS * progress);
		requestLayout();
	}

	public void setProgressTxt(CharSequence txt) {
		progressText.setText(txt);
	}

}
