/*
 * Compound view offering a fixed palette. Each color block uses this view as its click listener. A
 * click finds the block's index in COLOR_IDS and shows only that index's marker. TAG_COLORS,
 * COLOR_IDS and FLOAT_IDS are parallel, so index i of each must describe the same block.
 * getTagColor and setTagColor convert between that index and the color string.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

/**
 * 标签颜色选择：七种颜色，点选其一，选中的颜色上显示选中标记
 */
public class ContactTagColorSelectView extends LinearLayout implements View.OnClickListener {

	/** 可选的标签颜色，与各颜色块的背景一致 */
	static final String[] TAG_COLORS = { "#cc3636", "#d37d3b", "#efcf41", "#aadf5f", "#7da546", "#7abae7", "#5257e5" };

	private static final int[] COLOR_IDS = { R.id.view_contact_tag_color_one, R.id.view_contact_tag_color_two,
			R.id.view_contact_tag_color_three, R.id.view_contact_tag_color_four, R.id.view_contact_tag_color_five,
			R.id.view_contact_tag_color_six, R.id.view_contact_tag_color_seven };

	private static final int[] FLOAT_IDS = { R.id.view_contact_tag_color_float_one,
			R.id.view_contact_tag_color_float_two, R.id.view_contact_tag_color_float_three,
			R.id.view_contact_tag_color_float_four, R.id.view_contact_tag_color_float_five,
			R.id.view_contact_tag_color_float_six, R.id.view_contact_tag_color_float_seven };

	/**
	 * Looked up once in the constructor and indexed like COLOR_IDS.
	 */
	private final View[] floatViews = new View[FLOAT_IDS.length];
	private int selected;

	public ContactTagColorSelectView(Context context) {
		this(context, null);
	}

	public ContactTagColorSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewFinder.inflate(context, R.layout.view_contact_tag_color_select, this);
		for (int i = 0; i < COLOR_IDS.length; i++) {
			ViewFinder.findViewById(this, COLOR_IDS[i]).setOnClickListener(this);
			floatViews[i] = ViewFinder.findViewById(this, FLOAT_IDS[i]);
		}
		// Index 0 is selected up front, so getTagColor returns the first color even before any
		// click.
		select(0);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < COLOR_IDS.length; i++) {
			if (COLOR_IDS[i] == v.getId()) {
				select(i);
			}
		}
	}

	private void select(int index) {
		selected = index;
		for (int i = 0; i < floatViews.length; i++) {
			// INVISIBLE rather than GONE keeps each marker's space, so the layout does not shift
			// when the selection moves.
			floatViews[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public String getTagColor() {
		return TAG_COLORS[selected];
	}

	/**
	 * 选中该颜色；不是可选颜色时选中第一个
	 */
	public void setTagColor(String color) {
		int index = 0;
		for (int i = 0; i < TAG_COLORS.length; i++) {
			// Matching ignores case, so "#CC3636" selects index 0; null or an unlisted string
			// leaves index 0.
			if (TAG_COLORS[i].equalsIgnoreCase(color)) {
				index = i;
			}
		}
		select(index);
	}
}
