/*
 * Picker callback that stores the chosen repeat count on the cycle view, shows its label and
 * recomputes the task end from the current cycle start.
 */
package com.solrirel.doooer.ui.widget;

import com.braronia.ify.view.pickerview.OptionsPopupWindow;

/**
 * 周期任务：选定重复的周期数，重新计算结束时间
 */
class RepeatCycleSelectListener implements OptionsPopupWindow.OnOptionsSelectListener {

    final TaskCycleSelectView view;

    RepeatCycleSelectListener(TaskCycleSelectView view) {
        this.view = view;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        // Only the first picker column is used.
        view.repeatCycleIndex = option1;
        view.repeatCyclesText.setText(view.repeatCycleOptions.get(option1));
        view.calculateCycleTaskEndTime(view.cycleStartTime);
    }
}
