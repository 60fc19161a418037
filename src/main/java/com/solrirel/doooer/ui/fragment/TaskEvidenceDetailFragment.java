/*
 * Shows one task's evidence entries in a pull-to-refresh list, with the task owner's avatar and
 * nickname in a header row. onCreate reads the task and an optional cycle index from the
 * arguments; for a cyclic task with an index of 0 or more it also selects that cycle. LoadPaging
 * drives loading: the loading layout's load, pull-to-refresh and reaching the last item map to
 * loadFirst, refresh and loadNextPage. The request itself is sent from onLoading for the task, its
 * executers and the selected cycle. The request callback receives this fragment, and addData
 * appends single entries to the adapter.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.CycleTaskA;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.ui.adapter.EvidenceListAdapter;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

public class TaskEvidenceDetailFragment extends RootViewFragment implements
		LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> ,LoadPaging.Callback{
	/**
	 * 轮回任务实体类
	 */
	public static final String EVIDENCE_DETAIL_KEY = "com.solrirel.doooer.ui.fragment.TaskEvidenceDetailFragment.EVIDENCEDETAIL";
	/**
	 * 轮回任务下标
	 */
	public static final String POSITION_KEY = "com.solrirel.doooer.ui.fragment.TaskEvidenceDetailFragment.POSITION";
	
	// view

	private LoadingLayout loadingLayout;
	private PullToRefreshListView listView;
	private PathImage avatarImage;
	private TextView nameView;
	
	// data
	private CycleTaskA taskEntity; // 轮回任务
	/**
	 * Stays null for non-cyclic tasks or when no index was passed.
	 */
	private CycleInfo cycleItem; // 任务周期

	/**
	 * -1 means no index was supplied; only values of 0 or more select a cycle.
	 */
	private int position = -1;
	
	
	private LoadPaging loadPaging;
	
	EvidenceListAdapter adapter;

	//Fragment生命周期
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle argsData = getArguments();
		taskEntity = (CycleTaskA) argsData
				.getSerializable(EVIDENCE_DETAIL_KEY);
		position = argsData.getInt(POSITION_KEY, -1);
		if (taskEntity == null) {
			// With no task in the arguments, a short error toast is shown and the hosting activity
			// is asked to finish.
			ToastDuration.SHORT.toast(getActivity(), "error");
			getActivity().finish();
		} else {
			if (ContactHelper.isCycleTask(taskEntity) && position >= 0) {
				// Takes the cycle at position from the task's cycle info; the cast expects
				// CycleInfo entries there.
				cycleItem = (CycleInfo) taskEntity.getCycleInfo().get(position);
			}
		}
	}
	
	@Override
	protected View onCreateRootView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = ViewFinder.inflate(getActivity(), R.layout.fragment_evidence,null);
		
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(v, R.id.fragment_evidence_loadinglayout);
		listView = (PullToRefreshListView) ViewFinder.findViewById(v, R.id.fragment_evidence_ptrlistview);
		
		View headerView = ViewFinder.inflate(getActivity(), R.layout.view_fragment_taskevidencedetail_header, null);
		avatarImage = (PathImage) ViewFinder.findViewById(headerView, R.id.view_fragment_taskevidencedetail_header_avatar);
		nameView = (TextView) ViewFinder.findViewById(headerView, R.id.view_fragment_taskevidencedetail_header_name);
		
		// This fragment is the LoadPaging callback, so every paging request arrives in onLoading.
		loadPaging = LoadPaging.getInstance(this);
		adapter = new EvidenceListAdapter(getActivity());
		
		
		//初始化各个控件部分
		ImageDisplayer.getInstance().displayAvatar(taskEntity.getAvatar(), avatarImage);
		
		String name = taskEntity.getNickname();
		TextUtils.fixIfNull(name, "");
		nameView.setText(name);
		
		//Fragment.rootview.listview.2部分
		listView.getRefreshableView().addHeaderView(headerView);
		// The header was added just before this; older Android ListView versions reject
		// addHeaderView once an adapter is set.
		listView.setAdapter(adapter);
		
		//Fragment.rootview.loadinglayout部分
		
		loadingLayout.setOnLoadListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		
		//开始加载数据。
		loadingLayout.showLoading();
		return v;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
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
		// Without a selected cycle the request carries cycle id 0L. The boolean is false for
		// REFRESH and LOADFIRST and true for any other mode, such as a next-page load. Each call
		// builds a new ListLoadingListener and paging callback around the list, loading layout,
		// mode and this LoadPaging.
		DataManager
				.getInstance()
				.getTaskRequester()
				.getTaskEvidences(
						taskEntity.getTaskId(),
						taskEntity.getExecutersId(),
						cycleItem == null ? 0L : cycleItem.getCycleId(),
						offset,
						limit,
						page,
						(loadMode == LoadPaging.Options.REFRESH
								|| loadMode == LoadPaging.Options.LOADFIRST ? false : true),
						new TaskEvidenceDetailPagingCallback(this, getActivity(), new ListLoadingListener(listView, loadingLayout, loadMode), loadMode, loadPaging));
	}
	
	public void addData(EvidenceEntity entity){
		// Adds one entity with flag true; the paging callback built in onLoading holds this
		// fragment.
		adapter.add(entity, true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		
	}
}
