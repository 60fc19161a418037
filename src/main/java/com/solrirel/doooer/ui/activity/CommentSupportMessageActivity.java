/*
 * Shows a paged, pull-to-refresh list of comment and support messages loaded through the push
 * requester. launch opens it, and onCreate binds the back button, the loading layout and the list
 * to this activity before showing loading. The first load, a pull-down refresh and reaching the
 * last item call loadFirst, refresh and loadNextPage on LoadPaging, whose onLoading callback
 * requests that page by offset, limit and page number. CommentSupportMessageCallback then fills
 * messageAdapter and updates the unread-message state.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.ui.adapter.CommentSupportMessageAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 评论和支持消息：别人对我的任务的评论（可回复）和支持
 */
public class CommentSupportMessageActivity extends BaseActivity implements View.OnClickListener,
        LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback {

    /**
     * Needs no extras, only a Context; the four animations cover entering the screen and going
     * back.
     */
    public static void launch(Context context) {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .jump(context, CommentSupportMessageActivity.class);
    }

    private LinearLayout backView;
    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;

    /**
     * Package-private so CommentSupportMessageCallback can append or replace items.
     */
    CommentSupportMessageAdapter messageAdapter;
    private LoadPaging loadPaging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csmessage);
        backView = ViewFinder.findViewById(this, R.id.activity_csmessage_back);
        loadingLayout = ViewFinder.findViewById(this, R.id.activity_csmessage_loadinglayout);
        listView = ViewFinder.findViewById(this, R.id.activity_csmessage_ptrlistview);
        messageAdapter = new CommentSupportMessageAdapter(this);
        loadPaging = LoadPaging.getInstance(this);
        backView.setOnClickListener(this);
        loadingLayout.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setAdapter(messageAdapter);
        // Called last, after paging and every listener are in place.
        loadingLayout.showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_csmessage_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoad(LoadingLayout layout) {
        // Starts the first page; a refresh and the next page below follow the same LoadPaging path
        // into onLoading.
        loadPaging.loadFirst(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPaging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        loadPaging.loadNextPage(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
        // The options go to ListLoadingListener and to the callback; the callback appends for
        // LOADNEXTPAGE and replaces the list otherwise.
        DataManager.getInstance().getPushRequester().getCommentSupportMessage(offset, limit, page, false,
                new CommentSupportMessageCallback(this, this, new ListLoadingListener(listView, loadingLayout, options),
                        options, paging));
    }
}
