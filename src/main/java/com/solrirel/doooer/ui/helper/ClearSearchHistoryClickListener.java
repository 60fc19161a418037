/*
 * On a click, empties the search-history list shown by the adapter, refreshes the adapter, and
 * notifies the history listener.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.ui.adapter.TaskSearchHistoryKeyWordsAdapter;

import java.util.List;

class ClearSearchHistoryClickListener implements View.OnClickListener {

    private final List items;
    private final TaskSearchHistoryKeyWordsAdapter adapter;
    private final PopViewHelper.TaskSearchHistoryListener listener;
    private final PopupWindow popupWindow;

    ClearSearchHistoryClickListener(List items, TaskSearchHistoryKeyWordsAdapter adapter,
                                    PopViewHelper.TaskSearchHistoryListener listener, PopupWindow popupWindow) {
        this.items = items;
        this.adapter = adapter;
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Clears the same list object that was given with the adapter, and notifyDataSetChanged
        // right after redraws it as empty.
        this.items.clear();
        this.adapter.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onClear();
            // The popup is dismissed only when a listener is set; without one it stays open and
            // shows the empty list.
            popupWindow.dismiss();
        }
    }
}
