/*
 * After every edit, sets FeedbackActivity.countView to the text length over a fixed total of 260.
 */
package com.solrirel.doooer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 反馈信息计数
 */
class FeedbackCountWatcher implements TextWatcher {
	final FeedbackActivity activity;
	
	FeedbackCountWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String temp = s.toString();
		int count = temp.length();
		// Example: 12 characters give "12/260". The count is not capped, so longer text shows a
		// larger number.
		String countStr = count + "/260";
		activity.countView.setText(countStr);
	}
}
