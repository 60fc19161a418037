/*
 * Shows the wallet bills as a paged pull-to-refresh list. LoadPaging drives every load: the
 * loading layout's onLoad starts the first page, reaching the last item asks for the next page,
 * and a pull-down refreshes, each with no extra object. For each load the paging calls onLoading,
 * which requests that slice of bills. WalletBillsCallback then receives the response together with
 * a ListLoadingListener built for the same option.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.ui.adapter.WalletBillsAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 钱包账单：分页列表，下拉刷新，滑到底加载下一页
 */
public class DoooerWalletBillsActivity extends BaseActivity implements View.OnClickListener, LoadingLayout.OnLoadListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback {

    private LinearLayout backView;

    private LoadingLayout loadingLayout;

    private PullToRefreshListView listView;

    private LoadPaging paging;

    /**
     * Not private, so classes in this package such as the page callback can reach it.
     */
    WalletBillsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_doooerwalletbills);
        backView = ViewFinder.findViewById(this, R.id.activity_doooerwalletbills_back);
        loadingLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletbills_loadinglayout);
        listView = ViewFinder.findViewById(this, R.id.activity_doooerwalletbills_prtlistview);

        paging = LoadPaging.getInstance(this);

        adapter = new WalletBillsAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);

        backView.setOnClickListener(this);
        loadingLayout.setOnLoadListener(this);
        // No load starts here; the first page is requested from onLoad.
        loadingLayout.showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_doooerwalletbills_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoad(LoadingLayout loadingLayout) {
        paging.loadFirst(null);
    }

    @Override
    public void onLastItemVisible() {
        paging.loadNextPage(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        paging.refresh(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int start, int size, LoadPaging.Options options, Object object) {
        // The flag is true for first and next-page loads and false only for a pull-down refresh;
        // the ints are passed as start, size, page, not in the order they arrive.
        DataManager.getInstance().getPayRequester().getWalletBills(start, size, page,
                options != LoadPaging.Options.REFRESH,
                new WalletBillsCallback(this, this, new ListLoadingListener(listView, loadingLayout, options), options, paging));
    }
}
