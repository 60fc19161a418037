/*
 * Shows the search-history popup when the search box is tapped. The window is stored on the
 * activity, so a later tap does not open a second one while it is showing.
 */
package com.solrirel.doooer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.solrirel.doooer.ui.helper.PopViewHelper;

import java.util.ArrayList;

/**
 * 搜索筛选：点击搜索框时弹出搜索历史
 */
class SearchTouchListener implements View.OnTouchListener {
    final TaskSearchAndFilterActivity activity;

    SearchTouchListener(TaskSearchAndFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts and only when no popup is showing; an empty history
        // opens nothing.
        if (event.getAction() == MotionEvent.ACTION_UP
                && (activity.popupWindow == null || !activity.popupWindow.isShowing())) {
            ArrayList<String> history = activity.loadSearchHistory();
            if (!history.isEmpty()) {
                activity.popupWindow = PopViewHelper.showTaskSearchHistoryKeyWordsPopwindow(activity,
                        activity.titleLayout, history, activity.popSelectListener);
            }
        }
        // Returning false leaves the event to the view, so the box still gets focus and the
        // cursor.
        return false;
    }
}
