/*
 * Applies the chosen daily claim limit. Only the first wheel index is used; the option string is
 * parsed into receiveLimitPerDay and also shown as text, so each option must be an integer string.
 */
package com.solrirel.doooer.ui.fragment;

import com.braronia.ify.view.pickerview.OptionsPopupWindow;

/**
 * 推广任务：选定每人每天可领取的次数
 */
class LimitPerDaySelectListener implements OptionsPopupWindow.OnOptionsSelectListener {
    final CommonTaskCreateFragment1 fragment;

    LimitPerDaySelectListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        String limit = fragment.limitOptions.get(option1);
        fragment.receiveLimitPerDay = Integer.valueOf(limit);
        fragment.receiveLimitPerDayText.setText(limit);
    }
}
