/*
 * Maps the gender picker choice onto FillUserInfoActivity. The first option sets the male label
 * and sex 1, and any other option sets the female label and sex 2.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;

/**
 * 性别选择监听
 */
class GenderSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {
	final FillUserInfoActivity activity;
	
	GenderSelectListener(FillUserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOptionsSelect(int options1, int option2, int options3) {
		// Only index 0 is tested, so every other index counts as the second choice.
		if (options1 == 0) {
			activity.genderText.setText(ResLoader.loadString(activity,
					R.string.activity_edituserinfo_male));
			activity.sex = 1;
		} else {
			activity.genderText.setText(ResLoader.loadString(activity,
					R.string.activity_edituserinfo_female));
			activity.sex = 2;
		}
	}
}
