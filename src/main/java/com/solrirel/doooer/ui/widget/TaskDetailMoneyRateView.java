/*
 * Progress bar that adds nothing to TaskProgressBar; it only gives the evidence header's
 * amount-ratio bar its own type.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 证据详情头部：本周期金额占保证金总额的比例
 */
public class TaskDetailMoneyRateView extends TaskProgressBar {

	public TaskDetailMoneyRateView(Context context) {
		super(context);
	}

	public TaskDetailMoneyRateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
