/*
 * Lets the user pick people from a task's executers, loaded page by page, and returns the picked
 * UserInfo list under RESULT_EXECUTERS. LoadPaging drives loading: the first load, the next page
 * when the list end shows, and a refresh on pull-down. Each of these ends in onLoading, which
 * requests executers for the task id taken from the intent. The selection lives in the selected
 * map keyed by user id; row taps toggle entries there, and each row's holder reads the map through
 * the adapter's bundle object to set its check box.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.ui.adapter.holder.FactoryAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 从任务的执行者中选人（分页），确定后返回 …ExecuterPickActivity.executers（ArrayList&lt;UserInfo&gt;）
 */
public class ExecuterPickActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback {

    public static final String INTENT_TASK_ID = "com.solrirel.doooer.ui.activity.ExecuterPickActivity.task_id";
    public static final String RESULT_EXECUTERS = "com.solrirel.doooer.ui.activity.ExecuterPickActivity.executers";

    FactoryAdapter<UserInfo, ExecuterItemHolder> adapter;
    /**
     * The LinkedHashMap keeps the order in which users were picked, which becomes the order of the
     * returned list; keying by user id keeps each user in it once.
     */
    final Map<Long, UserInfo> selected = new LinkedHashMap<Long, UserInfo>();
    private PullToRefreshListView listView;
    private LoadingLayout loadingLayout;
    private LoadPaging paging;
    private long taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executerpick);
        // 0 when the extra is missing.
        taskId = getIntent().getLongExtra(INTENT_TASK_ID, 0L);

        listView = ViewFinder.findViewById(this, R.id.activity_executerpick_ptrlistview);
        loadingLayout = ViewFinder.findViewById(this, R.id.activity_executerpick_loadinglayout);
        ViewFinder.findViewById(this, R.id.activity_executerpick_cancle).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.activity_executerpick_commit).setOnClickListener(this);

        // The last argument is read back by ExecuterItemHolder through getBundleObject and cast to
        // this activity.
        adapter = new FactoryAdapter<>(this, ExecuterItemHolder.class, this);
        paging = LoadPaging.getInstance(this);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        loadingLayout.setOnLoadListener(this);
        loadingLayout.showLoading();
        // The first page is requested right away here, and onLoad can request it again.
        paging.loadFirst(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_executerpick_cancle:
                finish();
                break;
            case R.id.activity_executerpick_commit:
                Intent data = new Intent();
                // The values are copied so the result is an ArrayList in pick order; it is empty
                // if nothing was picked.
                data.putExtra(RESULT_EXECUTERS, new ArrayList<UserInfo>(selected.values()));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表有下拉刷新的头部
        UserInfo user = (UserInfo) adapter.getItem(position - 1);
        // remove returns null when the user wasn't picked, so one call both unpicks a picked user
        // and detects a new one to add; tapping the same row twice leaves the map as it was.
        if (selected.remove(user.getUserId()) == null) {
            selected.put(user.getUserId(), user);
        }
        // Redraws the rows so the check boxes follow the map.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad(LoadingLayout layout) {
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
    public void onLoading(LoadPaging paging, int start, int limit, int totalCount, LoadPaging.Options options, Object extra) {
        // The flag is false only for a refresh; the three ints are passed on in the order the
        // paging gave them.
        DataManager.getInstance().getTaskRequester().getTaskExecuters(taskId, start, limit, totalCount,
                options != LoadPaging.Options.REFRESH,
                new ExecuterPageCallback(this, this, new ListLoadingListener(listView, loadingLayout, options), options, paging));
    }

    /**
     * 一位执行者：头像、昵称、是否选中
     */
    public static class ExecuterItemHolder extends FactoryAdapter.BaseHolder<UserInfo> {
        private PathImage avatarView;
        private TextView nameView;
        private CheckBox checkBox;

        @Override
        public View onInitViews() {
            View view = ViewFinder.inflate(context, R.layout.adapter_executerpick, null);
            avatarView = ViewFinder.findViewById(view, R.id.adapter_executerpick_pathimg);
            nameView = ViewFinder.findViewById(view, R.id.adapter_executerpick_name);
            checkBox = ViewFinder.findViewById(view, R.id.adapter_executerpick_ckb);
            return view;
        }

        @Override
        public void onBindNewData(UserInfo user, int position) {
            ImageDisplayer.getInstance().displayAvatar(user.getAvatar(), avatarView);
            nameView.setText(user.getNickname());
            // The bundle object is this activity, so the check state comes from its selected map
            // rather than from the reused row view.
            ExecuterPickActivity activity = (ExecuterPickActivity) adapter.getBundleObject();
            checkBox.setChecked(activity.selected.containsKey(user.getUserId()));
        }
    }
}
