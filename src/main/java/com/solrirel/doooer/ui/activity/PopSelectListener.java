/*
 * Connects the search-history popup to the search screen: a picked keyword fills the search box,
 * and a clear request goes to the activity.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.ui.helper.PopViewHelper;

/**
 * 搜索筛选：搜索历史弹窗的选择与清空
 */
class PopSelectListener implements PopViewHelper.TaskSearchHistoryListener {
    final TaskSearchAndFilterActivity activity;

    PopSelectListener(TaskSearchAndFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public void onTaskSearchHistorySelect(String keyWords) {
        activity.searchEdit.setText(keyWords);
        // setText accepts null, but the cursor is moved to the end only when there is text to
        // measure.
        if (keyWords != null) {
            activity.searchEdit.setSelection(keyWords.length());
        }
    }

    @Override
    public void onClear() {
        activity.clearSearchHistory();
    }
}
