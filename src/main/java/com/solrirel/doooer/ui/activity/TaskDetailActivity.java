/*
 * Shows one task's detail screen. It has a header with the task and its executors, then a tab
 * strip that switches a single pull-to-refresh list between evidence (0), comments (1) and
 * supports (2) through TaskDetailHelper, which calls back into onLoading to fetch each page.
 * Requests go through DataManager requesters, and their results come back through callback objects
 * built here, which receive this activity. SupportCounter is a shared singleton that mirrors the
 * support and comment totals: the refresh methods write to it, and onResume reads it back. The tab
 * strip exists twice, once in the list and once as a sticky overlay, so every tab or count change
 * writes both copies.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.DelayedDismissAction;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.SupportCounter;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.ExecuterItem;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.adapter.CommentAdapter2;
import com.solrirel.doooer.ui.adapter.EvidenceInTaskDetailAdapter;
import com.solrirel.doooer.ui.adapter.PraiseListAdpter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.helper.TaskDetailHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.task.wrapper.TaskDetailViewWrapper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for clicks, scrolling, list items, popup menus, the helper's paging and
 * pull-to-refresh, so most UI events arrive at methods of this class.
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PopViewHelper.TaskMoreListener,
        PopViewHelper.CommentDeleteListener, TaskDetailHelper.Callback, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Intent key for the task id. A missing or non-positive value closes the screen.
     */
    public static final String TASK_ID_EXTRA = "com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid";
    /**
     * Intent key for the tab to open first, using the same 0/1/2 indices as selectTab.
     */
    public static final String TAB_INDEX_EXTRA = "com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_tab_index";

    /**
     * Request code for CommentCreateActivity. onActivityResult adds the returned comment for it.
     */
    public static final int REQUEST_CREATE_COMMENT = 0xF01;
    /**
     * When a result arrives with this request code, onActivityResult runs the same full reload as
     * pull-to-refresh.
     */
    public static final int REQUEST_REFRESH = 0xF02;
    public static final int REQUEST_CODE = 100;

    private LinearLayout backLayout;
    private ImageView moreButton;

    private FrameLayout contentFrame;
    PullToRefreshListView pullRefreshList;
    LinearLayout toolbar;

    private LoadingLayout headerView;
    private LinearLayout evidenceHeader;
    /**
     * Second inflation of the same tab layout, laid over the list in contentFrame and shown only
     * while the in-list copy is scrolled past.
     */
    private LinearLayout stickyEvidenceHeader;

    private TextView evidenceCountText;
    private TextView commentTabText;
    private TextView supportTabText;

    private TextView stickyEvidenceCountText;
    private TextView stickyCommentTabText;
    private TextView stickySupportTabText;

    private TaskDetailViewWrapper headerWrapper;

    private ImageView chatRoomButton;
    ImageView collectButton;
    private ImageView commentButton;
    private ImageView supportButton;

    /**
     * Set from the intent before initViews, because the loads started there send it with every
     * request.
     */
    long taskId;
    /**
     * Index of the visible tab. onItemClick and onItemLongClick read it to decide what a row
     * position means.
     */
    private int currentTab = 0;

    private TaskDetailHelper taskDetailHelper;
    EvidenceInTaskDetailAdapter evidenceAdapter;
    CommentAdapter2 commentAdapter;
    PraiseListAdpter praiseAdapter;

    /**
     * Stays null until the first task detail result arrives through applyTaskInfo. onResume,
     * toggleFollow, showSupportDialog3 and openExecuterOrDetail check it before use.
     */
    TaskItem taskInfo;

    /**
     * Popup listeners are created at the end of initViews, after the first loads have been
     * started.
     */
    PopViewHelper.InsufficientBalanceListener moreClickListener;
    public PopViewHelper.TaskPayPwdCheckListener popListener;
    private PopViewHelper.TaskComplainListener complainListener;
    private PopViewHelper.TaskAppealListener appealListener;
    private PopViewHelper.TaskShareListener shareListener;

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册微信 API
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Registers with the WeChat SDK using the same app id passed to createWXAPI.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The extras must be read first, because initViews starts requests with taskId. finish()
        // does not return from onCreate, so initViews still runs when the id is invalid.
        this.readIntentExtras();
        this.initViews();
    }

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // A default of 0 makes a missing extra fail the check below, just as an explicit
        // non-positive id does.
        taskId = intent.getLongExtra(TASK_ID_EXTRA, 0);
        currentTab = intent.getIntExtra(TAB_INDEX_EXTRA, 0);

        if (taskId <= 0) {
            ToastDuration.SHORT.toast(this, "error");
            finish();
        }
    }

    private void initViews() {
        this.setContentView(R.layout.activity_taskdetail);
        backLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_taskdetail_back);
        moreButton = (ImageView) ViewFinder.findViewById(this, R.id.activity_taskdetail_more);
        contentFrame = (FrameLayout) ViewFinder.findViewById(this, R.id.activity_taskdetail_framelayout);
        pullRefreshList = (PullToRefreshListView) ViewFinder.findViewById(this, R.id.activity_taskdetail_prtlistview);
        toolbar = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_taskdetail_toolbar);

        // 4 LoadingLayout View
        headerView = (LoadingLayout) ViewFinder.inflate(this, R.layout.activity_taskdetail_header, null);
        // The wrapper inside the header shows the task info and executors that applyTaskInfo and
        // applyExecuters hand it.
        headerWrapper = (TaskDetailViewWrapper) ViewFinder.findViewById(headerView,
                R.id.activity_taskdetail_header_wrapper);
        ViewFinder.findViewById(headerView, R.id.view_taskview_executers_see_more).setOnClickListener(this);

        evidenceHeader = (LinearLayout) ViewFinder.inflate(this, R.layout.activity_taskdetail_header_evidence, null);
        stickyEvidenceHeader = (LinearLayout) ViewFinder
                .inflate(this, R.layout.activity_taskdetail_header_evidence, null);
        // Inserted at child index 1 of the frame, so it draws over the frame's first child in the
        // overlay position.
        contentFrame.addView(stickyEvidenceHeader, 1, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Hidden at first, and onScroll toggles it from the list's first visible position.
        stickyEvidenceHeader.setVisibility(View.GONE);

        evidenceCountText = (TextView) ViewFinder.findViewById(evidenceHeader,
                R.id.activity_taskdetail_header_evidence_counttxt);
        commentTabText = (TextView) ViewFinder.findViewById(evidenceHeader, R.id.activity_taskdetail_header_comment);
        supportTabText = (TextView) ViewFinder.findViewById(evidenceHeader, R.id.activity_taskdetail_header_support);

        stickyEvidenceCountText = (TextView) ViewFinder.findViewById(stickyEvidenceHeader,
                R.id.activity_taskdetail_header_evidence_counttxt);
        stickyCommentTabText = (TextView) ViewFinder.findViewById(stickyEvidenceHeader,
                R.id.activity_taskdetail_header_comment);
        stickySupportTabText = (TextView) ViewFinder.findViewById(stickyEvidenceHeader,
                R.id.activity_taskdetail_header_support);

        // Both tab copies share view ids, so one case in onClick handles a tap on either.
        evidenceCountText.setOnClickListener(this);
        commentTabText.setOnClickListener(this);
        supportTabText.setOnClickListener(this);

        stickyEvidenceCountText.setOnClickListener(this);
        stickyCommentTabText.setOnClickListener(this);
        stickySupportTabText.setOnClickListener(this);

        chatRoomButton = (ImageView) ViewFinder.findViewById(this, R.id.activity_taskdetail_toolbar_chatroom);
        collectButton = (ImageView) ViewFinder.findViewById(this, R.id.activity_taskdetail_toolbar_collect);
        commentButton = (ImageView) ViewFinder.findViewById(this, R.id.activity_taskdetail_toolbar_comment);
        supportButton = (ImageView) ViewFinder.findViewById(this, R.id.activity_taskdetail_toolbar_support);

        // 点击处理
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new TaskDetailFooterLayoutListener(this));
        backLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        stickyEvidenceHeader.setOnClickListener(this);
        chatRoomButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);

        // 2 PullToRefreshListView
        ListView list = pullRefreshList.getRefreshableView();
        // The headers are added before the adapter is set, and they count in list positions. The
        // item handlers subtract 3 from a position to get an adapter index.
        list.addHeaderView(headerView);
        list.addHeaderView(evidenceHeader);

        this.evidenceAdapter = new EvidenceInTaskDetailAdapter(this);

        // The evidence adapter is attached first. The helper below receives all three adapters in
        // tab order.
        pullRefreshList.setAdapter(evidenceAdapter);
        pullRefreshList.setOnRefreshListener(this);
        pullRefreshList.setOnLastItemVisibleListener(this);
        pullRefreshList.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);

        this.commentAdapter = new CommentAdapter2(this);
        this.praiseAdapter = new PraiseListAdpter(this);

        // 3 TaskDetailHelper
        TaskDetailHelper.Builder builder = new TaskDetailHelper.Builder(this);
        // The adapter order here fixes the tab indices: 0 evidence, 1 comments, 2 supports,
        // matching selectTab and onLoading. The stick position of 2 matches the threshold in
        // onScroll.
        builder.setCallback(this).setListView(list).addAdapter(evidenceAdapter)
                .addAdapter(commentAdapter).addAdapter(praiseAdapter).setScrollListener(this).setStickPosition(2);
        taskDetailHelper = builder.build();
        // The header loads start before the tab is selected, so the helper's first page load and
        // the detail request run side by side.
        this.loadTaskDetail(false);
        this.loadExecuters();
        // Opens the tab from the intent extra, which defaults to 0 (evidence).
        this.selectTab(currentTab);

        this.moreClickListener = new TaskInsufficientBalanceListener(this);
        this.popListener = new PayPasswordCheckListener(this);
        this.complainListener = new ComplainTaskListener(this);
        this.appealListener = new AppealTaskListener(this);
        this.shareListener = new ShareTaskListener(this);
    }

    /**
     * Appends the current time in milliseconds. A null input gives only the millisecond digits, so
     * "img_" becomes "img_" followed by roughly thirteen digits.
     */
    String appendTimestamp(String string) {
        if (string == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return string + System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View v) {
        // Tap targets in both tab strips resolve to the same ids, so each tab case serves both
        // copies.
        switch (v.getId()) {
        case R.id.activity_taskdetail_back:
            finish();
            break;
        case R.id.activity_taskdetail_more:
            PopViewHelper.showTaskDetailMorePopwindow(this, false, moreButton, this);
            break;
        case R.id.activity_taskdetail_toolbar_chatroom:
            this.joinChatRoom();
            break;
        case R.id.activity_taskdetail_toolbar_comment:
            this.openCommentCreate();
            break;
        case R.id.activity_taskdetail_toolbar_support:
            showSupportDialog3();
            break;
        case R.id.activity_taskdetail_toolbar_collect:
            this.toggleFollow();
            break;
        case R.id.activity_taskdetail_header_evidence_counttxt:
            this.selectTab(0);
            break;
        case R.id.activity_taskdetail_header_comment:
            this.selectTab(1);
            break;
        case R.id.activity_taskdetail_header_support:
            this.selectTab(2);
            break;
        case R.id.view_taskview_executers_see_more:
            this.openExecuterOrDetail();
            break;
        }
    }

    /**
     * Stores the index even when it is outside 0 to 2. An index such as 3 changes currentTab but
     * leaves the helper and all six tab views untouched.
     */
    private void selectTab(int index) {
        this.currentTab = index;

        switch (index) {
        case 0:
            // The helper switches the list content first, then both strips mark the same tab as
            // selected so they never disagree.
            this.taskDetailHelper.setCurrentItem(index);
            evidenceCountText.setSelected(true);
            stickyEvidenceCountText.setSelected(true);
            commentTabText.setSelected(false);
            stickyCommentTabText.setSelected(false);
            supportTabText.setSelected(false);
            stickySupportTabText.setSelected(false);
            break;
        case 1:
            this.taskDetailHelper.setCurrentItem(index);
            evidenceCountText.setSelected(false);
            stickyEvidenceCountText.setSelected(false);
            commentTabText.setSelected(true);
            stickyCommentTabText.setSelected(true);
            supportTabText.setSelected(false);
            stickySupportTabText.setSelected(false);
            break;
        case 2:
            this.taskDetailHelper.setCurrentItem(index);
            evidenceCountText.setSelected(false);
            stickyEvidenceCountText.setSelected(false);
            commentTabText.setSelected(false);
            stickyCommentTabText.setSelected(false);
            supportTabText.setSelected(true);
            stickySupportTabText.setSelected(true);
            break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.headerWrapper.clearData();
        this.loadTaskDetail(false);
        this.loadExecuters();
        this.taskDetailHelper.refresh();
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the last row asks the helper for the next page of the current tab, and the
        // helper calls back into onLoading.
        this.taskDetailHelper.loadNexePage();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position 2 is the stick position given to the helper. Once the in-list tab strip scrolls
        // off, the overlay copy takes its place. Scrolling back to position 0 or 1 hides it again.
        if (firstVisibleItem >= 2) {
            stickyEvidenceHeader.setVisibility(View.VISIBLE);
        } else {
            stickyEvidenceHeader.setVisibility(View.GONE);
        }
    }

    /**
     * The flush flag is passed through unchanged, and every caller here passes false. The result
     * goes to TaskEntityCallback, and the LoadingLayoutListener built on headerView drives the
     * header's loading display.
     */
    private void loadTaskDetail(boolean flush) {
        // 1 异步数据请求事件
        DataManager.getInstance().getTaskRequester()
                .getTaskDetailById(taskId, flush, new TaskEntityCallback(this, this,
                        new LoadingLayoutListener(headerView)
                        ));
    }

    /**
     * Fetches the executors for the header separately from the task detail. The numeric arguments
     * are passed through as they stand.
     */
    private void loadExecuters() {
        // 1 异步数据请求事件
        DataManager
                .getInstance()
                .getTaskRequester()
                .getTaskExecutersWithExtras(taskId, -1, 0, 3, 10, false,
                        new ExecutersCallback(this, this));
    }

    /**
     * Stores the result before the refresh calls, because all four read taskInfo. The comment and
     * support refreshes also rewrite the tab texts that refreshTabCounts just set and push the
     * values into SupportCounter.
     */
    void applyTaskInfo(TaskItem result) {
        this.taskInfo = result;
        this.headerWrapper.setTaskRespInfoEntity(result);

        this.refreshTabCounts();
        this.refreshCommentCount();
        this.refreshSupportCount();
        this.refreshFollowIcon();
    }

    /**
     * The total count is handed on separately from the list, so the wrapper can show a total
     * larger than the returned items.
     */
    void applyExecuters(List<ExecuterItem> executors, int totalCount) {
        this.headerWrapper.setTaskExecutors(executors, totalCount);
    }

    @Override
    protected void onResume() {
        // This method pulls support and comment state back from SupportCounter, where other
        // screens may have changed it. Before the first detail load it does nothing.
        super.onResume();
        if (taskInfo == null) {
            return;
        }

        SupportCounter counter = SupportCounter.getInstance();
        TaskBaseInfo baseInfo = taskInfo.getTaskBaseInfo();
        boolean flag = false;

        // Each field is copied only when it differs. For example, a counter total of 5 against a
        // stored 4 sets 4 to 5 and marks the support text for a redraw.
        if (baseInfo.getSimpleSupportState() != counter.getMentalSupportState()) {
            flag = true;
            baseInfo.setSimpleSupportState(counter.getMentalSupportState());
        }
        if (baseInfo.getAmountSupportState() != counter.getMoneySupportState()) {
            flag = true;
            baseInfo.setAmountSupportState(counter.getMoneySupportState());
        }
        if (baseInfo.getSupportTotal() != counter.getSupportTotal()) {
            flag = true;
            baseInfo.setSupportTotal(counter.getSupportTotal());
        }

        // refreshSupportCount writes the now-matching values back to the counter and redraws both
        // support tab texts.
        if (flag) {
            baseInfo.setSupportTotal(counter.getSupportTotal());
            this.refreshSupportCount();
        }

        // A null stored comment total always takes the counter's value. onActivityResult runs
        // before onResume, so a comment added there (counter 7 to 8) is shown here as 8.
        if (baseInfo.getCommentTotal() == null
                || counter.getCommentTotal() != baseInfo.getCommentTotal().intValue()) {
            baseInfo.setCommentTotal(counter.getCommentTotal());
            this.refreshCommentCount();
        }
    }

    private void refreshFollowIcon() {
        // A state of 0 shows the "on" icon. null or any other value shows "off", the same reading
        // toggleFollow uses to choose its request.
        Integer followerState = taskInfo.getTaskBaseInfo().getFollowerState();
        if (followerState != null && followerState.intValue() == 0) {
            collectButton.setImageResource(R.drawable.ic_task_attracted_on);
        } else {
            collectButton.setImageResource(R.drawable.ic_task_attracted_off);
        }
    }

    /**
     * Builds all three tab labels from the stored base info and writes each to both strips. It
     * needs a witness total, because that total is unboxed to int.
     */
    private void refreshTabCounts() {
        TaskBaseInfo baseInfo = taskInfo.getTaskBaseInfo();
        int witnessTotal = baseInfo.getWitnessTotal();
        // Totals above 999 get a plus sign appended to the full number, so 1500 shows as "1500+"
        // and 999 shows as "999".
        String evidenceTxt = ResLoader.loadFormats(
                this,
                R.string.activity_task_detail_evidencetag,
                witnessTotal > 999 ? witnessTotal + "+" : witnessTotal + "");
        ((TextView) ViewFinder.findViewById(evidenceHeader, R.id.activity_taskdetail_header_evidence_counttxt))
                .setText(evidenceTxt);
        ((TextView) ViewFinder
                .findViewById(stickyEvidenceHeader, R.id.activity_taskdetail_header_evidence_counttxt))
                .setText(evidenceTxt);

        String commentText = ResLoader.loadFormats(this, R.string.activity_evidencedetail_header_tab_comment,
                baseInfo.getCommentTotal());
        String supportText = ResLoader.loadFormats(this, R.string.activity_evidencedetail_header_tab_support,
                baseInfo.getSupportTotal());
        commentTabText.setText(commentText);
        stickyCommentTabText.setText(commentText);
        supportTabText.setText(supportText);
        stickySupportTabText.setText(supportText);
    }

    private void refreshCommentCount() {
        // A null comment total counts as 0, both in the label and in the value pushed to
        // SupportCounter.
        int totalCount = taskInfo.getTaskBaseInfo().getCommentTotal() != null ? taskInfo.getTaskBaseInfo().getCommentTotal() : 0;
        SupportCounter.getInstance().setCommentTotal(totalCount);

        String countText = ResLoader.loadFormats(this, R.string.activity_evidencedetail_header_tab_comment, totalCount);
        commentTabText.setText(countText);
        stickyCommentTabText.setText(countText);
    }

    void refreshSupportCount() {
        // Pushes the stored support total and both support states into SupportCounter, so the
        // label only changes if base info was updated before this call.
        TaskBaseInfo baseInfo = taskInfo.getTaskBaseInfo();
        SupportCounter counter = SupportCounter.getInstance();
        counter.setSupportTotal(baseInfo.getSupportTotal());
        counter.setMentalSupportState(baseInfo.getSimpleSupportState());
        counter.setMoneySupportState(baseInfo.getAmountSupportState());

        String countText = ResLoader.loadFormats(this, R.string.activity_evidencedetail_header_tab_support,
                baseInfo.getSupportTotal());
        supportTabText.setText(countText);
        stickySupportTabText.setText(countText);
    }

    /**
     * 单个执行者时进入证言详情，否则进入筛选页面
     */
    private void openExecuterOrDetail() {
        // Does nothing until the first detail load has set taskInfo.
        if (taskInfo != null) {
            TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();
            Integer executersNumber = taskBaseInfo.getExecutersNumber();
            // The Integer is unboxed for the comparison only after the null check, so a missing
            // count falls through to the executor list screen.
            if (executersNumber != null && executersNumber == 1) {
                // The single-executor case takes the first entry of the executor list and casts it
                // to Executer for its id.
                Executer executer = (Executer) taskInfo.getTaskExecutorInfo().getExecuters().get(0);
                ActivityJumper
                        .newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putLong("com.solrirel.doooer.ui.activity.EvidenceDetailActivity.taskid", taskBaseInfo.getTaskId())
                        .putLong("com.solrirel.doooer.ui.activity.EvidenceDetailActivity.executerid",
                                executer.getExecutersId())
                        .putString("com.solrirel.doooer.ui.activity.EvidenceDetailActivity.task_title",
                                taskBaseInfo.getTitle())
                        .jump(this, EvidenceDetailActivity.class);
            } else {
                // With zero, several or an unknown number of executors, the whole task item is
                // passed as a Serializable, together with the task end time under the key shown.
                ActivityJumper
                        .newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putLong("com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_start_time",
                                taskBaseInfo.getEndtime())
                        .putSerializable("com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity.intent_task",
                                taskInfo)
                        .jump(this, TaskExecutersExtrasActivity.class);
            }
        }
    }

    private void openCommentCreate() {
        // Opened for a result with REQUEST_CREATE_COMMENT, so a created comment returns through
        // onActivityResult.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.slide_in_style1)
                .setAheadOutAnimation(R.anim.alpha_out_style1)
                .setBackInAnimation(R.anim.alpha_in_style1)
                .setBackOutAnimation(R.anim.slide_out_style1)
                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle",
                        CommentCreateActivity.CommentMode.CommentTask)
                .jumpForResult(this, CommentCreateActivity.class, REQUEST_CREATE_COMMENT);
    }

    /**
     * Copies the support total and any non-null support states into SupportCounter before opening
     * the list. A missing state is sent as -1, so a null money state gives -1 while a stored 1
     * gives 1.
     */
    private void openPraiseList() {
        TaskBaseInfo baseInfo = taskInfo.getTaskBaseInfo();
        Integer moneySupport = baseInfo.getAmountSupportState();
        Integer simpleSupport = baseInfo.getSimpleSupportState();
        SupportCounter counter = SupportCounter.getInstance();
        counter.setSupportTotal(baseInfo.getSupportTotal());
        int money = -1;
        if (moneySupport != null) {
            money = moneySupport;
            counter.setMoneySupportState(money);
        }
        int simple = -1;
        if (simpleSupport != null) {
            simple = simpleSupport;
            counter.setMentalSupportState(simple);
        }
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putSerializable("com.solrirel.doooer.ui.activity.SupportActivity.intent_taskid", baseInfo.getTaskId())
                .putLong("com.solrirel.doooer.ui.activity.SupportActivity.intent_end_time", baseInfo.getEndtime())
                .putInt("com.solrirel.doooer.ui.activity.SupportActivity.intent_money_support_state", money)
                .putInt("com.solrirel.doooer.ui.activity.SupportActivity.intent_support_state", simple)
                .jump(this, PraiseListActivity.class);
    }

    private void joinChatRoom() {
        // Fetches the room id for this task. The waiting, success and failure strings go to the
        // dialog action, and ChatJumpCallback handles the reply.
        DataManager.getInstance()
                .getTaskRequester()
                .getTaskRoomChatId(
                        taskId,
                        new ChatJumpCallback(this, this, new WaitingDialogAction(
                                R.string.activity_task_detail_joinchatroom_waiting,
                                R.string.activity_task_detail_joinchatroom_success,
                                R.string.activity_task_detail_joinchatroom_failure)));
    }

    @Override
    public void onLoading(LoadPaging paging, int tabIndex, int loadStatus, int nextPage, int pageSize,
            LoadPaging.Options options, Object originTag) {
        // A refresh from the helper also reloads the header detail and executors, so any tab's
        // refresh brings the whole screen up to date.
        if (options == LoadPaging.Options.REFRESH) {
            this.headerWrapper.clearData();
            this.loadTaskDetail(false);
            this.loadExecuters();
        }

        // The tab index comes from the helper's adapter order set in initViews. Any other index
        // loads nothing.
        switch (tabIndex) {
        case 0:
            this.loadEvidences(paging, loadStatus, nextPage, pageSize, options, originTag);
            break;
        case 1:
            this.loadComments(paging, loadStatus, nextPage, pageSize, options, originTag);
            break;
        case 2:
            this.loadSupports(paging, loadStatus, nextPage, pageSize, options, originTag);
            break;
        default:
            break;
        }
    }

    private void loadEvidences(LoadPaging paging, int loadStatus, int nextPage, int pageSize,
            LoadPaging.Options options, Object originTag) {
        // The list listener gets the refreshable list, the header and the load options. The
        // callback also receives the page number and the paging object with the result.
        DataManager
                .getInstance()
                .getTaskRequester()
                .getTaskEvidences(
                        taskId,
                        nextPage,
                        pageSize,
                        loadStatus,
                        false,
                        new TaskDetailItemsCallback(this, this, new ListLoadingListener(pullRefreshList,
                                headerView, options), options, nextPage, paging));
    }

    private void loadComments(LoadPaging paging, int loadStatus, int nextPage, int pageSize,
            LoadPaging.Options options, Object originTag) {
        // Same paging scheme as loadEvidences, for comments. The extra 0 is passed as it stands.
        DataManager
                .getInstance()
                .getTaskRequester()
                .getTaskComments(
                        taskId,
                        0,
                        nextPage,
                        pageSize,
                        loadStatus,
                        false,
                        new TaskDetailCommentsCallback(this, this, new ListLoadingListener(pullRefreshList,
                                headerView, options), options, nextPage, paging));
    }

    private void loadSupports(LoadPaging paging, int loadStatus, int nextPage, int pageSize,
            LoadPaging.Options options, Object originTag) {
        // Same paging scheme for the support list. The two literal zeros are passed as they stand.
        DataManager
                .getInstance()
                .getTaskRequester()
                .getTaskSupportList(
                        taskId,
                        0,
                        0,
                        nextPage,
                        pageSize,
                        loadStatus,
                        false,
                        new TaskDetailMembersCallback(this, this, new ListLoadingListener(pullRefreshList,
                                headerView, options), options, nextPage, paging));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts a list position into an adapter index. Position 5 becomes comment 2, and header
        // rows give a negative index that is ignored.
        int index = position - 3;

        switch (currentTab) {
        case 0:
            break;
        case 1:
            // Only the comments tab reacts to taps. Tapping your own comment opens a new task
            // comment, and tapping anyone else's opens a reply to that comment.
            if (index >= 0 && index < commentAdapter.getCount()) {
                CommentEntity item = (CommentEntity) commentAdapter.getItem(index);
                // Ownership is decided by comparing the comment's user id with the logged-in
                // session user's id.
                if (item.getUserId() == Session.getSession().getUser().getParams().userId) {
                    ActivityJumper.newJumper()
                            .setAheadInAnimation(R.anim.slide_in_style1)
                            .setAheadOutAnimation(R.anim.alpha_out_style1)
                            .setBackInAnimation(R.anim.alpha_in_style1)
                            .setBackOutAnimation(R.anim.slide_out_style1)
                            .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                            .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle",
                                    CommentCreateActivity.CommentMode.CommentTask)
                            .jumpForResult(this, CommentCreateActivity.class, REQUEST_CREATE_COMMENT);
                } else {
                    Executer executer = item.getExecuter();
                    // A comment with no executor sends -1. Otherwise the executor id is narrowed
                    // to int before being put as a long extra.
                    int executerId = executer != null ? (int) executer.getExecutersId() : -1;

                    ActivityJumper.newJumper()
                            .setAheadInAnimation(R.anim.activity_push_in_right)
                            .setAheadOutAnimation(R.anim.activity_alpha_out)
                            .setBackInAnimation(R.anim.activity_alpha_in)
                            .setBackOutAnimation(R.anim.activity_push_out_right)
                            .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                            .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_executerid",
                                    executerId)
                            .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_userid",
                                    item.getUserId())
                            .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commentid",
                                    item.getId())
                            .putString("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commented_name",
                                    item.getNickName())
                            .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle",
                                    CommentCreateActivity.CommentMode.ReplyTask)
                            .jumpForResult(this, CommentCreateActivity.class, REQUEST_CREATE_COMMENT);
                }
            }
            break;
        case 2:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case REQUEST_CREATE_COMMENT:
                // The created comment comes back as a Serializable extra. Anything that is not a
                // CommentEntity is skipped.
                Serializable extra = data
                        .getSerializableExtra("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_result");
                if (extra != null && extra instanceof CommentEntity) {
                    commentAdapter.add((CommentEntity) extra, true);
                    // Only the counter is raised here, and onResume, which runs next, copies the
                    // new total into base info and redraws the tab label.
                    SupportCounter.getInstance().increaseCommentTotalByOne();
                }
                break;
            case REQUEST_REFRESH:
                // Reuses the pull-to-refresh path so the header and the current tab both reload.
                this.onRefresh(pullRefreshList);
                break;
            }
        }
    }

    void toggleFollow() {
        if (taskInfo != null) {
            TaskBaseInfo baseInfo = taskInfo.getTaskBaseInfo();
            Integer followerState = baseInfo.getFollowerState();
            // The starting values are overwritten in every branch below. State 0 (following) sends
            // 1 to cancel, and null or any other state sends 0 to follow.
            int onDuty = 0;
            int waittingTextRes = R.string.dialog_hall_follow_cancel_success;
            int errorTextRes = R.string.dialog_hall_follow_cancel_failure;

            if (followerState == null) {
                onDuty = 0;
                waittingTextRes = R.string.dialog_hall_follow_success;
                errorTextRes = R.string.dialog_hall_follow_failure;
            } else if (followerState == 0) {
                onDuty = 1;
                waittingTextRes = R.string.dialog_hall_follow_cancel_success;
                errorTextRes = R.string.dialog_hall_follow_cancel_failure;
            } else {
                onDuty = 0;
                waittingTextRes = R.string.dialog_hall_follow_success;
                errorTextRes = R.string.dialog_hall_follow_failure;
            }

            // The base info and the chosen value go to FollowerToggleCallback along with a dialog
            // action that shows the commit message, then the matching success or failure text.
            DataManager.getInstance().getTaskRequester()
                    .createTaskFollow(baseInfo.getTaskId(), onDuty,
                            new FollowerToggleCallback(this, this,
                                    new DelayedDismissAction(R.string.dialog_hall_follow_commit_waitting,
                                            waittingTextRes, errorTextRes), baseInfo, onDuty));
        }
    }

    private void showSupportDialog3() {
        if (taskInfo != null) {
            // The dialog gets evidenced as true only when an end time exists, the current time is
            // before it, and the category is 2. A task that has ended, or a category of 1, gives
            // false.
            boolean evidenced = false;
            TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();

            Long endtime = taskBaseInfo.getEndtime();

            if (endtime != null) {
                // Both calendars hold absolute instants, so the before() test compares
                // milliseconds no matter which locale is given.
                Calendar end = Calendar.getInstance(Locale.CHINESE);
                end.setTimeInMillis(endtime);
                Calendar now = Calendar.getInstance(Locale.CHINESE);

                Integer category = taskBaseInfo.getCategory();

                if (now.before(end) && (category != null && category == 2)) {
                    evidenced = true;
                }
            }

            Integer simpleSupportState = taskBaseInfo.getSimpleSupportState();

            // A null simple support state is passed as 1. SupportDialogListener receives the same
            // base info object the rest of this screen reads.
            PopViewHelper.showMentalAndMonrySupportDialog(this,
                    simpleSupportState != null ? simpleSupportState : 1, evidenced,
                    new SupportDialogListener(this, taskBaseInfo));
        }
    }

    /**
     * Switches to the supports tab first, so the adapter being changed is the one on screen. The
     * label then follows the total already stored in base info.
     */
    public void addSupportEntity(SupportEntity support) {
        if (support != null) {
            this.selectTab(2);
            this.praiseAdapter.add(support, true);
            this.refreshSupportCount();
        }
    }

    /**
     * Same ordering as addSupportEntity: show the supports tab, remove the entry, then redraw the
     * count.
     */
    public void removeSupportEntity(SupportEntity entity) {
        if (entity != null) {
            this.selectTab(2);
            this.praiseAdapter.removeData(entity);
            this.refreshSupportCount();
        }
    }

    /**
     * Fetches the user's payable amount. The requested amount, the check method and the base info
     * travel with PayAmountCallback for the next step.
     */
    final void requestUserPayAmount(BigDecimal amount, final String checkWay, TaskBaseInfo info) {
        DataManager.getInstance()
                .getPayRequester()
                .getUserPayAmount(
                        new PayAmountCallback(this, this, new WaitingDialogAction(R.string.activity_doooerwallet_waiting,
                                R.string.activity_doooerwallet_success, R.string.activity_doooerwallet_failure),
                                amount, checkWay, info));
    }

    void verifyPayPassword(final Dialog loadingDialog, KeyboardPwdInputView inputView,
            final String pwd, final BigDecimal amount, final String payWay, final TaskBaseInfo info) {
        // The amount is sent as BigDecimal.toString(), so new BigDecimal("5.00") goes out as
        // "5.00". The input view and loading dialog go to the callback so it can act on them.
        DataManager
                .getInstance()
                .getPayRequester()
                .taskRelatedPayCheck(
                        pwd,
                        amount.toString(),
                        6,
                        new PayPasswordCheckCallback(
                                this,
                                this,
                                new PayPasswordListener(),
                                pwd, inputView, loadingDialog, amount, payWay, info));
    }

    final void checkPayForSupport(final String pwd, final BigDecimal amount, final String payWay,
            final TaskBaseInfo info) {
        // Same password check as verifyPayPassword, without an input view or dialog. The remaining
        // arguments travel with PayPasswordCallback.
        DataManager
                .getInstance()
                .getPayRequester()
                .taskRelatedPayCheck(pwd,
                        amount.toString(),
                        6,
                        new PayPasswordCallback(this, this, new PayPasswordListener(), amount, payWay, info));
    }

    final void createAmountSupport(final String pwd, final BigDecimal amount, final String payWay,
            final TaskBaseInfo info) {
        // Uses the task id from the given base info rather than the taskId field. SupportCallback
        // receives the same info with the result.
        DataManager
                .getInstance()
                .getTaskRequester()
                .createTaskAmountSupport(
                        pwd,
                        info.getTaskId(),
                        amount,
                        payWay,
                        new SupportCallback(this, this, new WaitingDialogAction(R.string.dialog_hall_support_commit_waitting,
                                R.string.dialog_hall_support_money_support_success,
                                R.string.dialog_hall_support_money_support_failure), info));
    }

    @Override
    public void onComplain() {
        // Menu actions from the popup opened in onClick each show a dialog wired to a listener
        // created at the end of initViews.
        PopViewHelper.showTaskDetailComplainDialog(this, complainListener);
    }

    @Override
    public void onAppeal() {
        PopViewHelper.showTaskDetailAppealDialog(this, appealListener);
    }

    @Override
    public void onShare() {
        PopViewHelper.showTaskDetailSharePopwindow(this, getWindow().getDecorView(), shareListener);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same position-to-index conversion as onItemClick.
        int index = position - 3;

        switch (currentTab) {
        case 0:
            break;
        case 1:
            // Any comment row in range consumes the long press by returning true, but only the
            // author gets the delete dialog. A long press on someone else's comment therefore does
            // nothing visible.
            if (index >= 0 && index < commentAdapter.getCount()) {
                CommentEntity item = (CommentEntity) commentAdapter.getItem(index);
                Session session = Session.getSession();
                if (item.getUserId() == session.getUser().getParams().userId) {
                    PopViewHelper.showCommentDeleteDialog(this, position, item, this);
                }
                return true;
            }
            break;
        case 2:
            break;
        }

        return false;
    }

    @Override
    public void onCommentDelete(int position, CommentEntity entity) {
        // Deletes on the server by comment id. The entity itself rides along with
        // RemoveCommentCallback, and the list position is not used here.
        if (entity != null) {
            DataManager
                    .getInstance()
                    .getTaskRequester()
                    .deleteComment(
                            entity.getId(),
                            new RemoveCommentCallback(this, this, new WaitingDialogAction(R.string.comment_delete_waiting,
                                    R.string.comment_delete_success, R.string.comment_delete_failure), entity));
        }
    }

    public void removeCommentEntity(CommentEntity entity) {
        if (entity != null) {
            // Switches to the comments tab before removing, so the change happens in the visible
            // list.
            this.selectTab(1);

            commentAdapter.removeData(entity);

            TaskBaseInfo baseInfo = taskInfo.getTaskBaseInfo();
            Integer commentTotal = baseInfo.getCommentTotal();
            // Decrements the stored total, so 4 becomes 3, and a null total becomes 0. Only base
            // info and both tab labels are written here, not SupportCounter.
            if (commentTotal != null) {
                baseInfo.setCommentTotal(commentTotal - 1);
            } else {
                baseInfo.setCommentTotal(0);
            }

            String countText = ResLoader.loadFormats(this, R.string.activity_evidencedetail_header_tab_comment,
                    baseInfo.getCommentTotal());
            commentTabText.setText(countText);
            stickyCommentTabText.setText(countText);
        }
    }

    void submitComplaint(final int complainType, String complainContent) {
        // The task id is passed in two argument positions, and the other literal arguments are
        // passed as they stand. The dialog texts are given as literal strings rather than resource
        // ids.
        DataManager
                .getInstance()
                .getTaskRequester()
                .complainTask(taskId, -1, -1, 1, taskId, complainType, complainContent,
                        new DetailCallback(this, this, new WaitingDialogAction("请稍等...", "投诉成功", "投诉失败")));
    }
}
