/*
 * Pull-to-refresh around an ExpandPlusListView, made by passing this view's layout attributes to
 * the list.
 */
package com.braronia.ify.view.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.braronia.ify.view.ExpandPlusListView;

public class PullToRefreshExpandalePlusListView extends PullToRefreshAdapterViewBase<ExpandPlusListView> {

    public PullToRefreshExpandalePlusListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandalePlusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 布局中写在本控件上的 ExpandPlusListView 属性作用于内部的列表 */
    @Override
    protected ExpandPlusListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandPlusListView listView = new ExpandPlusListView(context, attrs);
        // Gives the inner list a fixed id, so lookups by android.R.id.list find it.
        listView.setId(android.R.id.list);
        return listView;
    }
}
