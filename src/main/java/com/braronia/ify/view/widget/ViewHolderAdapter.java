/*
 * Keeps an adapter's items in one list and turns each into a view through a typed holder. The
 * subclass creates holders; getView stores each new holder in its itemView's tag and gives it the
 * adapter and context. Every later call hands that holder the item at its position to bind. Every
 * data method changes the list and then calls notifyDataSetChanged so the attached list view
 * redraws.
 */
package com.braronia.ify.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 持有数据列表的adapter：每个条目视图由一个 {@link ViewHolder} 创建并绑定数据。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ViewHolderAdapter extends BaseAdapter {

    // context and adapter are filled in by getView when the holder is first created, so they are
    // null inside the holder's constructor.
    public static abstract class ViewHolder<T> {
        public Context context;
        public View itemView;
        public ViewHolderAdapter adapter;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public abstract void onBindNewData(T data, int position);
    }

    protected Context context;
    private final List data = new ArrayList();

    public ViewHolderAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public List getData() {
        return data;
    }

    public void setNewData(Collection records) {
        data.clear();
        if (records != null) {
            data.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void add(Object record) {
        add(record, false);
    }

    // Inserting at the head shifts every existing item down by one position.
    public void add(Object record, boolean toHead) {
        if (toHead) {
            data.add(0, record);
        } else {
            data.add(record);
        }
        notifyDataSetChanged();
    }

    public void add(Collection records) {
        add(records, false);
    }

    // A null collection adds nothing, but observers are still notified.
    public void add(Collection records, boolean toHead) {
        if (records != null) {
            if (toHead) {
                data.addAll(0, records);
            } else {
                data.addAll(records);
            }
        }
        notifyDataSetChanged();
    }

    public void removeData(Object record) {
        // Removes only the first element equal to record; nothing happens if none matches.
        data.remove(record);
        notifyDataSetChanged();
    }

    public void removeData(Collection records) {
        if (records != null) {
            // Removes every element equal to any member of records, including duplicates.
            data.removeAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            // A context the subclass already set on the holder is kept; otherwise the adapter's
            // context is used.
            if (holder.context == null) {
                holder.context = context;
            }
            holder.adapter = this;
            holder.itemView.setTag(holder);
        }
        // Binding runs for reused holders too, so onBindNewData must reset every view it touches
        // or old item state shows through.
        holder.onBindNewData(getItem(position), position);
        return holder.itemView;
    }
}
