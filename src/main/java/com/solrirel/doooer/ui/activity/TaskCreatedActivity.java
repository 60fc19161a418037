/*
 * Lists the tasks the user created, in pages, in a pull-to-refresh list inside a LoadingLayout.
 * The first load, reaching the last item, and pull-to-refresh all go through one LoadPaging
 * instance. LoadPaging calls back onLoading with the page, offset, limit and mode, and that sends
 * the task list request. TaskCreatedPagingCallback gets the activity, a ListLoadingListener bound
 * to the list and loading views, the mode and the pager, so it can fill the adapter and update the
 * loading state.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.ui.adapter.ExecutedTaskAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 我创建的任务，分页加载
 */
public class TaskCreatedActivity extends BaseActivity implements View.OnClickListener, LoadingLayout.OnLoadListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
		LoadPaging.Callback {

	/** 任务列表中按创建者查询 */
	private static final int TARGET_CREATED = 3;

	private View backView;
	private LoadingLayout loadingLayout;
	private PullToRefreshListView listView;
	private LoadPaging loadPaging;

	ExecutedTaskAdapter taskAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskcreated);
		backView = ViewFinder.findViewById(this, R.id.activity_taskcreated_back);
		loadingLayout = ViewFinder.findViewById(this, R.id.activity_taskcreated_loadinglayout);
		listView = ViewFinder.findViewById(this, R.id.activity_taskcreated_ptrlistview);

		taskAdapter = new ExecutedTaskAdapter(this, TARGET_CREATED);
		listView.setAdapter(taskAdapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		backView.setOnClickListener(this);

		// The pager gets this activity as its Callback, so each loadFirst, loadNextPage or refresh
		// call comes back through onLoading.
		loadPaging = LoadPaging.getInstance(this);
		// The load listener is registered before showLoading, so the first load request reaches
		// onLoad.
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_taskcreated_back) {
			finish();
		}
	}

	@Override
	public void onLoad(LoadingLayout layout) {
		loadPaging.loadFirst(null);
	}

	@Override
	public void onLastItemVisible() {
		loadPaging.loadNextPage(null);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadPaging.refresh(null);
	}

	@Override
	public void onLoading(LoadPaging loadPaging, int page, int offset, int limit, LoadPaging.Options loadMode,
			Object param) {
		// The offset, limit and page come from LoadPaging. The boolean argument is true for every
		// mode except REFRESH.
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(TARGET_CREATED, 0, 0L, offset, limit, page,
				loadMode != LoadPaging.Options.REFRESH, new TaskCreatedPagingCallback(this, this,
						new ListLoadingListener(listView, loadingLayout, loadMode), loadMode, loadPaging));
	}
}
