/*
 * Shows a list of keyword strings, one text row each, from a list the caller hands in by reference
 * through setData.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

import java.util.List;

public class TaskSearchHistoryKeyWordsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData runs, in which case getCount reports no rows.
     */
    private List<String> keywords;

    public TaskSearchHistoryKeyWordsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keywords == null? 0 : keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        // Inflates a row only when nothing is recycled; the text view is looked up again on each
        // call because no holder is stored.
        if (v == null) {
            v = ViewFinder.inflate(context, R.layout.adapter_task_search_history_keyword, null);
        }

        TextView tv = (TextView) ViewFinder.findViewById(v, R.id.adapter_task_search_history_keyword_tv);
        tv.setText(keywords.get(position));

        return v;
    }
}
