/*
 * Stores the end time computed by the cycle selector in the fragment's task entity, then redraws
 * the stop-time text, which reads that stored value.
 */
package com.solrirel.doooer.ui.fragment;

import com.solrirel.doooer.ui.widget.TaskCycleSelectView;

/**
 * 周期选择算出新的结束时间后刷新表单
 */
class EndTimeRefreshListener implements TaskCycleSelectView.OnTaskEndTimeRefreshListener {
    final CommonTaskCreateFragment1 fragment;

    EndTimeRefreshListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskEndTimeRefresh(long time, boolean isLunarTime) {
        fragment.getTaskEntity().setEndtime(time);
        fragment.refreshStopTimeText();
    }
}
