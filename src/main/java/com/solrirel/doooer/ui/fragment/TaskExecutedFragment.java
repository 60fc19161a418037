/*
 * Lists a user's tasks in a pull-to-refresh list, paged through LoadPaging. The tab position from
 * the arguments picks both the adapter mode and the request type. First load, pull-to-refresh and
 * reaching the last item all end in onLoading, which asks the task requester for that user's tasks
 * with the current paging window.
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
import com.solrirel.doooer.ui.adapter.ExecutedTaskAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

public class TaskExecutedFragment extends BaseFragment implements
		LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback{
	public static final String TASK_TYPE_POSITION_KEY = "task_type_position";
	public static final String USER_ID_KEY = "user_id";
	//view
	private LoadingLayout loadingLayout;
	private PullToRefreshListView listView;
	//处理加载控制和缓存控制
	private LoadPaging loadPaging;
	
	ExecutedTaskAdapter listAdapter;
	
	//data
	private int taskType = 0;
	/**
	 * Defaults apply when the position is neither 1 nor 2: adapter mode 0 and request type 3.
	 */
	private int adapterMode = 0;
	private int requestType = 3;
	private long userId = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle argsData=getArguments();
		// A missing key reads as 0, which keeps the defaults; a missing user id likewise reads as
		// 0.
		taskType=argsData.getInt(TASK_TYPE_POSITION_KEY);
		userId=argsData.getLong(USER_ID_KEY);
		// Position 1 gives adapter mode 1 with request type 3; position 2 gives adapter mode 4
		// with request type 4.
		if (taskType == 1) {
			adapterMode = 1;
			requestType = 3;
		}else if (taskType == 2) {
			adapterMode = 4;
			requestType = 4;
		}
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = ViewFinder.as(inflater, R.layout.fragment_task_created,null);
		//rootview下控件
		loadingLayout=(LoadingLayout) ViewFinder.findViewById(view, R.id.frag_taskexecuted_loadinglayout);
		listView = (PullToRefreshListView) ViewFinder.findViewById(view, R.id.frag_taskexecuted_ptrlistview);
		
		//listview的适配器
		listAdapter=new ExecutedTaskAdapter(getActivity(),adapterMode);
		
		//为listView设置adapter
		listView.setAdapter(listAdapter);
		
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		
		//初始化loadpaging
		loadPaging=LoadPaging.getInstance(this);
		
		//loadingLayout的监听
		loadingLayout.setOnLoadListener(this);
		// loadPaging is already assigned when the loading state is shown, and onLoad uses it
		// without a null check.
		loadingLayout.showLoading();
		
		return view;
	}
	//loadingLayout.OnLoadListener
	@Override
	public void onLoad(LoadingLayout loadingLayout) {
		loadPaging.loadFirst(null);
	}
	//PullToRefreshBase.OnLastItemVisibleListener
	@Override
	public void onLastItemVisible() {
		loadPaging.loadNextPage(null);
	}
	//PullToRefreshBase.OnRefreshListener<ListView>
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadPaging.refresh(null);
	}

	//LoadPaging.Callback
	@Override
	public void onLoading(LoadPaging loadPaging, int page, int offset,
			int limit, LoadPaging.Options loadMode, Object param) {
		// The leading 1 is fixed for every tab. The flag is true for every mode except REFRESH, so
		// a first load passes true here, unlike the evidence screen, which passes false for
		// LOADFIRST.
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(1, requestType,userId, offset, limit, page,loadMode != LoadPaging.Options.REFRESH ,	new TaskExecutedPagingCallback(this, getActivity(), new ListLoadingListener(listView, loadingLayout, loadMode), loadMode,loadPaging));
	}
	
}
