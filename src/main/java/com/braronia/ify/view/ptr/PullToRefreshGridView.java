/*
 * Pull-to-refresh around a GridView built from this view's layout attributes and given the id
 * R.id.gridview; readiness and last-item detection come from PullToRefreshAdapterViewBase.
 */
package com.braronia.ify.view.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.braronia.ify.R;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 布局中写在本控件上的 GridView 属性（列数、间距…）作用于内部的 GridView */
    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setId(R.id.gridview);
        return gridView;
    }
}
