/*
 * Stores the date picked in the time popup as the FillUserInfoActivity birthday and shows it as
 * year, month and day text.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.TimeUtils.TimeUnit;
import com.braronia.ify.view.pickerview.TimePopupWindow;

import java.util.Date;

/**
 * 生日选择监听器
 */
class BirthdaySelectListener implements TimePopupWindow.OnTimeSelectListener {
	
	final FillUserInfoActivity activity;
	
	BirthdaySelectListener(FillUserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTimeSelect(Date date) {
		// The field must be set first, because the label is formatted from activity.birthday
		// rather than from the date argument.
		activity.birthday = date;
		activity.birthdayText.setText(TimeUtils.format(activity, activity.birthday.getTime(),
				new TimeUnit[]{TimeUnit.YEAY, TimeUnit.MONTH, TimeUnit.DAY}));
	}
}
