/*
 * Re-runs the fragment's completion-days check after each edit of the per-day limit field. Only
 * the after-change hook acts.
 */
package com.solrirel.doooer.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 推广任务：每日限领份数变化时，已选结束日期的话检查能否按期完成
 */
class LimitPerDayTextWatcher implements TextWatcher {
    final CommonTaskCreateFragment1 fragment;

    LimitPerDayTextWatcher(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Long endTime = fragment.getTaskEntity().getEndtime();
        // A null or non-positive end time means none has been chosen yet, so the check is skipped.
        if (endTime != null && endTime > 0) {
            fragment.checkCompletionDays();
        }
    }
}
