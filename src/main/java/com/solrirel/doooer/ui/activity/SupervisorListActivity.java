/*
 * Lists a task's supervisors in a paged pull-to-refresh list. Three triggers drive one LoadPaging
 * instance: the loading layout's load asks for the first page, reaching the last visible item asks
 * for the next page, and pull-to-refresh refreshes. onLoading, the LoadPaging.Callback method,
 * turns a page number and size into a task-requester call. The reply goes to a
 * SupervisorListCallback that holds a ListLoadingListener over this list and layout, the paging
 * options and loadPaging.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.image.ImageDisplayer.ScrollPauseListener;
import com.solrirel.doooer.ui.adapter.TaskSupervisorListAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ArrowView;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 监督人列表
 * 
 *
 */
public class SupervisorListActivity extends BaseActivity 
implements View.OnClickListener, LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback {

	/**
	 * Callers put the task id (a long) under this key.
	 */
	public static final String TASK_ID_EXTRA = "intent_task_id";
	// View
	private ArrowView backView;
	private LoadingLayout loadingLayout;
	private PullToRefreshListView listView;
	// Params
	private long taskId = -1;
	private LoadPaging loadPaging;
	TaskSupervisorListAdapter supervisorAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra leaves taskId at -1, and that value is sent to the requester unchanged.
		taskId = getIntent().getLongExtra(TASK_ID_EXTRA, -1);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_supervisor_list);
		backView = (ArrowView) ViewFinder.findViewById(this, R.id.act_supervisor_list_back);
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.act_supervisor_list_loadinglayout);
		listView = (PullToRefreshListView) ViewFinder.findViewById(this, R.id.act_supervisor_list_ptrlistview);
		// LoadPaging gets this activity as its Callback, so its page requests come back through
		// onLoading.
		loadPaging = LoadPaging.getInstance(this);
		supervisorAdapter = new TaskSupervisorListAdapter(this);
		listView.getRefreshableView().setAdapter(supervisorAdapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnScrollListener(new ScrollPauseListener(false, false));
		loadingLayout.setOnLoadListener(this);
		// The list starts in the loading state. onLoad is the entry that asks LoadPaging for the
		// first page.
		loadingLayout.showLoading();
		// 事件
		backView.setOnClickListener(this);
	}
	
	/**
	 * 点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_supervisor_list_back: finish(); break;
		}
	}
	
	/**
	 * 加载首页
	 */
	@Override
	public void onLoad(LoadingLayout parent) {
		// The three trigger methods pass null options, so paging runs with whatever defaults
		// LoadPaging applies.
		loadPaging.loadFirst(null);
	}

	/**
	 * 翻页加载
	 */
	@Override
	public void onLastItemVisible() {
		loadPaging.loadNextPage(null);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadPaging.refresh(null);
	}

	/**
	 * 加载数据
	 */
	@Override
	public void onLoading(LoadPaging loadPaging, int actionType,
			int pageNo, int pageSize, LoadPaging.Options options, Object obj) {
		// actionType, pageNo, pageSize and options from LoadPaging are forwarded unchanged. The
		// callback also gets loadPaging itself, so it can report the result back to the same
		// pager.
		DataManager.getInstance()
		.getTaskRequester()
		.getTaskSupervisorList(taskId, pageNo, pageSize, actionType, false, 
				new SupervisorListCallback(this, this, new ListLoadingListener(listView, loadingLayout, options), options, loadPaging));
	}

}
