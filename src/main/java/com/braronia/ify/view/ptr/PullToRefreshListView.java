/*
 * Pull-to-refresh around a ListView built from this view's attributes. When the in-list header is
 * on, refreshing hands the display from the top header to that list row. The top header is reset
 * and scrolled away while the row shows progress, and reset hides the row again.
 */
package com.braronia.ify.view.ptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.braronia.ify.R;

/**
 * ListView 的下拉刷新。打开 ptrListViewExtrasEnabled（默认）时，列表的第一个头部是一个刷新头：
 * 刷新时它在列表里显示"正在刷新"，列表可以照常滚动；因此列表条目的 position 要减去这一个头部。
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    private RefreshHeader listHeader;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected void handleStyledAttributes(TypedArray a) {
        // Defaults to on when the attribute is absent.
        if (a.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true)) {
            // The header sits inside a frame, so hiding the header leaves that list row at zero
            // height; this is why isReadyForPull accepts position 1.
            FrameLayout frame = new FrameLayout(getContext());
            // Runs during the base constructor through handleStyledAttributes, so listHeader has
            // no initializer that could clear it afterwards.
            listHeader = createHeader(a);
            listHeader.view.setVisibility(View.GONE);
            frame.addView(listHeader.view);
            // Not selectable, so the row takes no item clicks.
            getRefreshableView().addHeaderView(frame, null, false);
        }
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        if (listHeader == null) {
            super.onRefreshing(doScroll);
            return;
        }
        listHeader.refreshing();
        listHeader.view.setVisibility(View.VISIBLE);
        header.reset();
        // The outer header is scrolled away because the list row now shows the refresh.
        smoothScrollTo(0, SMOOTH_SCROLL_DURATION, null);
        if (doScroll) {
            // Scrolls the list to its first row, the refreshing header.
            getRefreshableView().setSelection(0);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (listHeader != null) {
            listHeader.view.setVisibility(View.GONE);
            listHeader.reset();
        }
    }
}
