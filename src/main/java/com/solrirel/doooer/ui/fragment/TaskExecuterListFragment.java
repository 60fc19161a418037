/*
 * Shows the executers of one task, optionally limited to one cycle, in a paged pull-to-refresh
 * list. The LoadingLayout's load, a pull-down and reaching the last item map to LoadPaging's
 * first, refresh and next-page loads. LoadPaging calls back onLoading, which requests the page and
 * hands the reply to TaskExecuterListCallback along with a listener that drives the list and
 * loading views. Tapping a row opens that executer's evidence details.
 */
package com.solrirel.doooer.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.model.entity.ExecuterItem;
import com.solrirel.doooer.ui.activity.EvidenceDetailActivity;
import com.solrirel.doooer.ui.adapter.TaskExecuterListAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 任务执行者列表（周期任务每页一个周期），点击执行者进入其证据详情
 */
public class TaskExecuterListFragment extends BaseFragment implements LoadingLayout.OnLoadListener, LoadPaging.Callback,
        PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
        AdapterView.OnItemClickListener {

    /**
     * Null when the fragment is created through the no-argument constructor. Its current item is
     * forwarded when an executer is opened.
     */
    private final ViewPager viewPager;

    private long taskId;
    private long cycleId;
    private String taskTitle;
    private String taskDesc;

    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;
    private LoadPaging paging;
    TaskExecuterListAdapter adapter;

    public TaskExecuterListFragment() {
        this(null);
    }

    public TaskExecuterListFragment(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before onCreate. cycleId falls back to -1 when absent,
        // while a missing taskId reads as 0.
        Bundle arguments = getArguments();
        taskId = arguments.getLong("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.taskid");
        cycleId = arguments.getLong("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.cycleid", -1L);
        taskTitle = arguments.getString("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.task_title");
        taskDesc = arguments.getString("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.task_desc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_task_executer_list, container, false);
        loadingLayout = ViewFinder.findViewById(root, R.id.frag_task_executer_list_loadinglayout);
        listView = ViewFinder.findViewById(root, R.id.activity_taskexecutersextras_ptrlistview);
        adapter = new TaskExecuterListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        // Paging must exist before the loading layout can call onLoad, so it is created before
        // that listener is set.
        paging = LoadPaging.getInstance(this);
        loadingLayout.setOnLoadListener(this);
        // Starts in the loading state; the first page is fetched when the layout calls onLoad.
        loadingLayout.showLoading();
        return root;
    }

    @Override
    public void onLoad(LoadingLayout layout) {
        paging.loadFirst(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        paging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        paging.loadNextPage(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
        // offset and limit come from LoadPaging, and the boolean is false only for
        // pull-to-refresh. A new callback per request carries the options, so each reply is
        // applied in the mode it was requested with.
        DataManager.getInstance().getTaskRequester().getTaskExecutersWithExtras(taskId, cycleId, offset, limit, page,
                options != LoadPaging.Options.REFRESH,
                new TaskExecuterListCallback(this, getActivity(), new ListLoadingListener(listView, loadingLayout, options),
                        options, paging));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views. With one header, position 3 maps to adapter index
        // 2, and tapping the header gives -1, which is ignored.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        if (index < 0 || index >= adapter.getCount()) {
            return;
        }
        ExecuterItem executer = (ExecuterItem) adapter.getItem(index);
        // The task title, the description and the pager's current page travel with the executer id
        // to EvidenceDetailActivity.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putLong(EvidenceDetailActivity.EXTRA_TASK_ID, taskId)
                .putLong(EvidenceDetailActivity.EXTRA_EXECUTER_ID, executer.getExecutersId())
                .putString(EvidenceDetailActivity.EXTRA_TASK_TITLE, taskTitle)
                .putString(EvidenceDetailActivity.EXTRA_TASK_DESC, taskDesc)
                .putInt(EvidenceDetailActivity.EXTRA_CURRENT_ITEM, viewPager.getCurrentItem())
                .jump(getActivity(), EvidenceDetailActivity.class);
    }
}
