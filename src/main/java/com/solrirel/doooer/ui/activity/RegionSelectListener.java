/*
 * Converts a province, city and area picker selection into a new Address on FillUserInfoActivity
 * and a display string in addressText.
 */
package com.solrirel.doooer.ui.activity;

import android.text.TextUtils;

import com.solrirel.doooer.model.entity.Address;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;

/**
 * 地址选择监听
 */
class RegionSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {
	final FillUserInfoActivity activity;
	
	RegionSelectListener(FillUserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOptionsSelect(int options1, int option2, int options3) {
		String province = activity.provinces.get(options1); // 省
		String city = "";   // 市
		String area = "";   // 区
		// Lower-level lists can be shorter than the picked index, so city and area stay empty
		// unless present. options1 must be a valid province index.
		if (activity.cities.get(options1).size() > option2) {
			city = activity.cities.get(options1).get(option2);
			if (activity.areas.get(options1).get(option2).size() > options3) {
				area = activity.areas.get(options1).get(option2).get(options3);
			}
		}
		activity.address = new Address();
		activity.address.setProvince(province);
		activity.address.setCity(city);
		activity.address.setAera(area);
		
		// Non-empty parts are joined with no separator, so "A", "B" and "" give "AB". The Address
		// still keeps empty strings for the missing parts.
		StringBuilder address = new StringBuilder();
		if (!TextUtils.isEmpty(province)) {
			address.append(province);
		}
		if (!TextUtils.isEmpty(city)) {
			address.append(city);
		}
		if (!TextUtils.isEmpty(area)) {
			address.append(area);
		}
		
		activity.addressText.setText(address.toString());
	}
}
