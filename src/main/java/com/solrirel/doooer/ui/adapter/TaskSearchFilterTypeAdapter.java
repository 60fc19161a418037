/*
 * Supplies rows for a selectable type list that shows every entry of the given list except the
 * first. setData copies the caller's entries into the adapter's own list, so later changes to the
 * caller's list do not alter the rows, but the item objects are shared, so their selected flags
 * still drive the check image in getView.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.TaskSearchAndFilterActivity;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class TaskSearchFilterTypeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list and is only cleared and refilled, never replaced, so getCount's null
     * check does not fire here.
     */
    private List<TaskSearchAndFilterActivity.SelectableItem> types = new ArrayList<TaskSearchAndFilterActivity.SelectableItem>();

    public TaskSearchFilterTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TaskSearchAndFilterActivity.SelectableItem> types) {
        if (types != null) {
            this.types.clear();
            this.types.addAll(types);
            // Precondition: a non-null list must hold at least one entry, because its first
            // element is dropped; a list of three types shows two rows.
            this.types.remove(0);
            notifyDataSetChanged();
        } else {
            // Null input empties the rows instead of keeping the old ones.
            this.types.clear();
            notifyDataSetChanged();
        }
    }

    public List<TaskSearchAndFilterActivity.SelectableItem> getData() {
        return types;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        TypeViewHolder holder;
        if (v == null) {
            holder = new TypeViewHolder();

            v = ViewFinder.inflate(context, R.layout.adapter_task_search_filter_type, null);
            holder.hookView = (ImageView) ViewFinder.findViewById(v, R.id.act_task_search_and_filter_type_hook);
            holder.typeView = (TextView) ViewFinder.findViewById(v, R.id.act_task_search_and_filter_type);

            v.setTag(holder);
        } else {
            holder = (TypeViewHolder) v.getTag();
        }

        TaskSearchAndFilterActivity.SelectableItem item = types.get(position);

        if (item != null) {
            holder.typeView.setText(item.taskType.getName());

            // Unlike the category list, only the hook changes with selection; the row background
            // is left alone.
            if (item.selected) {
                holder.hookView.setVisibility(View.VISIBLE);
            } else {
                holder.hookView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.typeView.setText("");
        }

        return v;
    }


    static class TypeViewHolder {
        ImageView hookView;
        TextView typeView;
    }
}
