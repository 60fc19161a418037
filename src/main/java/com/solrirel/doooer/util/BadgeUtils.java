/*
 * Renders a count into a badge TextView through one static helper.
 */
package com.solrirel.doooer.util;

import android.view.View;
import android.widget.TextView;

public final class BadgeUtils {

	private BadgeUtils() {}

	/**
	 * 显示数字角标：没有则隐藏，超过99显示"99+"
	 */
	public static void rendNumberBadgeView(int number, TextView badgeView) {
		if (badgeView == null) {
			return;
		}
		if (number <= 0) {
			badgeView.setVisibility(View.GONE);
		} else {
			// A count of 150 shows "99+", while 99 shows "99".
			badgeView.setText(number > 99 ? "99+" : String.valueOf(number));
			badgeView.setVisibility(View.VISIBLE);
		}
	}
}
