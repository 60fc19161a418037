/*
 * Runs a pull-to-refresh: it lists the conversations again, fetches the unhandled push counts, and
 * ends the list's refresh state last.
 */
package com.solrirel.doooer.ui.fragment;

/**
 * 下拉刷新：重新列出会话，取各类推送的未处理数
 */
class DelayedRefreshTask implements Runnable {

    final DynamicFragment fragment;

    DelayedRefreshTask(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshConversations();
        fragment.pushUnHandleInfo();
        fragment.listView.onRefreshComplete();
    }
}
