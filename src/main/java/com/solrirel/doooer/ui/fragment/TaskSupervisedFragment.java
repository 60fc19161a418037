/*
 * Lists tasks the given user supervises as a paged pull-to-refresh list, in one of two modes
 * picked from the arguments. onCreate reads the user id and tab position, and onCreateView builds
 * the adapter in that mode and wires the list, loading layout and pager to this fragment. Each
 * load path goes through the pager to onLoading, and TaskSupervisedPagingCallback applies the
 * result to listAdapter.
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

/**
 * 我监督的任务：未来（尚未开始）或已完成的，分页加载
 */
public class TaskSupervisedFragment extends BaseFragment implements LoadingLayout.OnLoadListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
		LoadPaging.Callback {
	public static final String TASK_TYPE_POSITION_KEY = "task_type_position";
	public static final String USER_ID_KEY = "user_id";

	private LoadingLayout loadingLayout;
	private PullToRefreshListView listView;
	private LoadPaging loadPaging;

	/**
	 * Package-visible so TaskSupervisedPagingCallback can fill it.
	 */
	ExecutedTaskAdapter listAdapter;

	/**
	 * These defaults hold for any tab position other than 2. For example, position 0 gives adapter
	 * mode 1 and request type 3, while position 2 sets both to 4.
	 */
	private int adapterMode = 1;
	private int requestType = 3;
	private long userId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must not be null. A missing key reads as 0, so no user id gives 0 and no
		// position keeps the defaults.
		Bundle argsData = getArguments();
		userId = argsData.getLong(USER_ID_KEY);
		if (argsData.getInt(TASK_TYPE_POSITION_KEY) == 2) {
			adapterMode = 4;
			requestType = 4;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = ViewFinder.as(inflater, R.layout.fragment_task_created, null);
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(view, R.id.frag_taskexecuted_loadinglayout);
		listView = (PullToRefreshListView) ViewFinder.findViewById(view, R.id.frag_taskexecuted_ptrlistview);

		// adapterMode must already be set, which onCreate does before this runs.
		listAdapter = new ExecutedTaskAdapter(getActivity(), adapterMode);
		listView.setAdapter(listAdapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);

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
		// The boolean is true for LOADFIRST and LOADNEXTPAGE and false only for REFRESH.
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(2, requestType, userId, offset, limit, page,
				loadMode != LoadPaging.Options.REFRESH, new TaskSupervisedPagingCallback(this, getActivity(),
						new ListLoadingListener(listView, loadingLayout, loadMode), loadMode, loadPaging));
	}
}
