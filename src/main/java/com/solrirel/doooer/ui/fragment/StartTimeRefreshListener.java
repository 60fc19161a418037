/*
 * Receives the start time computed by the cycle selector. It stores the time in startTimeMillis
 * first and then refreshes the start time text.
 */
package com.solrirel.doooer.ui.fragment;

import com.solrirel.doooer.ui.widget.TaskCycleSelectView;

/**
 * 周期选择算出新的开始时间后刷新表单
 */
class StartTimeRefreshListener implements TaskCycleSelectView.OnTaskStartTimeRefreshListener {
    final CommonTaskCreateFragment1 fragment;

    StartTimeRefreshListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskStartTimeRefresh(long startTime) {
        fragment.startTimeMillis = startTime;
        fragment.refreshStartTimeText();
    }
}
