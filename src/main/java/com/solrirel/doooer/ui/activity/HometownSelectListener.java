/*
 * Turns a three-level interest picker selection into text for FillUserInfoActivity.hobbyText,
 * using the name lists filled by InterestTreeCallback.
 */
package com.solrirel.doooer.ui.activity;

import android.text.TextUtils;

import com.braronia.ify.view.pickerview.OptionsPopupWindow;

/**
 * 爱好选择监听器
 */
class HometownSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {
	final FillUserInfoActivity activity;
	
	HometownSelectListener(FillUserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOptionsSelect(int options1, int option2, int options3) {
		String interest = activity.interestNames.get(options1);
		String second = "";
		String third = "";
		
		// Lower levels can be shorter than the picked index, so the second and third names are
		// read only when they exist. options1 itself must be a valid index.
		if (activity.interestChildren.get(options1).size() > option2) {
			/* 二级已选 */
			second = activity.interestChildren.get(options1).get(option2);
			if (activity.interestGrandchildren.get(options1).get(option2).size() > options3) {
				/* 三级已选 */
				third = activity.interestGrandchildren.get(options1).get(option2).get(options3);
			}
		}
		
		// Non-empty names are joined with "-". For example, "Sport", "Ball" and "" give
		// "Sport-Ball".
		StringBuilder addr = new StringBuilder("");
		if (!TextUtils.isEmpty(interest)) {
			addr.append(interest);
		}
		
		if (!TextUtils.isEmpty(second)) {
			addr.append("-").append(second);
		}
		
		if (!TextUtils.isEmpty(third)) {
			addr.append("-").append(third);
		}
		
		activity.hobbyText.setText(addr.toString());
	}
}
