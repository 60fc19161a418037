/*
 * Checks LoadPaging's page arithmetic by recording each onLoading call as its options, page,
 * offset and limit, at 20 rows per page. A next page is sent only after the previous one is
 * confirmed with flush, and never past the total count. An unconfirmed page is sent again after
 * PENDING_TIMEOUT.
 */
package com.braronia.ify.view.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoadPagingTest {

    private final List<String> calls = new ArrayList<String>();
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh paging and an
     * empty calls list.
     */
    private final LoadPaging paging = LoadPaging.getInstance(new LoadPaging.Callback() {
        @Override
        public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
            calls.add(options + " " + page + " " + offset + " " + limit);
        }
    });

    @Test
    public void nextPageStartsAfterTheConfirmedPagesAndStopsAtTheTotal() {
        paging.loadFirst(null);
        paging.loadNextPage(null); // 首页还没确认：不发出
        paging.setTotalCount(45);
        paging.flush();
        paging.loadNextPage(null);
        paging.loadNextPage(null); // 上一页还没确认：不重复
        paging.flush();
        paging.loadNextPage(null);
        paging.flush();
        paging.loadNextPage(null); // 60 >= 45：没有更多
        // A refresh asks for page 0 again even though no more pages are left.
        paging.refresh(null);
        assertEquals("[LOADFIRST 0 0 20, LOADNEXTPAGE 1 20 20, LOADNEXTPAGE 2 40 20, REFRESH 0 0 20]",
                calls.toString());

        paging.setTotalCount(45);
        paging.flush();
        paging.loadNextPage(null); // 刷新确认后从第二页重新开始
        assertEquals("LOADNEXTPAGE 1 20 20", calls.get(4));
    }

    @Test
    public void aPageThatIsNeverConfirmedIsRequestedAgainAfterTheTimeout() {
        paging.loadFirst(null);
        paging.flush();
        paging.loadNextPage(null); // 失败：没有 flush
        // Runs the main looper just past the timeout, which frees the page left unconfirmed.
        ShadowLooper.idleMainLooper(LoadPaging.PENDING_TIMEOUT + 1, TimeUnit.MILLISECONDS);
        paging.loadNextPage(null);
        assertEquals("[LOADFIRST 0 0 20, LOADNEXTPAGE 1 20 20, LOADNEXTPAGE 1 20 20]", calls.toString());
    }
}
