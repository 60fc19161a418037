/*
 * Base for pull-to-refresh around an AbsListView: pulling is allowed when the list is empty or its
 * top is fully shown. It installs itself as the list's scroll listener. Each scroll callback
 * updates whether the last item is on screen and is then forwarded to the listener given to
 * setOnScrollListener. When scrolling comes to rest with the last item visible, the last-item
 * listener fires.
 */
package com.braronia.ify.view.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 列表类的下拉刷新：到顶时可下拉；滚动停在最后一项时通知 {@link OnLastItemVisibleListener}（加载下一页）。
 * 它自己是列表的滚动监听，{@link #setOnScrollListener} 设置的监听由它转发。
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    private boolean lastItemVisible;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private AbsListView.OnScrollListener onScrollListener;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This class must stay the list's scroll listener; setting another one on the list
        // directly would stop last-item detection, which is why setOnScrollListener here only
        // stores the listener for forwarding.
        getRefreshableView().setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.onLastItemVisibleListener = listener;
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // e.g. first 10, 5 visible, 15 total: 10 + 5 >= 15, so true; an empty list (total 0) never
        // counts.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires once per stop at the end rather than on every scroll frame, so a load-more call is
        // not repeated during a fling.
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
            onLastItemVisibleListener.onLastItemVisible();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 列表为空，或第一项（或第二项，前面的头部高度为0时）完整露出在顶部
     */
    @Override
    protected boolean isReadyForPull() {
        T listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View first = listView.getChildAt(0);
        // A top edge at or below the top padding means the first shown row is not scrolled partly
        // off; having no child yet also counts as ready.
        return listView.getFirstVisiblePosition() <= 1
                && (first == null || first.getTop() >= listView.getPaddingTop());
    }
}
