/*
 * Supplies the rows of a selectable category list: each row shows an item's task type name, and a
 * selected item shows a check image on a light background while an unselected one hides the image
 * on a transparent background. setData keeps the caller's list by reference, so getData returns
 * that same list and getView reads its selected flags fresh on each call.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.TaskSearchAndFilterActivity;
import com.braronia.ify.util.ViewFinder;

import java.util.List;

public class TaskSearchFilterFirstLevelAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called; getCount treats null as zero rows, so the list starts empty.
     */
    private List<TaskSearchAndFilterActivity.SelectableItem> categories;

    public TaskSearchFilterFirstLevelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TaskSearchAndFilterActivity.SelectableItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public List<TaskSearchAndFilterActivity.SelectableItem> getData() {
        return categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        CategoryViewHolder holder;
        // A row is inflated only when there is no recycled view; the holder stored as the tag lets
        // recycled rows skip the child view lookups.
        if (v == null) {
            holder = new CategoryViewHolder();

            v = ViewFinder.inflate(context, R.layout.adapter_task_search_filter_category, null);
            holder.hookView = (ImageView) ViewFinder.findViewById(v, R.id.act_task_search_and_filter_category_hook);
            holder.categoryView = (TextView) ViewFinder.findViewById(v, R.id.act_task_search_and_filter_category);

            v.setTag(holder);
        } else {
            holder = (CategoryViewHolder) v.getTag();
        }

        TaskSearchAndFilterActivity.SelectableItem item = categories.get(position);

        if (item != null) {
            holder.categoryView.setText(item.taskType.getName());

            if (item.selected) {
                holder.hookView.setVisibility(View.VISIBLE);
                v.setBackgroundColor(Color.parseColor("#f6f7f8"));
            } else {
                // Both hook visibility and background are set in each branch because a recycled
                // row may still carry the other selection state.
                holder.hookView.setVisibility(View.INVISIBLE);
                v.setBackgroundColor(Color.parseColor("#00000000"));
            }
        } else {
            // A null entry clears the text but leaves the hook and background as the recycled view
            // last had them.
            holder.categoryView.setText("");
        }

        return v;
    }


    static class CategoryViewHolder {
        ImageView hookView;
        TextView categoryView;
    }
}
