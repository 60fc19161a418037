package com.braronia.ify.view.util;

import android.os.SystemClock;

/**
 * 分页管理：记住已经确认的页码与偏移量，发出"加载首页 / 下一页 / 刷新"的请求。
 *
 * <p>每次加载都调用 {@link Callback#onLoading(LoadPaging, int, int, int, Options, Object)}，参数依次为
 * 当前页（从 0 开始）、偏移量、每页数量；请求成功后由调用者 {@link #setTotalCount(int)} 并 {@link #flush()}
 * 确认这一页。确认之前，下一页的请求不会重复发出（超过 {@link #PENDING_TIMEOUT} 毫秒未确认视为失败）；
 * 已加载的数量达到总数后不再加载下一页。</p>
 */
public class LoadPaging {

    /** 执行的操作 */
    public enum Options {
        LOADFIRST, LOADNEXTPAGE, REFRESH
    }

    public interface Callback {
        /**
         * @param paging  分页管理对象
         * @param page    当前页
         * @param offset  偏移量
         * @param limit   每页数量
         * @param options 执行操作
         * @param tag     附加对象
         */
        void onLoading(LoadPaging paging, int page, int offset, int limit, Options options, Object tag);
    }

    static final int PAGE_SIZE = 20;
    static final long PENDING_TIMEOUT = 15000L;

    private final Callback callback;
    private final int limit;

    private int page = -1; // 已确认的最后一页
    private int offset; // 已确认的数量
    private int totalCount = -1; // 服务器给出的总数，-1 未知

    private Options pending; // 已发出、尚未确认的操作
    private long pendingTime;

    private LoadPaging(Callback callback, int limit) {
        this.callback = callback;
        this.limit = limit;
    }

    public static LoadPaging getInstance(Callback callback) {
        return new LoadPaging(callback, PAGE_SIZE);
    }

    public void loadFirst(Object tag) {
        load(Options.LOADFIRST, 0, 0, tag);
    }

    public void refresh(Object tag) {
        load(Options.REFRESH, 0, 0, tag);
    }

    public void loadNextPage(Object tag) {
        if (totalCount >= 0 && offset >= totalCount) {
            return; // 没有更多
        }
        if (pending != null && SystemClock.uptimeMillis() - pendingTime < PENDING_TIMEOUT) {
            return; // 上一个请求还没有确认
        }
        load(Options.LOADNEXTPAGE, page + 1, offset, tag);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** 确认最近发出的请求已经成功 */
    public void flush() {
        if (pending == null) {
            return;
        }
        if (pending == Options.LOADNEXTPAGE) {
            page++;
            offset += limit;
        } else {
            page = 0;
            offset = limit;
        }
        pending = null;
    }

    private void load(Options options, int page, int offset, Object tag) {
        pending = options;
        pendingTime = SystemClock.uptimeMillis();
        callback.onLoading(this, page, offset, limit, options, tag);
    }
}
