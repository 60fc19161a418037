/*
 * Shows a paged, pull-to-refresh list of tasks and keeps each row's support state in step with the
 * task detail screen. onCreateRootView wires the views. All loading goes through LoadPaging, which
 * calls back onLoading with a start and a limit. onLoading requests that page from the task
 * requester, and HallPagingCallback with ListLoadingListener handle the reply. Clicking a row
 * saves its index and support values in the shared SupportCounter before detail opens. onResume
 * reads them back, copies any changes into the row, and resets the index to -1 so the sync runs
 * once per visit.
 */
package com.solrirel.doooer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.common.SupportCounter;
import com.solrirel.doooer.ui.activity.TaskDetailActivity;
import com.solrirel.doooer.ui.activity.TaskSearchAndFilterActivity;
import com.solrirel.doooer.ui.adapter.TaskItemHolder;
import com.solrirel.doooer.ui.adapter.holder.FactoryAdapter;
import com.solrirel.doooer.ui.widget.TaskType1View;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

public class HallFragment extends RootViewFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        TaskType1View.TaskType1Listener, LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView>, LoadPaging.Callback {

    private LinearLayout filterView;
    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;

    /**
     * Both are created in onCreateRootView; the paging object gets this fragment as its Callback,
     * so every load request ends up in onLoading.
     */
    FactoryAdapter<TaskItem, TaskItemHolder> taskAdapter;
    LoadPaging paging;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hall, container, false);
        filterView = (LinearLayout) ViewFinder.findViewById(view, R.id.fragment_hall_filter);
        loadingLayout = (LoadingLayout) ViewFinder.findViewById(view, R.id.fragment_hall_loadinglayout);
        listView = (PullToRefreshListView) ViewFinder.findViewById(view, R.id.fragment_hall_prtlistview);


        // The adapter must be set on the inner refreshable ListView, and before the listeners, so
        // that row clicks and paging have data to work with.
        taskAdapter = new FactoryAdapter<>(getActivity(), TaskItemHolder.class, this);
        paging = LoadPaging.getInstance(this);
        listView.getRefreshableView().setAdapter(taskAdapter);

        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnScrollListener(new ImageDisplayer.ScrollPauseListener(false, false));

        loadingLayout.setOnLoadListener(this);
        // The spinner stays up until the first page arrives; the first refresh is posted about
        // 1000 ms later rather than run at once.
        loadingLayout.showLoading();
        // data source ready
        AsyncUtils.postDelayRunnable(new HallRefreshRunnable(this), 1000);
        filterView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SupportCounter supportCounter = SupportCounter.getInstance();
        int position = supportCounter.getPosition();
        // The guard only passes after a row click has stored an index; -1 or an index past the
        // current data skips the sync, for example after the list was reloaded with fewer rows.
        if (taskAdapter.getData() != null && taskAdapter.getCount() > position && position >= 0) {
            TaskItem taskItem = (TaskItem) taskAdapter.getData().get(position);
            TaskBaseInfo taskBaseInfo = taskItem.getTaskBaseInfo();
            boolean refresh = false;
            // Each of the three values is compared on its own, so any single change, such as the
            // support total going from 5 to 6, is enough to redraw the list.
            if (taskBaseInfo.getSimpleSupportState() != supportCounter.getMentalSupportState()) {
                taskBaseInfo.setSimpleSupportState(supportCounter.getMentalSupportState());
                refresh = true;
            }
            if (taskBaseInfo.getAmountSupportState() != supportCounter.getMoneySupportState()) {
                taskBaseInfo.setAmountSupportState(supportCounter.getMoneySupportState());
                refresh = true;
            }
            if (taskBaseInfo.getSupportTotal() != supportCounter.getSupportTotal()) {
                taskBaseInfo.setSupportTotal(supportCounter.getSupportTotal());
                refresh = true;
            }
            if (refresh) {
                // 刷新列表
                taskBaseInfo.setSupportTotal(supportCounter.getSupportTotal());
                taskAdapter.notifyDataSetChanged();
            }
            // Resetting inside the guard means a later resume without a new click leaves the rows
            // untouched.
            supportCounter.setPosition(-1);
        }

    }

    /**
     * 点击任务列表的某行，跳转到任务详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 因为增加了listview的HeaderView，所以position要减去1个。否则不能获取准确的position。
        TaskItem taskItem = (TaskItem) taskAdapter.getItem(position - 1);
        // The saved index is the header-adjusted one, which is the same index onResume uses to
        // find this row again.
        TaskBaseInfo base = taskItem.getTaskBaseInfo();

        // 设置点赞的状态
        SupportCounter supportCounter = SupportCounter.getInstance();
        // These four values form the snapshot that the detail screen can change and that onResume
        // compares against when this fragment comes back.
        supportCounter.setPosition(position - 1);
        supportCounter.setMentalSupportState(base.getSimpleSupportState());
        supportCounter.setMoneySupportState(base.getAmountSupportState());
        supportCounter.setSupportTotal(base.getSupportTotal());
        // intent to detail
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                .putSerializable("com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid", base.getTaskId().longValue())
                .jump(getActivity(), TaskDetailActivity.class);
    }


    /**
     * This method has an empty body, so calling it has no effect.
     */
    public void notifyHallFragmentSetPayPwdFinished() {
    }

    @Override
    public void onTaskReceive() {
        // A received task reloads the list from the first page, using the same path as
        // pull-to-refresh.
        paging.refresh(null);
    }


    //*********************************point to**************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the filter bar is registered with this listener, so any other view id falls
            // through and does nothing.
            case R.id.fragment_hall_filter:
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                        .jump(getActivity(), TaskSearchAndFilterActivity.class);
                break;
        }
    }

    /**
     * Called by the loading layout; it starts paging at the first page instead of refreshing the
     * rows already shown.
     */
    @Override
    public void onLoad(LoadingLayout layout) {
        // top 加载
        paging.loadFirst(null);
    }

    /**
     * Fires when the last row scrolls into view and asks paging for the page after the last one
     * loaded.
     */
    @Override
    public void onLastItemVisible() {
        // 底部加载
        paging.loadNextPage(null);
    }

    /**
     * Pull-to-refresh starts paging again from the top.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        paging.refresh(null);
    }


    //**********************************DataManager data source**********************************/

    /**
     * 加载具体的分页数据
     */
    @Override
    public void onLoading(final LoadPaging paging, int connectionId, int start, int limit,
                          LoadPaging.Options options, Object customCondition) {
        // The boolean is false only for REFRESH and true for every other option. The other -1 and
        // null arguments stay fixed, so this list is never filtered here. A new
        // ListLoadingListener is built for each call from the current options, which lets each
        // reply update the list and loading layout for that kind of load.
        DataManager.getInstance().getTaskRequester().getTaskList(start, limit, connectionId, (options == LoadPaging.Options.REFRESH ? false : true),
                -1, -1, null, -1, -1, new HallPagingCallback(this, getActivity(), new ListLoadingListener(listView, loadingLayout, options), options, paging));
    }

}
