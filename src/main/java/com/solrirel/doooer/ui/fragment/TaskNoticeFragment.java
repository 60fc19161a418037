/*
 * Base for notice tabs that each list one kind of push message as a paged pull-to-refresh list. A
 * subclass supplies the push type and the adapter. Every load path goes through the pager, which
 * calls back onLoading: first load from the loading layout, pull refresh, and reaching the last
 * row. onLoading sends the push-message request, and TaskNoticePagingCallback fills noticeAdapter
 * and updates the pager.
 */
package com.solrirel.doooer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.helper.push.model.PushType;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 任务通知的一个选项卡：某一类推送的分页列表
 */
public abstract class TaskNoticeFragment extends RootViewFragment implements LoadingLayout.OnLoadListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
        LoadPaging.Callback {

    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;

    /**
     * Package-visible so TaskNoticePagingCallback can append to or replace its rows. createAdapter
     * builds a new one each time the root view is created.
     */
    ViewHolderAdapter noticeAdapter;
    private LoadPaging paging;

    /**
     * 列出的推送类型
     */
    protected abstract PushType getPushType();

    protected abstract ViewHolderAdapter createAdapter();

    @Override
    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasknotice, container, false);
        loadingLayout = ViewFinder.findViewById(view, R.id.fragment_tasknotice_loadinglayout);
        listView = ViewFinder.findViewById(view, R.id.fragment_tasknotice_ptrlistview);

        noticeAdapter = createAdapter();
        // The pager must be assigned before the load listener is set and showLoading runs, since
        // onLoad, onRefresh and onLastItemVisible all use it.
        paging = LoadPaging.getInstance(this);
        listView.setAdapter(noticeAdapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        loadingLayout.setOnLoadListener(this);
        loadingLayout.showLoading();
        return view;
    }

    @Override
    public void onLoad(LoadingLayout layout) {
        paging.loadFirst(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull refresh first asks the task biz to sync unhandled push info, then refreshes the
        // list through the pager.
        Session.getSession().getTaskBiz().asyncBizPushUnHandleInfo();
        paging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        paging.loadNextPage(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
        // The push type's value selects which messages come back. A new ListLoadingListener per
        // request carries the same options as the callback.
        DataManager.getInstance().getPushRequester().getPushMessageEntities(getPushType().value(), offset, limit, page,
                false, new TaskNoticePagingCallback(this, getActivity(),
                        new ListLoadingListener(listView, loadingLayout, options), options, paging));
    }
}
