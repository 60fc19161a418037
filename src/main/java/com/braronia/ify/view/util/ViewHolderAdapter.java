/*
 * Backs a list adapter with an internal list of items. setNewData replaces the contents and
 * redraws. getView reuses the holder kept in a recycled view's tag, or asks the subclass for a new
 * holder, then has the subclass bind the item at that position. Each holder is stored as the tag
 * of its own itemView, which is how reuse finds it again.
 */
package com.braronia.ify.view.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 持有数据列表的adapter：子类创建 {@link ViewHolder}，再在 {@link #onBindViewHolder} 中绑定条目数据。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ViewHolderAdapter extends BaseAdapter {

    public static class ViewHolder {
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    protected Context context;
    private final List data = new ArrayList();

    public ViewHolderAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected View inflate(int layoutRes) {
        // With a null root, the layout params declared on the layout's root element are not
        // applied, because there is no parent to create them from.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(ViewHolder holder, Object item, int position);

    public List getData() {
        return data;
    }

    public void setNewData(Collection records) {
        data.clear();
        // A null collection just empties the list and still notifies.
        if (records != null) {
            data.addAll(records);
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
        // The id is the position, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The instanceof check makes a recycled view whose tag holds something else get a fresh
        // holder.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        }
        onBindViewHolder(holder, getItem(position), position);
        return holder.itemView;
    }
}
