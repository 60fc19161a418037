/*
 * Picker callback that stores the chosen cycle length in days, shows it and recomputes the cycle
 * start and end.
 */
package com.solrirel.doooer.ui.widget;

import com.braronia.ify.view.pickerview.OptionsPopupWindow;

/**
 * 周期任务：选定单次周期的天数，重新计算开始与结束时间
 */
class SingleCycleSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {

    final TaskCycleSelectView view;

    SingleCycleSelectListener(TaskCycleSelectView view) {
        this.view = view;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        view.singleCycleIndex = option1;
        String days = view.singleCycleOptions.get(option1);
        // Each option must be a numeric string; otherwise Integer.valueOf throws
        // NumberFormatException.
        view.singleCycleDays = Integer.valueOf(days);
        view.singleCycleText.setText(days);
        // The start is computed first, because the end is derived from cycleStartTime.
        view.calculateCycleTaskStartTime();
        view.calculateCycleTaskEndTime(view.cycleStartTime);
    }
}
