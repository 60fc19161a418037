/*
 * Backs the category list in task search and filter. Each row is a group of categories wrapped as
 * SelectableItems, and only the first entry of a group is drawn. A selected entry shows the hook
 * icon and an opaque background, while an unselected one hides the hook and uses a transparent
 * background. getData returns the wrapped lists so the caller can change their selected flags.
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
import com.solrirel.doooer.model.entity.TaskCategory;
import com.solrirel.doooer.ui.activity.TaskSearchAndFilterActivity.SelectableItem;
import com.braronia.ify.util.ViewFinder;

import java.util.List;

public class TaskSearchFilterCategoryAdapter extends BaseAdapter {
    
    private Context context;
    private List<List<SelectableItem>> items;

    public TaskSearchFilterCategoryAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Replaces the rows with freshly wrapped items and refreshes the list. Until this is called,
     * getCount reports 0.
     */
    public void setData(List<List<TaskCategory>> categories) {
        items = SelectableItem.wrap(categories);
        notifyDataSetChanged();
    }
    
    public List<List<SelectableItem>> getData() {
        return items;
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads items directly, so it is valid only after setData has been called.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder = null;
        // Standard holder reuse: a new row is inflated and tagged with its holder, and a recycled
        // row gets its holder back from the tag.
        if(convertView == null) {
            holder = new CategoryViewHolder();
            convertView = ViewFinder.inflate(context, R.layout.adapter_task_search_filter_category, null);
            holder.hookView = ViewFinder.findViewById(convertView, R.id.act_task_search_and_filter_category_hook);
            holder.nameView = ViewFinder.findViewById(convertView, R.id.act_task_search_and_filter_category);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        List<SelectableItem> item = items.get(position);
        // An empty group shows a blank name, and the hook visibility and background stay as the
        // recycled row last had them.
        if(item.size() > 0) {
            SelectableItem category = item.get(0);
            holder.nameView.setText(category.taskType.getName());
            if(category.selected) {
                holder.hookView.setVisibility(View.VISIBLE);
                convertView.setBackgroundColor(Color.parseColor("#feffff"));
            } else {
                holder.hookView.setVisibility(View.INVISIBLE);
                // An eight-digit colour is read as ARGB, so the zero alpha makes the background
                // fully transparent.
                convertView.setBackgroundColor(Color.parseColor("#00000000"));
            }
        } else {
            holder.nameView.setText("");
        }
        
        return convertView;
    }
    
    static class CategoryViewHolder {
        ImageView hookView;
        TextView nameView;
    }
}
