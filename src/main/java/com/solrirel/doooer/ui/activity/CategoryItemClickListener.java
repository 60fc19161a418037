/*
 * Handles a tap in the category list of the task search and filter screen. It clears the selected
 * flag of every item in every group and marks the first item of the tapped group. It then copies
 * that item's type id and name into the activity, refreshes the category list and hands the whole
 * group to the type adapter.
 */
package com.solrirel.doooer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * 搜索筛选：选中一个二级分类（分类组），列出它的三级分类
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final TaskSearchAndFilterActivity activity;

    CategoryItemClickListener(TaskSearchAndFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<List<TaskSearchAndFilterActivity.SelectableItem>> groups = activity.categoryAdapter.getData();
        // Taps past the loaded data, or before any data is set, change nothing.
        if (groups == null || position >= groups.size()) {
            return;
        }
        for (List<TaskSearchAndFilterActivity.SelectableItem> group : groups) {
            for (TaskSearchAndFilterActivity.SelectableItem item : group) {
                item.selected = false;
            }
        }
        List<TaskSearchAndFilterActivity.SelectableItem> group = groups.get(position);
        // The first item stands for the group itself. An empty group selects nothing and leaves
        // selectedTypeId and the type text unchanged, though the type list still becomes empty.
        if (group.size() > 0) {
            TaskSearchAndFilterActivity.SelectableItem category = group.get(0);
            category.selected = true;
            activity.selectedTypeId = category.taskType.getType();
            activity.typeTextView.setText(category.taskType.getName());
        }
        activity.categoryAdapter.notifyDataSetChanged();
        activity.typeAdapter.setData(group);
    }
}
