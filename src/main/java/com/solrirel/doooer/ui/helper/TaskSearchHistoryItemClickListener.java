/*
 * Reports the tapped search-history keyword to the listener and closes the popup. The adapter
 * position is used directly as an index into the items list, and each entry is cast to String.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.List;

class TaskSearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    private final PopViewHelper.TaskSearchHistoryListener listener;
    private final List items;
    private final PopupWindow popupWindow;

    TaskSearchHistoryItemClickListener(PopViewHelper.TaskSearchHistoryListener listener, List items, PopupWindow popupWindow) {
        this.listener = listener;
        this.items = items;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.listener != null) {
            this.listener.onTaskSearchHistorySelect((String) this.items.get(position));
        }
        // Dismissed even when no listener is set, so the popup always closes after a selection.
        this.popupWindow.dismiss();
    }
}
