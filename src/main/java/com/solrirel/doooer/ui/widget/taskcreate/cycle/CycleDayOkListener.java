/*
 * Confirms a weekday choice from a cycle-day prompt. The id of the tapped weekday view selects a
 * day index, and that index is passed with the owner's current cycleDay value to
 * applyCycleSelection on the shared ViewTaskCreateCycleInfo.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.helper.PopViewHelper;

class CycleDayOkListener implements PopViewHelper.CycleTaskExceptionListener {

    final ViewTaskCreateCycleInfo cycleInfo;

    CycleDayOkListener(ViewTaskCreateCycleInfo cycleInfo) {
        this.cycleInfo = cycleInfo;
    }

    @Override
    public void onTaskCreateCycleTaskModelExceptionOkClick(View view) {
        // Indices run from Monday as 0 to Sunday as 6, so tapping the Thursday view calls
        // applyCycleSelection(cycleDay, 3). An id outside these seven cases matches no branch, and
        // the click changes nothing.
        switch (view.getId()) {
            case R.id.view_task_create_cycle_days_monday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 0);
                break;
            case R.id.view_task_create_cycle_days_tuesday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 1);
                break;
            case R.id.view_task_create_cycle_days_wednesday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 2);
                break;
            case R.id.view_task_create_cycle_days_thursday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 3);
                break;
            case R.id.view_task_create_cycle_days_friday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 4);
                break;
            case R.id.view_task_create_cycle_days_saturday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 5);
                break;
            case R.id.view_task_create_cycle_days_sunday:
                cycleInfo.applyCycleSelection(cycleInfo.cycleDay, 6);
                break;
        }
    }
}
