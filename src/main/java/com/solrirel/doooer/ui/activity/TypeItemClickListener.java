/*
 * Handles a tap in the type list. The tapped SelectableItem becomes the only selected entry. Its
 * type id is stored in the activity's selectedTypeId, its name is shown in typeTextView, and the
 * list is redrawn so the selection mark moves.
 */
package com.solrirel.doooer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * 搜索筛选：选中一个三级分类
 */
class TypeItemClickListener implements AdapterView.OnItemClickListener {
    final TaskSearchAndFilterActivity activity;

    TypeItemClickListener(TaskSearchAndFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<TaskSearchAndFilterActivity.SelectableItem> types = activity.typeAdapter.getData();
        // A tap is ignored when the adapter has no data or the position lies past the end of the
        // list.
        if (types == null || position >= types.size()) {
            return;
        }
        TaskSearchAndFilterActivity.SelectableItem selected = types.get(position);
        // Entries are compared by reference, so exactly the tapped entry ends up selected and
        // every other entry is cleared.
        for (TaskSearchAndFilterActivity.SelectableItem item : types) {
            item.selected = item == selected;
        }
        activity.selectedTypeId = selected.taskType.getType();
        activity.typeTextView.setText(selected.taskType.getName());
        activity.typeAdapter.notifyDataSetChanged();
    }
}
