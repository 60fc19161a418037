/*
 * Lists the executers of a task together with extra data, in tabbed pages under a tab strip,
 * loaded page by page. readTask takes the TaskItem from the intent and finishes the screen when
 * none is there. The loading layout's load callback, list-end and pull-to-refresh callbacks each
 * go through LoadPaging, which calls back onLoading with the paging window. onLoading sends the
 * request for that window with the task's id.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.adapter.ExecuterFragmentPagerAdapter;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.PagerSlidingTabStrip;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.util.LoadPaging;

public class TaskExecutersExtrasActivity extends BaseActivity implements View.OnClickListener,LoadingLayout.OnLoadListener,PullToRefreshBase.OnLastItemVisibleListener,PullToRefreshBase.OnRefreshListener<ExpandPlusListView>,LoadPaging.Callback{
	public static final String EXTRA_TASK = "com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity.intent_task";
	public static final String EXTRA_TASK_ID = "com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity.intent_taskid";
	/**
	 * Public so callers can start this screen for a result with this code.
	 */
	public static final int REQUEST_CODE = 3842;
	
	private LinearLayout backView;
	private LoadingLayout loadingLayout;
	private LoadPaging paging;
	
	/**
	 * Set once by readTask. onLoading reads its id, so views are built only when it is present.
	 */
	TaskItem task;
	
	LinearLayout judgeWarningLayout;
	TextView judgeWarningText;
	
	LinearLayout stripContainer;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	
	ExecuterFragmentPagerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readTask();
		if(task == null){
			// Skips initViews when there is no task. The screen is already finishing, and
			// onLoading would otherwise fail on the null task.
			return;
		}
		initViews();
	}
	
	

	private void initViews() {
		setContentView(R.layout.activity_taskexecutersextras);
		backView = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_taskexecutersextras_back);
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_taskexecutersextras_loadinglayout);

		judgeWarningLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_taskexecutersextras_judge_warming);
		judgeWarningText = (TextView) ViewFinder.findViewById(this, R.id.activity_taskexecutersextras_judge_warming_tv);
		stripContainer = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_pagerstrip_container);
		tabStrip = (PagerSlidingTabStrip) ViewFinder.findViewById(this, R.id.activity_taskexecutersextras_pager_strip);
		viewPager = (ViewPager) ViewFinder.findViewById(this, R.id.activity_taskexecutersextras_viewpager);
		
		adapter = new ExecuterFragmentPagerAdapter(this, getSupportFragmentManager(), viewPager);
		viewPager.setAdapter(adapter);
		tabStrip.setViewPager(viewPager);
		// Creates the paging helper with this activity as the callback that receives onLoading.
		paging = LoadPaging.getInstance(this);
		backView.setOnClickListener(this);
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
	}

	private void readTask() {
		try{
			task = (TaskItem) getIntent().getSerializableExtra(EXTRA_TASK);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(task == null){
			ToastDuration.SHORT.toast(this, "error");
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_taskexecutersextras_back:
			finish();
			break;
		}
	}

	@Override
	public void onLoad(LoadingLayout loadingLayout) {
		// A first load, a next-page load and a refresh are all delegated to paging with no extra
		// object. paging then calls onLoading with the page, offset and size.
		paging.loadFirst(null);
	}
	@Override
	public void onLastItemVisible() {
		paging.loadNextPage(null);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandPlusListView> refreshView) {
		paging.refresh(null);
	}
	@Override
	public void onLoading(LoadPaging paging, int page, int start, int size,
			LoadPaging.Options options, Object object) {
		// The boolean argument is true for every load except a refresh. The ListLoadingListener
		// gets no list view, only the loading layout and the load options.
		DataManager.getInstance().getTaskRequester().getTaskExecutersWithExtras(task.getTaskBaseInfo().getTaskId(), -1L, start, size, page, options != LoadPaging.Options.REFRESH,
				new ExecutersExtrasCallback(this, this, new ListLoadingListener(null, loadingLayout, options), options, paging));
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
}
