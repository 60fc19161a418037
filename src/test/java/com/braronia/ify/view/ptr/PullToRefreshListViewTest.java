/*
 * Drives a pull-to-refresh list wired the way a list screen is. The test object is at once the
 * LoadingLayout's load listener, the list's refresh and last-item listeners, and the LoadPaging
 * callback. Each listener only asks paging for a load, and onLoading answers at once like a
 * successful server reply: it fills the adapter, ends the refresh and confirms the page. The tests
 * check row counts and the recorded sequence of load kinds.
 */
package com.braronia.ify.view.ptr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.util.LoadPaging;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 列表页面的接法同 HallFragment：LoadingLayout 开始首次加载，下拉刷新，滚到底加载下一页 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest implements LoadingLayout.OnLoadListener, LoadPaging.Callback,
        PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {

    static class TextHolder extends ViewHolderAdapter.ViewHolder<String> {
        TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindNewData(String data, int position) {
            ((TextView) itemView).setText(data);
        }
    }

    private Activity activity;
    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;
    private ViewHolderAdapter adapter;
    private LoadPaging paging;
    /**
     * Name of each Options value passed to onLoading, in call order; the tests compare its
     * toString.
     */
    private final List<String> loads = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        loadingLayout = new LoadingLayout(activity);
        listView = new PullToRefreshListView(activity);
        loadingLayout.addView(listView);
        activity.setContentView(loadingLayout);
        adapter = new ViewHolderAdapter(activity) {
            @Override
            protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextHolder(new TextView(getContext()));
            }
        };
        // This object is the callback, so every paging request lands in onLoading below.
        paging = LoadPaging.getInstance(this);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        loadingLayout.setOnLoadListener(this);
    }

    @Override
    public void onLoad(LoadingLayout layout) {
        paging.loadFirst(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        paging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        paging.loadNextPage(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
        loads.add(options.name());
        List<String> rows = new ArrayList<String>();
        // Rows run from offset up to offset+limit but stop at 30: the page at offset 0 gives rows
        // 0 to 19, and the page at offset 20 gives only rows 20 to 29.
        for (int i = offset; i < Math.min(offset + limit, 30); i++) {
            rows.add("row " + i);
        }
        // 服务器的应答：成功后 ListLoadingListener 与分页回调做的事
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            adapter.add(rows, false);
            listView.onRefreshComplete();
        } else {
            adapter.setNewData(rows);
            loadingLayout.showLoadingSucces();
            listView.onRefreshComplete();
        }
        // flush confirms the page; without it LoadPaging holds back the next page, so scrolling to
        // the end would add nothing.
        paging.setTotalCount(30);
        paging.flush();
    }

    @Test
    public void listLoadsRefreshesAndPages() {
        // Showing the loading state runs onLoad, and the first load completes at once, so the
        // state is already success with the first 20 rows.
        loadingLayout.showLoading();
        assertEquals(LoadingLayout.STATE_SUCCESS, loadingLayout.getCurrentState());
        assertEquals(20, adapter.getCount());

        listView.setRefreshing(true);
        assertEquals(20, adapter.getCount());

        ListView list = listView.getRefreshableView();
        // With the refresh header counted, 20 rows make a count of 21, and first 10 plus 11
        // visible reaches it, so going idle asks for the next page, which adds rows 20 to 29.
        listView.onScroll(list, 10, 11, list.getCount());
        listView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Reaching the new end (20 plus 11 of 31) sends nothing more, since the next offset, 40,
        // is past the total of 30.
        listView.onScroll(list, 20, 11, list.getCount());
        listView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(30, adapter.getCount());
        assertEquals("[LOADFIRST, REFRESH, LOADNEXTPAGE]", loads.toString());
    }

    @Test
    public void refreshHeaderIsTheListsFirstPosition() {
        adapter.setNewData(Arrays.asList("a", "b"));
        ListView list = listView.getRefreshableView();
        TextView ownHeader = new TextView(activity);
        list.addHeaderView(ownHeader);
        // 点击处理减去的头部：刷新头在前，页面自己的头部在后
        assertEquals(2, list.getHeaderViewsCount());
        assertEquals("a", list.getItemAtPosition(2));
        // 复用的条目视图重新绑定
        View row = adapter.getView(0, null, list);
        assertEquals(row, adapter.getView(1, row, list));
        assertEquals("b", ((TextView) row).getText().toString());
    }

    @Test
    public void pullingPastTheHeaderAndReleasingRefreshes() {
        loadingLayout.showLoadingSucces();
        adapter.setNewData(Arrays.asList("a", "b"));
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves run from y 30 to 390 in steps of 20, a drag far enough to pull past the header
        // height.
        for (int y = 30; y <= 400; y += 20) {
            listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertTrue(listView.getScrollY() < -listView.getHeaderHeight());
        // Releasing past the header starts a refresh; no first load ran, since the success state
        // was set directly, so REFRESH is the only entry.
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("[REFRESH]", loads.toString());
    }
}
