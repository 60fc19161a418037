/*
 * Handles a tap in the sort list of TaskSearchAndFilterActivity: it marks only the tapped item as
 * selected, shows its label, and writes the choice into the activity's selectedCategoryId and
 * selectedFirstLevelId fields.
 */
package com.solrirel.doooer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solrirel.doooer.ui.adapter.TaskSearchFilterOrderAdapter;

import java.util.List;

/**
 * 搜索筛选：选择排序方式（0-5：按发布时间/金额/评论/赞/关注/参与人数排序，6：不显示已完结的任务）
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final TaskSearchAndFilterActivity activity;

    OrderItemClickListener(TaskSearchAndFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<TaskSearchFilterOrderAdapter.OrderItem> items = activity.orderAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        activity.orderAdapter.notifyDataSetChanged();
        activity.orderTextView.setText(items.get(position).label);
        // The last item is the hide-finished option whatever the list length; with seven items it
        // is position 6.
        if (position == items.size() - 1) {
            // 不显示已完结的任务，排序取默认
            activity.selectedCategoryId = -1;
            activity.selectedFirstLevelId = 2;
        } else {
            // Example: position 2 sets selectedCategoryId to 3, so the ids run from 1, and -1
            // marks whichever field is unused.
            activity.selectedCategoryId = position + 1;
            activity.selectedFirstLevelId = -1;
        }
    }
}
