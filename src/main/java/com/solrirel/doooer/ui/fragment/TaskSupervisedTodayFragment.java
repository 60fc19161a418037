/*
 * Shows the user's supervised tasks for today as two expandable groups. Each load fills them with
 * two task-list requests, one with taskType and one with secondType. Only the first load and pull
 * refresh reach the pager, since no last-item listener is set. Each request passes
 * Integer.MAX_VALUE as the limit, so one page carries the whole group. Each request gets its own
 * SupervisedTodayGroupCallback and ListLoadingListener, and the final true or false flag is the
 * only callback argument that tells the two apart.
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

/**
 * 我今天监督的任务：正在监督的和即将开始的两组
 */
public class TaskSupervisedTodayFragment extends BaseFragment implements LoadingLayout.OnLoadListener,
		PullToRefreshBase.OnRefreshListener<ExpandPlusListView>, LoadPaging.Callback {
	public static final String USER_ID_KEY = "user_id";

	private LoadingLayout loadingLayout;
	private PullToRefreshExpandalePlusListView expandableListView;
	private LoadPaging loadPaging;

	TaskGroupAdapter listAdapter;

	/**
	 * Request types for the two groups: 1 is sent with the callback flag true, and 2 with the flag
	 * false.
	 */
	private int taskType = 1;
	private int secondType = 2;
	private long userId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must not be null, and a missing user id reads as 0.
		userId = getArguments().getLong(USER_ID_KEY);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = ViewFinder.as(inflater, R.layout.fragment_task_created_today, null);
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(view, R.id.frag_taskexecuted_today_loadinglayout);
		expandableListView = (PullToRefreshExpandalePlusListView) ViewFinder.findViewById(view,
				R.id.frag_taskexecuted_today_ptrlistview);

		listAdapter = new TaskGroupAdapter(getActivity(), 2);
		expandableListView.getRefreshableView().setAdapter(listAdapter);
		// Both groups are expanded once, right after the adapter is set, and the group and child
		// indicators are then removed.
		expandableListView.getRefreshableView().expandGroup(0);
		expandableListView.getRefreshableView().expandGroup(1);
		expandableListView.getRefreshableView().setGroupIndicator(null);
		expandableListView.getRefreshableView().setChildIndicator(null);
		expandableListView.setOnRefreshListener(this);

		loadPaging = LoadPaging.getInstance(this);
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
		return view;
	}

	@Override
	public void onLoad(LoadingLayout loadingLayout) {
		loadPaging.loadFirst(null);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandPlusListView> refreshView) {
		loadPaging.refresh(null);
	}

	/**
	 * Both requests are sent in the same call with the same offset, page and load mode. The
	 * boolean is false only for REFRESH.
	 */
	@Override
	public void onLoading(LoadPaging loadPaging, int page, int offset, int limit, LoadPaging.Options loadMode,
			Object param) {
		// 正在监督的任务
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(2, taskType, userId, offset,
				Integer.MAX_VALUE, page, loadMode != LoadPaging.Options.REFRESH,
				new SupervisedTodayGroupCallback(this, getActivity(),
						new ListLoadingListener(expandableListView, loadingLayout, loadMode), loadPaging,
						true));
		// 即将开始的任务
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(2, secondType, userId, offset,
				Integer.MAX_VALUE, page, loadMode != LoadPaging.Options.REFRESH,
				new SupervisedTodayGroupCallback(this, getActivity(),
						new ListLoadingListener(expandableListView, loadingLayout, loadMode), loadPaging,
						false));
	}
}
