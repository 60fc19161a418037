/*
 * Handles taps on the first-level sort list of TaskSearchAndFilterActivity. A tap on the position
 * already selected does nothing. Otherwise it records the new position, clears the selection of
 * every category item and marks only the tapped first-level item as selected. It then empties the
 * type adapter and sets the type label, status id, type id and category data for that position.
 */
package com.solrirel.doooer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final TaskSearchAndFilterActivity activity;

    FilterItemClickListener(TaskSearchAndFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sort id is the list position itself, so tapping the same row again returns early and
        // keeps the current category and type choices.
        if (activity.selectedSortId != position) {
            this.activity.selectedSortId = position;
            // Every item in every category group is deselected because the category list is about
            // to be replaced or cleared; the reset is skipped when the adapter holds no data.
            List<List<TaskSearchAndFilterActivity.SelectableItem>> outAllGroups = activity.categoryAdapter.getData();
            if (outAllGroups != null) {
                int groupCount = outAllGroups.size();

                for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                    List<TaskSearchAndFilterActivity.SelectableItem> group = outAllGroups.get(groupIndex);
                    for (TaskSearchAndFilterActivity.SelectableItem item : group) {
                        item.selected = false;
                    }
                }
                activity.categoryAdapter.notifyDataSetChanged();
            }

            List<TaskSearchAndFilterActivity.SelectableItem> inData = activity.firstLevelAdapter.getData();
            // Selection is decided by equals against the tapped item, so any item equal to it is
            // also marked selected.
            TaskSearchAndFilterActivity.SelectableItem item = inData.get(position);
            for (TaskSearchAndFilterActivity.SelectableItem i : inData) {
                if (item.equals(i))
                    i.selected = true;
                else {
                    i.selected = false;
                }
            }
            activity.firstLevelAdapter.notifyDataSetChanged();
            // The type list is cleared for every position before the switch, and none of the cases
            // refill it.
            activity.typeAdapter.setData(null);
            // Positions 0 to 6 each set a fixed combination. For example, position 5 gives status
            // 0, type 1000 and the public welfare categories, while position 2 gives status 2,
            // type -1 and the out categories. Any other position keeps the earlier ids and gets
            // only the resets above.
            switch (position) {
                // This is the only case that also clears the search text and resets the
                // first-level id to -1.
                case 0:
                    this.activity.typeTextView.setText("所有");
                    this.activity.selectedTypeId = -1;
                    this.activity.searchEdit.setText("");
                    this.activity.selectedFirstLevelId = -1;
                    this.activity.selectedStatusId = 0;
                    this.activity.categoryAdapter.setData(null);
                    break;
                case 1:
                    this.activity.selectedTypeId = -1;
                    this.activity.typeTextView.setText("奖励性任务");
                    this.activity.selectedStatusId = 1;
                    this.activity.categoryAdapter.setData(this.activity.inCategories);
                    break;
                case 2:
                    this.activity.selectedTypeId = -1;
                    this.activity.typeTextView.setText("惩罚性任务");
                    this.activity.selectedStatusId = 2;
                    this.activity.categoryAdapter.setData(this.activity.outCategories);
                    break;
                // Positions 3 and 4 both set status -1 and type -1 and drop the category list;
                // they differ only in the label text.
                case 3:
                    this.activity.selectedStatusId = -1;
                    this.activity.typeTextView.setText("热门任务");
                    this.activity.selectedTypeId = -1;
                    this.activity.categoryAdapter.setData(null);
                    break;
                case 4:
                    this.activity.selectedStatusId = -1;
                    this.activity.typeTextView.setText("明星任务");
                    this.activity.selectedTypeId = -1;
                    this.activity.categoryAdapter.setData(null);
                    break;
                case 5:
                    this.activity.selectedStatusId = 0;
                    this.activity.typeTextView.setText("公益任务");
                    this.activity.selectedTypeId = 1000;
                    this.activity.categoryAdapter.setData(this.activity.publicWelfareCategories);
                    break;
                case 6:
                    this.activity.selectedStatusId = 0;
                    this.activity.typeTextView.setText("推广任务");
                    this.activity.selectedTypeId = 4000;
                    this.activity.categoryAdapter.setData(this.activity.promotionCategories);
                    break;
            }
        }
    }
}
