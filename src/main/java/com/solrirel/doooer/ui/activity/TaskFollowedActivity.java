/*
 * Shows, as a pull-to-refresh list, the tasks tied to the user id given in the intent. The loading
 * layout's first load, reaching the last item and pull-to-refresh each go through LoadPaging,
 * which calls onLoading to request that page of tasks. Tapping a row opens TaskDetailActivity for
 * that task.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.adapter.TaskListAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

public class TaskFollowedActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback{
	public static final String EXTRA_USER_ID = "intent_user_id";
	
	private LinearLayout backView;
	private LoadingLayout loadingLayout;
	private PullToRefreshListView listView;
	
	private LoadPaging paging;
	
	/**
	 * Stays 0 when the intent has no EXTRA_USER_ID.
	 */
	private long userId = 0;
	
	TaskListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
		initViews();
	}
	
	private void initViews() {
		setContentView(R.layout.activity_taskfollowed);
		backView = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_taskfollowed_back);
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_taskfollowed_loadinglayout);
		listView = (PullToRefreshListView) ViewFinder.findViewById(this, R.id.activity_taskfollowed_ptrlistview);
		
		// The paging helper calls back onLoading with this activity as its callback.
		paging = LoadPaging.getInstance(this);
		
		adapter = new TaskListAdapter(this);
		// The adapter goes on the inner ListView that the pull-to-refresh wrapper holds.
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		
		loadingLayout.setOnLoadListener(this);
		
		backView.setOnClickListener(this);
		
		// Passes the list's scroll events to the image displayer's ScrollPauseListener.
		listView.setOnScrollListener(new ImageDisplayer.ScrollPauseListener(false, false));
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_taskfollowed_back:
			finish();
			break;
		}
	}
	
	@Override
	public void onLoad(LoadingLayout loadingLayout) {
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
	public void onLoading(LoadPaging paging, int page, int start, int size, LoadPaging.Options options, Object object) {
		// Sends the fixed arguments 4 and 1 with the user id and paging window. The boolean is
		// true for every load except a refresh, and the listener receives both the list and the
		// loading layout.
		DataManager.getInstance().getTaskRequester().getTaskListByUserId(4, 1, userId, start, size,page,
				options != LoadPaging.Options.REFRESH, new FollowedCallback(this, this, new ListLoadingListener(listView, loadingLayout, options),options,paging));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The pull-to-refresh header occupies the first list position.
		TaskItem item = (TaskItem) adapter.getItem(position-1);
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
		.setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).
		putSerializable("com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid", item.getTaskBaseInfo().getTaskId().longValue()).jump(this, TaskDetailActivity.class);
	}
	
}
