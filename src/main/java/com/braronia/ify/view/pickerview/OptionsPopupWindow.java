/*
 * Runs a popup of up to three NumberPicker wheels fed from nested lists. setPicker stores the
 * lists, fills the first wheel and calls showLevel2, which fills or hides the second and then
 * calls showLevel3 for the third; turning a wheel reruns the same chain from the level below it.
 * Submit reads each visible wheel's index, and either button dismisses.
 */
package com.braronia.ify.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.braronia.ify.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with up to three wheels of options; with linkage each lower wheel lists the options
 * under the choice above it. Submit tells the listener the chosen indexes (0 for a hidden wheel).
 */
public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	private final NumberPicker options1;
	private final NumberPicker options2;
	private final NumberPicker options3;
	private ArrayList<String> items1;
	private ArrayList<ArrayList<String>> items2;
	private ArrayList<ArrayList<ArrayList<String>>> items3;
	private boolean linkage;
	private OnOptionsSelectListener onOptionsSelectListener;

	public OptionsPopupWindow(Context context) {
		super(context);
		View root = LayoutInflater.from(context).inflate(R.layout.pw_options, null);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.timepopwindow_anim_style);
		options1 = (NumberPicker) root.findViewById(R.id.options1);
		options2 = (NumberPicker) root.findViewById(R.id.options2);
		options3 = (NumberPicker) root.findViewById(R.id.options3);
		root.findViewById(R.id.btnCancel).setOnClickListener(this);
		root.findViewById(R.id.btnSubmit).setOnClickListener(this);
		NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// A change on the first wheel refills both lower wheels; one on the second or
				// third refills only the third.
				if (picker == options1) {
					showLevel2();
				} else {
					showLevel3();
				}
			}
		};
		for (NumberPicker picker : new NumberPicker[] { options1, options2, options3 }) {
			// Wheels stop at their ends and keep focus away from their inner text field.
			picker.setWrapSelectorWheel(false);
			picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			picker.setOnValueChangedListener(changeListener);
		}
	}

	public void setPicker(ArrayList<String> optionsItems) {
		// A single list hides the second and third wheels.
		setPicker(optionsItems, null, null, false);
	}

	public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
			ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
		this.items1 = options1Items;
		this.items2 = options2Items;
		this.items3 = options3Items;
		this.linkage = linkage;
		fill(options1, options1Items);
		showLevel2();
	}

	public void setSelectOptions(int option1) {
		options1.setValue(option1);
		showLevel2();
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		this.onOptionsSelectListener = listener;
	}

	private void showLevel2() {
		if (items2 == null || items2.isEmpty()) {
			options2.setVisibility(View.GONE);
		} else {
			options2.setVisibility(View.VISIBLE);
			// Without linkage the second wheel always shows the first sublist, whatever the first
			// wheel holds.
			fill(options2, items2.get(linkage ? options1.getValue() : 0));
		}
		showLevel3();
	}

	private void showLevel3() {
		// The third wheel is hidden whenever the second is.
		if (items3 == null || items3.isEmpty() || options2.getVisibility() != View.VISIBLE) {
			options3.setVisibility(View.GONE);
		} else {
			options3.setVisibility(View.VISIBLE);
			ArrayList<ArrayList<String>> level = items3.get(linkage ? options1.getValue() : 0);
			int index = linkage ? options2.getValue() : 0;
			// An index past the end of its sublist shows a single blank entry.
			fill(options3, index < level.size() ? level.get(index) : null);
		}
	}

	/** Shows the items on the wheel, keeping its index where it still fits; an empty list shows one blank. */
	private static void fill(NumberPicker picker, List<String> items) {
		// The index clamps to the new list: at 5 with three items it becomes 2; null or empty
		// gives one blank entry at 0.
		String[] values = items == null || items.isEmpty() ? new String[] { "" } : items.toArray(new String[items.size()]);
		int value = Math.min(picker.getValue(), values.length - 1);
		// Clearing the labels before changing the range keeps NumberPicker from indexing the old,
		// shorter label array with the new range; they are set again once the range fits.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(values.length - 1);
		picker.setDisplayedValues(values);
		picker.setValue(value);
	}

	private static int valueOf(NumberPicker picker) {
		// A hidden wheel reports 0 whatever its last index.
		return picker.getVisibility() == View.VISIBLE ? picker.getValue() : 0;
	}

	@Override
	public void onClick(View v) {
		// Cancel only dismisses; the listener hears just a submit.
		if (v.getId() == R.id.btnSubmit && onOptionsSelectListener != null) {
			onOptionsSelectListener.onOptionsSelect(valueOf(options1), valueOf(options2), valueOf(options3));
		}
		dismiss();
	}
}
