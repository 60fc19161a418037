/*
 * Drives one ListView that shows several tabs, each with its own adapter and LoadPaging. The
 * constructor wraps the shared callback once per tab so each paging reports its own tab index.
 * setCurrentItem swaps adapters, keeps the scroll offset or the pinned header position, and loads
 * a tab's first page the first time it is shown. refresh and loadNexePage act on the current tab
 * only.
 */
package com.solrirel.doooer.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.braronia.ify.view.util.LoadPaging;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页的分栏列表：一个ListView，多个栏目（各自的adapter与分页），切换栏目时替换adapter，
 * 栏目头部已吸顶时切换后仍停在吸顶位置。
 */
public class TaskDetailHelper {

    /**
     * One loader serves all tabs; tabIndex says which adapter the page belongs to.
     */
    public interface Callback {
        /**
         * 加载某个栏目的一页数据
         * @param paging 该栏目的分页
         * @param tabIndex 栏目索引
         * @param loadStatus 已确认的页码
         * @param nextPage 已加载的数量（下一页的起始位置）
         * @param pageSize 每页数量
         */
        void onLoading(LoadPaging paging, int tabIndex, int loadStatus, int nextPage, int pageSize,
                LoadPaging.Options options, Object originTag);
    }

    public static class Builder {
        private Callback callback;
        private ListView listView;
        private final List<ListAdapter> adapters = new ArrayList<ListAdapter>();
        private AbsListView.OnScrollListener scrollListener;
        private int stickPosition;

        public Builder(Context context) {
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setListView(ListView listView) {
            this.listView = listView;
            return this;
        }

        public Builder addAdapter(ListAdapter adapter) {
            adapters.add(adapter);
            return this;
        }

        public Builder setScrollListener(AbsListView.OnScrollListener listener) {
            this.scrollListener = listener;
            return this;
        }

        /**
         * @param position 栏目头部在列表中的位置（其前面头部视图的数量）
         */
        public Builder setStickPosition(int position) {
            this.stickPosition = position;
            return this;
        }

        public TaskDetailHelper build() {
            // Without these three nothing can be shown or loaded. The scroll listener is optional,
            // and stickPosition defaults to 0.
            if (listView == null || callback == null || adapters.isEmpty()) {
                throw new IllegalStateException("ListView, callback and adapters are required");
            }
            return new TaskDetailHelper(this);
        }
    }

    private final ListView listView;
    private final List<ListAdapter> adapters;
    private final AbsListView.OnScrollListener scrollListener;
    private final int stickPosition;
    private final LoadPaging[] pagings;
    private final boolean[] loaded;
    /**
     * -1 means no tab is shown yet, so the first valid setCurrentItem always sets an adapter, and
     * refresh or loadNexePage do nothing before it.
     */
    private int currentItem = -1;

    private TaskDetailHelper(Builder builder) {
        this.listView = builder.listView;
        this.adapters = builder.adapters;
        this.scrollListener = builder.scrollListener;
        this.stickPosition = builder.stickPosition;
        int count = adapters.size();
        this.pagings = new LoadPaging[count];
        this.loaded = new boolean[count];
        for (int i = 0; i < count; i++) {
            pagings[i] = LoadPaging.getInstance(new TabPagingCallback(builder.callback, i));
        }
    }

    public AbsListView.OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    /**
     * 切换到某个栏目，首次切换时加载它的第一页
     */
    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored without any effect.
        if (index < 0 || index >= adapters.size()) {
            return;
        }
        if (index != currentItem) {
            int first = listView.getFirstVisiblePosition();
            View child = listView.getChildAt(0);
            int top = child == null ? 0 : child.getTop();
            currentItem = index;
            listView.setAdapter(adapters.get(index));
            // Example: with stickPosition 2, a first visible row of 5 means the tab header is
            // pinned, so the new tab opens with row 2 at the top. A first row of 1 at top -40 is
            // restored as row 1 at -40.
            if (first >= stickPosition) {
                listView.setSelectionFromTop(stickPosition, 0);
            } else {
                listView.setSelectionFromTop(first, top);
            }
        }
        // Checked outside the switch block; the flag is set before loading, so repeated calls for
        // one tab start only one first-page load.
        if (!loaded[index]) {
            loaded[index] = true;
            pagings[index].loadFirst(index);
        }
    }

    /**
     * 刷新当前栏目，其他栏目在下次切换到时重新加载
     */
    public void refresh() {
        for (int i = 0; i < loaded.length; i++) {
            // Example: with three tabs and tab 1 current, the flags become false, true, false.
            loaded[i] = i == currentItem;
        }
        if (currentItem >= 0) {
            pagings[currentItem].refresh(currentItem);
        }
    }

    public void loadNexePage() {
        if (currentItem >= 0) {
            pagings[currentItem].loadNextPage(currentItem);
        }
    }

    /**
     * Adapts LoadPaging.Callback to the helper's Callback by adding a fixed tab index, so one
     * Callback serves every paging.
     */
    private static class TabPagingCallback implements LoadPaging.Callback {
        private final Callback callback;
        private final int tabIndex;

        TabPagingCallback(Callback callback, int tabIndex) {
            this.callback = callback;
            this.tabIndex = tabIndex;
        }

        @Override
        public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options,
                Object tag) {
            // The paging's page, offset and limit fill the three int parameters after tabIndex in
            // that order, and tag is passed on as originTag.
            callback.onLoading(paging, tabIndex, page, offset, limit, options, tag);
        }
    }
}
