/*
 * Shows a user's tasks for today in a pull-to-refresh expandable list whose adapter groups the
 * results. Each load sends two requests to the task requester: one with type 1 and the user's id,
 * and one with type 2 and no user id. Each request has its own callback class and its own
 * ListLoadingListener over the same list and loading layout. Both ask for Integer.MAX_VALUE items,
 * and reaching the last item does nothing, so there is no further paging.
 */
package com.solrirel.doooer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.ui.adapter.TaskGroupAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshExpandalePlusListView;
import com.braronia.ify.view.util.LoadPaging;

public class TaskExecutedTodayFragment extends BaseFragment implements
		LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ExpandPlusListView>, LoadPaging.Callback{
	public static final String TASK_TYPE_POSITION_KEY = "task_type_position";
	public static final String USER_ID_KEY = "user_id";
	//view
	private LoadingLayout loadingLayout;
	private PullToRefreshExpandalePlusListView expandableListView;
	
	//处理加载控制和缓存控制
	private LoadPaging loadPaging;
	
	TaskGroupAdapter listAdapter;
	
	//data
	private int taskType = 1;
	/**
	 * Type for the second request; it and the first request's type of 1 are fixed and not taken
	 * from the arguments.
	 */
	private int secondType = 2;
	
	private long userId = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle argsData=getArguments();
		// Only the user id is read here; a missing key gives 0.
		userId=argsData.getLong(USER_ID_KEY);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = ViewFinder.as(inflater, R.layout.fragment_task_created_today,null);
		
		//rootview下控件
		loadingLayout=(LoadingLayout) ViewFinder.findViewById(view, R.id.frag_taskexecuted_today_loadinglayout);
		expandableListView = (PullToRefreshExpandalePlusListView) ViewFinder.findViewById(view, R.id.frag_taskexecuted_today_ptrlistview);
		
		//listview的适配器
		listAdapter=new TaskGroupAdapter(getActivity(),1);
		
		//为listView设置adapter
		expandableListView.getRefreshableView().setAdapter(listAdapter);
		
		// The first two groups are expanded as soon as the adapter is set, before any data has
		// loaded.
		expandableListView.getRefreshableView().expandGroup(0);
		expandableListView.getRefreshableView().expandGroup(1);
		
		// Null indicators remove the default expand and collapse arrows for groups and children.
		expandableListView.getRefreshableView().setGroupIndicator(null);
		expandableListView.getRefreshableView().setChildIndicator(null);
		
		expandableListView.setOnRefreshListener(this);
		expandableListView.setOnLastItemVisibleListener(this);
		
		//初始化loadpaging
		loadPaging=LoadPaging.getInstance(this);
		
		//loadingLayout的监听
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
		
		return view;
	}
	//loadingLayout.OnLoadListener
	@Override
	public void onLoad(LoadingLayout loadingLayout) {
		// loadFirst leads to onLoading, which sends both requests with limit Integer.MAX_VALUE in
		// place of the limit LoadPaging passes; their flag is true for every mode except REFRESH.
		loadPaging.loadFirst(null);
	}
	//PullToRefreshBase.OnLastItemVisibleListener
	@Override
	public void onLastItemVisible() {
		
	}
	
	//PullToRefreshBase.OnRefreshListener<ExpandPlusListView>
	@Override
	public void onRefresh(PullToRefreshBase<ExpandPlusListView> refreshView) {
		loadPaging.refresh(null);
	}
	
	//LoadPaging.Callback
	@Override
	public void onLoading(LoadPaging loadPaging, int page, int offset,
			int limit, LoadPaging.Options loadMode, Object param) {
		
		//今日之子任务组请求
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(1, taskType,userId, offset, Integer.MAX_VALUE, page,loadMode != LoadPaging.Options.REFRESH ,	new TaskExecutedTodayPagingCallback(this, getActivity(), new ListLoadingListener(expandableListView, loadingLayout, loadMode), loadMode,loadPaging));
		
		//今日之二子任务组请求
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(1, secondType, offset, Integer.MAX_VALUE, page,loadMode != LoadPaging.Options.REFRESH ,	new ExecutedTodayGroupCallback(this, getActivity(), new ListLoadingListener(expandableListView, loadingLayout, loadMode), loadMode,loadPaging));
		
	}
	
	

}
