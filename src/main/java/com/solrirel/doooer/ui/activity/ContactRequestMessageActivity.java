/*
 * Shows a paged, pull-to-refresh list of contact request push messages. onCreate binds the back
 * button, the loading layout and the list to this activity and then shows loading. The first load,
 * a refresh and reaching the last item go through LoadPaging, whose onLoading requests messages of
 * the ContactRequest push type for that offset and limit. ContactRequestPagingCallback receives
 * each page.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.ui.adapter.ContactRequestMessageAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 好友请求：同意或拒绝
 */
public class ContactRequestMessageActivity extends BaseActivity implements View.OnClickListener,
        LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback {

    private LinearLayout backView;
    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;

    ContactRequestMessageAdapter requestAdapter;
    private LoadPaging loadPaging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactrequest);
        backView = ViewFinder.findViewById(this, R.id.activity_contactrequestmessage_back);
        loadingLayout = ViewFinder.findViewById(this, R.id.activity_contactrequestmessage_loadinglayout);
        listView = ViewFinder.findViewById(this, R.id.activity_contactrequestmessage_listview);
        requestAdapter = new ContactRequestMessageAdapter(this);
        loadPaging = LoadPaging.getInstance(this);
        backView.setOnClickListener(this);
        loadingLayout.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setAdapter(requestAdapter);
        // Shown last, once paging and every listener are in place.
        loadingLayout.showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_contactrequestmessage_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoad(LoadingLayout layout) {
        loadPaging.loadFirst(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only a pull-down refresh also asks the contact business layer to resync unhandled push
        // info; the first load and next pages skip it.
        Session.getSession().getContactBiz().asyncBizPushUnHandleInfo();
        loadPaging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        loadPaging.loadNextPage(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
        // The ContactRequest push type limits the results to contact requests; the options go to
        // ListLoadingListener and to the paging callback.
        DataManager.getInstance().getPushRequester().getPushMessageEntities(PushType.ContactRequest.value(), offset,
                limit, page, false, new ContactRequestPagingCallback(this, this,
                        new ListLoadingListener(listView, loadingLayout, options), options, paging));
    }
}
