/*
 * Shows one executer's evidence for a task, or for one cycle of a task, as a single
 * pull-to-refresh list. The top of the list is a header with avatar, time progress, money figures,
 * two vote-rate rings and two collapsible panels; below it is a tab bar that switches the list
 * body among evidence, comment and support pages. onCreate reads the ids from the arguments, and
 * onCreateView builds the views, wires TaskDetailHelper and requests the description. bindDetail
 * fills the header from an EvidenceDetailEntity and keeps it in evidenceDetail, whose totals the
 * add/remove methods later adjust to keep the tab titles in step. TaskDetailHelper calls onLoading
 * with the tab index to fetch each page, and pull-to-refresh reloads both the header and the list.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.model.entity.JudgeInfo;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.ui.activity.CommentCreateActivity;
import com.solrirel.doooer.ui.adapter.CommentInEvidenceDetailAdapter;
import com.solrirel.doooer.ui.adapter.EvidenceDetailJudgeFailureAdapter;
import com.solrirel.doooer.ui.adapter.EvidenceDetailJudgeSuccessAdapter;
import com.solrirel.doooer.ui.adapter.EvidenceInEvidenceDetailAdapter;
import com.solrirel.doooer.ui.adapter.PraiseInEvidenceDetailAdapter;
import com.solrirel.doooer.ui.helper.DetailPanelAnimation;
import com.solrirel.doooer.ui.helper.TaskDetailHelper;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.ui.widget.EvidenceDetailMoneyDivisionView;
import com.solrirel.doooer.ui.widget.TaskDetailMoneyRateView;
import com.solrirel.doooer.ui.widget.TaskDetailTaskProgressView;
import com.solrirel.doooer.ui.widget.TaskJudgeRateView;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.SupportUtils;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ScrollableHelper;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Acts as its own listener for clicks, scrolling, item taps, pull-to-refresh, last-item paging and
 * comment deletion, so every event source in the layout reports back to this one object. The host
 * activity must also implement AbsListView.OnScrollListener, because onAttach rejects any other
 * host.
 */
public class EvidenceDetailFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, TaskDetailHelper.Callback, PopViewHelper.CommentDeleteListener, ScrollableHelper.ScrollableContainer, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Passed to jumpForResult when opening CommentCreateActivity, and matched again in
     * onActivityResult to pick up the created comment.
     */
    public static final int REQUEST_CODE_COMMENT_CREATE = 200;

    /**
     * Argument keys read in onCreate. Missing long or boolean keys read as 0 or false, so a
     * missing task or executer id fails the check there.
     */
    public static final String TASK_ID_KEY = "com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.taskid";
    public static final String EXECUTER_ID_KEY = "com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.executerid";
    public static final String CYCLE_ID_KEY = "com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.cycleid";
    public static final String CYCLEABLE_KEY = "com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.cycleable";
    public static final String CURRENT_TAB_INDEX_KEY = "com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.current_tab_index";
    public static final String MULTI_EXECUTERS_KEY = "com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.multi_executers";

    /**
     * Root FrameLayout holding the pull-to-refresh list; the floating tab bar is added to it at
     * child index 1 so it is drawn over the list.
     */
    private FrameLayout rootLayout;
    private PullToRefreshListView refreshListView;
    /**
     * First header of the list, holding all task info; also handed to LoadingLayoutListener so the
     * description load can show its loading state on it.
     */
    private LoadingLayout headerLayout;

    private DoooerAvatarImageView avatarView;
    private TaskDetailMoneyRateView moneyRateView;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView supportTotalMoneyText;
    private TextView supportPersonsText;
    private TaskDetailTaskProgressView progressView;
    private TaskJudgeRateView leftJudgeRateView;
    private TaskJudgeRateView rightJudgeRateView;
    private TextView leftJudgeText;
    private TextView rightJudgeText;
    private TextView judgeButtonText;
    private TextView judgePromptText;

    /**
     * Punish/reward money panel: the head row toggles punishMoneyContent, and the icon is hidden
     * whenever bindDetail disables the panel.
     */
    private LinearLayout punishMoneyHead;
    ImageView punishMoneyIcon;
    private TextView punishOrRewardText;
    private TextView punishMoneyText;
    LinearLayout punishMoneyContent;
    private LinearLayout restMoneyLayout;
    private View restMoneyLine;
    private TextView restMoneyText;
    /**
     * Vote-detail panel: the head row toggles judgeDetailContent, which holds the success and
     * failure grids and the not-yet-voted avatars.
     */
    private LinearLayout judgeDetailHead;
    private TextView judgeDetailText;
    ImageView judgeDetailIcon;
    LinearLayout judgeDetailContent;

    private LinearLayout judgeSuccessContent;
    private GridView judgeSuccessGrid;
    private LinearLayout judgeFailureContent;
    private GridView judgeFailureGrid;
    private LinearLayout judgeNoneContent;
    private LinearLayout unjudgeContainer;

    /**
     * The same tab layout is inflated twice, once as a scrolling list header and once as an
     * overlay pinned at the top; every title or selection change must be applied to both copies.
     */
    private LinearLayout tabHeaderTop;
    private LinearLayout tabHeaderFloating;
    private TextView evidenceTabTop;
    private TextView commentTabTop;
    private TextView supportTabTop;
    private TextView evidenceTabFloating;
    private TextView commentTabFloating;
    private TextView supportTabFloating;

    /**
     * Shows the split of the total between supervisors and the doooer share, as computed near the
     * end of bindDetail.
     */
    private EvidenceDetailMoneyDivisionView moneyDivisionView;
    private OnJudgeSuccessItemClickListener judgeSuccessListener;
    private OnJudgeFailureItemClickListener judgeFailureListener;

    /**
     * The three page adapters, added to TaskDetailHelper in this order, so their indices 0, 1 and
     * 2 match the tab positions used by selectTab and onLoading.
     */
    EvidenceInEvidenceDetailAdapter evidenceAdapter;
    CommentInEvidenceDetailAdapter commentAdapter;
    PraiseInEvidenceDetailAdapter supportAdapter;

    EvidenceDetailJudgeSuccessAdapter judgeSuccessAdapter;
    EvidenceDetailJudgeFailureAdapter judgeFailureAdapter;

    /**
     * helper owns paging and adapter switching for the list; scrollListener is the host activity,
     * which receives every scroll event forwarded from onScroll and onScrollStateChanged.
     */
    private TaskDetailHelper helper;
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Request ids taken from the arguments; all loaders and the judge request pass them unchanged.
     */
    private long taskId;
    private long executerId;
    private long cycleId;
    private boolean cycleable;

    /**
     * Mirrors the tab last passed to selectTab; item taps and long presses act only when it is 1,
     * the comment tab.
     */
    private int currentTabIndex = 0;

    /**
     * Last entity passed to bindDetail, and null until a non-null one arrives. The add and remove
     * methods update its totals in place.
     */
    EvidenceDetailEntity evidenceDetail;

    /**
     * Bridges the judge dialog to judgeTask; cancelling the dialog does nothing.
     */
    private PopViewHelper.JudgeTaskListener popViewListener;

    OnEvidenceDetailPageLoadListener pageLoadListener;

    /**
     * Callback interfaces; the two item-click ones are given to the judge grid adapters in
     * onCreateView.
     */
    public static interface OnEvidenceDetailPageLoadListener {
        void onEvidenceDetailPageLoaded();
    }

    public static interface OnJudgeSuccessItemClickListener {
        void onJudgeSuccessItemClick();
    }

    public static interface OnJudgeFailureItemClickListener {
        void onJudgeFailureItemClick();
    }

    /**
     * Stores the page-load listener in pageLoadListener.
     */
    public void setOnEvidenceDetailPageLoadListener(OnEvidenceDetailPageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        taskId = arguments.getLong(EvidenceDetailFragment.TASK_ID_KEY);
        executerId = arguments.getLong(EvidenceDetailFragment.EXECUTER_ID_KEY);
        cycleId = arguments.getLong(EvidenceDetailFragment.CYCLE_ID_KEY);
        cycleable = arguments.getBoolean(CYCLEABLE_KEY);
        currentTabIndex = arguments.getInt(EvidenceDetailFragment.CURRENT_TAB_INDEX_KEY);
        // A negative tab index is pulled back to the evidence tab. Larger values are kept as they
        // are, and selectTab has no case for them, so no tab bar entry is marked.
        if (currentTabIndex < 0) {
            currentTabIndex = 0;
        }
        // Task and executer ids must be positive; a cycle id is needed only when cycleable is
        // true. Any failure shows a short toast and finishes the host activity.
        if (taskId <= 0 || executerId <= 0 || (cycleable && cycleId <= 0)) {
            ToastDuration.SHORT.toast(getActivity(), "error");
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AbsListView.OnScrollListener) {
            scrollListener = (AbsListView.OnScrollListener) activity;
        } else {
            throw new IllegalArgumentException("The activity must implements AbsListView.OnScrollListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = ViewFinder.as(inflater, R.layout.fragment_evidencedetail, null);
        refreshListView = ViewFinder.findViewById(rootLayout, R.id.fragment_evidencedetail_ptrlistview);
        headerLayout = ViewFinder.as(inflater, R.layout.fragment_evidencedetail_header, null);

        avatarView = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_avatar);
        moneyRateView = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_money_rate);
        startTimeText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_start_time);
        endTimeText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_end_time);
        supportTotalMoneyText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_support_total_money);
        supportPersonsText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_support_money_persons);

        progressView = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_state);
        leftJudgeRateView = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_left_judge_rate);
        rightJudgeRateView = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_right_judge_rate);
        leftJudgeText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_left_judge_txt);
        rightJudgeText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_right_judge_txt);
        judgeButtonText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_tv);
        judgePromptText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_prompt);

        punishMoneyHead = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_punish_money_head);
        punishMoneyIcon = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_punish_money_iv);
        punishOrRewardText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_punish_or_reward_tv);
        punishMoneyText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_punish_money);
        restMoneyLayout = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_rest_money_llt);
        restMoneyLine = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_rest_money_line);
        restMoneyText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_rest_money);
        punishMoneyContent = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_punish_money_content);

        // Both panel heads route to onClick, which dispatches on the view id.
        punishMoneyHead.setOnClickListener(this);

        judgeDetailHead = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_detail_head);
        judgeDetailContent = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_detail_content);
        judgeDetailText = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_detail_tv);
        judgeDetailIcon = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_detail_iv);

        judgeDetailHead.setOnClickListener(this);

        judgeSuccessContent = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_success_content);
        judgeFailureContent = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_failure_content);
        judgeNoneContent = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_judge_none_content);

        judgeSuccessGrid = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_success_judge_grid);
        // Each vote grid gets its own adapter; bindDetail later feeds them the success and failure
        // ticket lists.
        judgeSuccessAdapter = new EvidenceDetailJudgeSuccessAdapter(getActivity());
        judgeSuccessGrid.setAdapter(judgeSuccessAdapter);

        judgeFailureGrid = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_failure_judge_grid);
        judgeFailureAdapter = new EvidenceDetailJudgeFailureAdapter(getActivity());
        judgeFailureGrid.setAdapter(judgeFailureAdapter);

        unjudgeContainer = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_unjudge_container);

        moneyDivisionView = ViewFinder.findViewById(headerLayout, R.id.fragment_evidencedetail_header_money_division_view);

        // Top tab bar, later added as the second list header so it scrolls with the content.
        tabHeaderTop = ViewFinder.inflate(getActivity(), R.layout.fragment_evidencedetail_tabheader, null);
        evidenceTabTop = ViewFinder.findViewById(tabHeaderTop, R.id.fragment_evidencedetail_tabheader_evidence);
        commentTabTop = ViewFinder.findViewById(tabHeaderTop, R.id.fragment_evidencedetail_tabheader_comment);
        supportTabTop = ViewFinder.findViewById(tabHeaderTop, R.id.fragment_evidencedetail_tabheader_support);

        // Floating copy of the tab bar, using the same view ids so onClick handles both copies
        // with one case each.
        tabHeaderFloating = ViewFinder.inflate(getActivity(), R.layout.fragment_evidencedetail_tabheader, null);
        evidenceTabFloating = ViewFinder.findViewById(tabHeaderFloating, R.id.fragment_evidencedetail_tabheader_evidence);
        commentTabFloating = ViewFinder.findViewById(tabHeaderFloating, R.id.fragment_evidencedetail_tabheader_comment);
        supportTabFloating = ViewFinder.findViewById(tabHeaderFloating, R.id.fragment_evidencedetail_tabheader_support);

        // Index 1 places the overlay after the list child, so it draws on top; it stays GONE until
        // onScroll sees the headers scrolled away.
        rootLayout.addView(tabHeaderFloating, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabHeaderFloating.setVisibility(View.GONE);

        ListView listView = refreshListView.getRefreshableView();

        // Header order matters: the info header comes first, then the tab bar. onScroll's
        // threshold of 2 and the stick position of 2 both count these two rows.
        listView.addHeaderView(headerLayout);
        listView.addHeaderView(tabHeaderTop);

        evidenceAdapter = new EvidenceInEvidenceDetailAdapter(getActivity());//任务内事实列表Adapter
        commentAdapter = new CommentInEvidenceDetailAdapter(getActivity());//任务内评论列表Adapter
        supportAdapter = new PraiseInEvidenceDetailAdapter(getActivity());//任务内赞列表Adapter
        // Adapter order fixes the indices that onLoading and selectTab use. The helper also
        // receives this fragment as its scroll listener, so scroll events reach onScroll through
        // the helper.
        helper = new TaskDetailHelper.Builder(getActivity())
                .setCallback(this)
                .setListView(listView)
                .addAdapter(evidenceAdapter)
                .addAdapter(commentAdapter)
                .addAdapter(supportAdapter)
                .setScrollListener(this)
                .setStickPosition(2).build();//2 - 1个headerview,1个tabheader
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // The list's scroll listener is the helper's own listener, which in turn calls this
        // fragment's onScroll and onScrollStateChanged.
        refreshListView.setOnScrollListener(helper.getOnScrollListener());
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);

        evidenceTabTop.setOnClickListener(this);
        commentTabTop.setOnClickListener(this);
        supportTabTop.setOnClickListener(this);

        evidenceTabFloating.setOnClickListener(this);
        commentTabFloating.setOnClickListener(this);
        supportTabFloating.setOnClickListener(this);

        judgeButtonText.setOnClickListener(this);

        // Forwards the judge dialog's result code and typed reason to judgeTask.
        popViewListener = new PopViewHelper.JudgeTaskListener() {
            @Override
            public void onJudge(int result, String reason) {
                judgeTask(result, reason);
            }

            public void onTaskJudgeDialogCanceled() {
            }
        };

        // Clears the adapters' item-click listeners before installing the fragment's own
        // instances.
        judgeSuccessAdapter.setOnJudgeSuccessItemClickListener(null);
        judgeFailureAdapter.setOnJudgeFailureItemClickListener(null);

        judgeSuccessListener = new OnJudgeSuccessItemClickListener() {
            @Override
            public void onJudgeSuccessItemClick() {

            }
        };
        judgeFailureListener = new OnJudgeFailureItemClickListener() {
            @Override
            public void onJudgeFailureItemClick() {

            }
        };

        judgeSuccessAdapter.setOnJudgeSuccessItemClickListener(judgeSuccessListener);
        judgeFailureAdapter.setOnJudgeFailureItemClickListener(judgeFailureListener);

        // Starts the header request, then applies the requested tab to the helper and to both tab
        // bars.
        loadTaskDescription();
        selectTab(currentTabIndex);
        return rootLayout;
    }

    /**
     * A null detail is ignored, and the fragment keeps showing the previous data. The entity is
     * stored before updateJudgeButton runs, because that method reads evidenceDetail.
     */
    protected void bindDetail(EvidenceDetailEntity detail) {
        if (detail != null) {
            evidenceDetail = detail;//任务信息

            avatarView.setUserId(detail.getUserId());
            ImageDisplayer.getInstance().displayAvatar(detail.getAvatar(), avatarView);

            // Progress is the elapsed share of the start-to-end span, clamped to 0 before the
            // start and 100 after the end. For example, start 1000, end 5000 and now 2000 gives
            // 1000 / 4000 * 100 = 25. If start equals end and now equals both, the float division
            // yields NaN, which casts to 0.
            long startTimeBy = SupportUtils.getStartTimeBy(detail);
            long endTimeBy = SupportUtils.getEndTimeBy(detail);
            long currentTime = Clock.currentTime();
            if (currentTime < startTimeBy) {
                progressView.setProgress(0);
            } else if (currentTime > endTimeBy) {
                progressView.setProgress(100);
            } else {
                progressView.setProgress((int) ((float) (currentTime - startTimeBy) / (float) (endTimeBy - startTimeBy) * 100));
            }

            supportTotalMoneyText.setText(detail.getSupportAmount());
            supportPersonsText.setText(ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_support_persons, detail.getSupportAmountTotal()));
            // Both times use the same pattern, a full date with hour, minute and day-of-week name.
            startTimeText.setText(TimeUtils.formatTime(startTimeBy, "yyyy.MM.dd HH:mm EEEE"));
            endTimeText.setText(TimeUtils.formatTime(endTimeBy, "yyyy.MM.dd HH:mm EEEE"));

            // Must run after evidenceDetail is set; it derives judgeResultCode and the judge
            // button background.
            updateJudgeButton(detail);

            // The amount flag selects how the money rows are filled: flag 2 shows concrete
            // amounts, and flag 1 can switch them to a processing text.
            int punishMoneyWayType = detail.getAmountFlag();

            // For a cycle, the money ring shows the cycle amount as a truncated percentage of the
            // total. For example, total "200" and cycle "50" gives 50 / 200 * 100 = 25. An empty
            // or zero total gives 0, and non-numeric text makes Double.valueOf throw
            // NumberFormatException.
            CycleInfo cycleInfo = detail.getCycleInfo();
            if (cycleInfo != null) {
                String cycleAmount = cycleInfo.getCycleAmount();
                double totalDouble = 0d;
                String totalString = cycleInfo.getTotalAmount();
                if (!TextUtils.isEmpty(totalString)) {
                    totalDouble = Double.valueOf(totalString);
                }
                int rateValue = (totalDouble > 0d && !TextUtils.isEmpty(cycleAmount)) ? (int) (Double.valueOf(cycleAmount) / totalDouble * 100) : 0;
                moneyRateView.setProgress(rateValue);

                // Only cycle state 15 leaves the punish panel enabled, and even then amount flag 1
                // disables it and shows the processing text. The flag is never set back to true
                // here, so a later bind cannot re-enable the panel.
                Integer state = cycleInfo.getState();
                if (state != null) {
                    if (state != 15) {
                        this.punishMoneyEnabled = false;
                        this.punishMoneyIcon.setVisibility(View.GONE);
                    }

                    if (punishMoneyWayType == 1 && state == 15) {
                        this.punishMoneyEnabled = false;
                        this.punishMoneyIcon.setVisibility(View.GONE);
                        punishMoneyText.setText("系统处理中");
                    }
                }
            } else {
                // Without cycle info, task state 7 plays the role that cycle state 15 plays above.
                Integer taskState = detail.getTaskState();
                if (taskState != null) {
                    if (taskState != 7) {
                        this.punishMoneyEnabled = false;
                        this.punishMoneyIcon.setVisibility(View.GONE);
                    }

                    if (punishMoneyWayType == 1 && taskState == 7) {
                        this.punishMoneyEnabled = false;
                        this.punishMoneyIcon.setVisibility(View.GONE);
                        punishMoneyText.setText("系统处理中");
                    }
                }
            }

            // Both percentages are computed once and then placed on whichever side the category
            // puts success or failure.
            float successPercentBy = SupportUtils.getSuccessPercentBy(detail);
            float failedPercentBy = SupportUtils.getFailedPercentBy(detail);

            // Category 1 puts success on the left and failure on the right, with reward wording
            // and no rest-money row. Category 2 mirrors the sides and colors and uses punishment
            // wording with the rest-money row. Any other category leaves the rings and labels as
            // laid out.
            Integer taskCategory = detail.getTaskCategory();
            if (taskCategory != null) {
                if (taskCategory == 1) {
                    rightJudgeRateView.setBgRingColor(Color.parseColor("#6662bdff"));
                    rightJudgeRateView.setProgressColor(Color.parseColor("#1f99ff"));
                    leftJudgeRateView.setBgRingColor(Color.parseColor("#66fdb5b8"));
                    leftJudgeRateView.setProgressColor(Color.parseColor("#f71620"));
                    leftJudgeText.setText("成功");
                    rightJudgeText.setText("失败");
                    leftJudgeText.setTextColor(Color.parseColor("#f71620"));
                    rightJudgeText.setTextColor(Color.parseColor("#1f99ff"));
                    judgePromptText.setText("成功票数达到2/3则任务成功");

                    leftJudgeRateView.setProgress(successPercentBy);
                    leftJudgeRateView.setPersons(detail.getSupervisorsSuccessTotal());
                    rightJudgeRateView.setProgress(failedPercentBy);
                    rightJudgeRateView.setPersons(detail.getSupervisorsFailedTotal());

                    restMoneyLayout.setVisibility(View.GONE);
                    restMoneyLine.setVisibility(View.GONE);
                    punishOrRewardText.setText("奖励金额");

                    // With amount flag 2, the cycle amount is shown; otherwise the once amount is
                    // shown for task state 6 and "￥0" for state 7. Other flags show the processing
                    // text for states 6 and 7 and hide the amount for any other state.
                    if (punishMoneyWayType == 2) {
                        if (cycleInfo != null) {
                            String amount = cycleInfo.getAmount();
                            punishMoneyText.setText("￥" + amount);
                        } else {
                            String onceAmount = detail.getOnceAmount();
                            Integer taskState = detail.getTaskState();
                            if (taskState != null) {
                                if (taskState == 6) {
                                    punishMoneyText.setText("￥" + onceAmount);
                                } else if (taskState == 7) {
                                    punishMoneyText.setText("￥0");
                                }
                            }
                        }
                    } else {
                        Integer taskState = detail.getTaskState();
                        if (taskState != null && (taskState == 6 || taskState == 7)) {
                            punishMoneyText.setText("系统处理中");
                        } else {
                            // The amount text is only ever hidden in bindDetail, never made
                            // visible again.
                            punishMoneyText.setVisibility(View.GONE);
                        }
                    }
                } else if (taskCategory == 2) {
                    leftJudgeRateView.setBgRingColor(Color.parseColor("#6662bdff"));
                    leftJudgeRateView.setProgressColor(Color.parseColor("#1f99ff"));
                    rightJudgeRateView.setBgRingColor(Color.parseColor("#66fdb5b8"));
                    rightJudgeRateView.setProgressColor(Color.parseColor("#f71620"));
                    leftJudgeText.setText("失败");
                    rightJudgeText.setText("成功");
                    leftJudgeText.setTextColor(Color.parseColor("#1f99ff"));
                    rightJudgeText.setTextColor(Color.parseColor("#f71620"));
                    judgePromptText.setText("失败票数达到2/3则任务失败");

                    leftJudgeRateView.setProgress(failedPercentBy);
                    leftJudgeRateView.setPersons(detail.getSupervisorsFailedTotal());
                    rightJudgeRateView.setProgress(successPercentBy);
                    rightJudgeRateView.setPersons(detail.getSupervisorsSuccessTotal());

                    restMoneyLayout.setVisibility(View.VISIBLE);
                    restMoneyLine.setVisibility(View.VISIBLE);
                    punishOrRewardText.setText("惩罚金额");

                    // With amount flag 2 and no cycle, task state 6 shows a punishment of "￥0"
                    // with the whole once amount left over, and state 7 shows the reverse. For
                    // example, once amount "100" at state 6 gives punishment ￥0 and rest ￥100.
                    if (punishMoneyWayType == 2) {
                        if (cycleInfo != null) {
                            String amount = cycleInfo.getAmount();
                            punishMoneyText.setText("￥" + amount);
                        } else {
                            String onceAmount = detail.getOnceAmount();
                            punishMoneyText.setText("￥" + onceAmount);
                            Integer taskState = detail.getTaskState();
                            if (taskState != null) {
                                if (taskState == 6) {
                                    punishMoneyText.setText("￥0");
                                    restMoneyText.setText("￥" + onceAmount);
                                } else if (taskState == 7) {
                                    punishMoneyText.setText("￥" + onceAmount);
                                    restMoneyText.setText("￥0");
                                }
                            }
                        }
                    } else {
                        Integer taskState = detail.getTaskState();
                        if (taskState != null && (taskState == 6 || taskState == 7)) {
                            punishMoneyText.setText("系统处理中");
                        } else {
                            punishMoneyText.setVisibility(View.GONE);
                        }
                    }

                    // Sets the rest amount again after the branch above: for a cycle it is the
                    // cycle amount; otherwise task state 7 shows "￥0" and any other non-null state
                    // shows the once amount. A null task state leaves the earlier text in place.
                    if (cycleInfo != null) {
                        String cycleAmount = cycleInfo.getCycleAmount();
                        restMoneyText.setText("￥" + cycleAmount);
                    } else {
                        String onceAmount = detail.getOnceAmount();
                        Integer taskState = detail.getTaskState();
                        if (taskState != null) {
                            if (taskState == 7) {
                                restMoneyText.setText("￥0");
                            } else {
                                restMoneyText.setText("￥" + onceAmount);
                            }
                        }
                    }

                }
            }


            // The money split is computed only when a judge state exists. With 1 to 9 supervisors,
            // a tenth goes to the doooer share and the rest is split equally; for example, 100
            // with 4 supervisors gives 10 and 22.5 each. With 10 or more, the total is divided
            // among supervisors plus one; for example, 100 with 19 gives 5 each, the doooer share
            // included.
            if (detail.getJudgeState() != null) {
                if (cycleInfo != null) {
                    String amount = cycleInfo.getAmount();
                    Double totalAmount = TextUtils.isEmpty(amount) ? null : Double.valueOf(amount);
                    if (totalAmount != null) {
                        moneyDivisionView.setTotalMoney(totalAmount);
                        Integer supervisorsTotal = detail.getSupervisorsTotal();
                        if (supervisorsTotal != null) {
                            if (supervisorsTotal > 0 && supervisorsTotal < 10) {
                                double rateMoney = totalAmount * 0.1d;
                                double supervisorsTotalMoney = totalAmount - rateMoney;
                                double moneyPerPerson = supervisorsTotalMoney / supervisorsTotal.intValue();
                                moneyDivisionView.setSupervisorMoneyPerPerson(moneyPerPerson);
                                moneyDivisionView.setDoooerMoney(rateMoney);
                            } else if (supervisorsTotal >= 10) {
                                double moneyPerPerson = totalAmount / (double) (supervisorsTotal.intValue() + 1);
                                moneyDivisionView.setSupervisorMoneyPerPerson(moneyPerPerson);
                                moneyDivisionView.setDoooerMoney(moneyPerPerson);
                            }
                        }
                    }
                } else if (taskCategory != null && taskCategory == 2) {
                    String onceAmount = detail.getOnceAmount();
                    if (!TextUtils.isEmpty(onceAmount)) {
                        Double totalAmount = Double.valueOf(onceAmount);
                        moneyDivisionView.setTotalMoney(totalAmount);
                        Integer supervisorsTotal = detail.getSupervisorsTotal();
                        if (supervisorsTotal != null && supervisorsTotal > 0) {
                            if (supervisorsTotal > 0 && supervisorsTotal < 10) {
                                double rateMoney = totalAmount * 0.1d;
                                double supervisorsTotalMoney = totalAmount - rateMoney;
                                double moneyPerPerson = supervisorsTotalMoney / supervisorsTotal.intValue();
                                moneyDivisionView.setSupervisorMoneyPerPerson(moneyPerPerson);
                                moneyDivisionView.setDoooerMoney(rateMoney);
                            }
                        }
                    }
                } else {
                    this.punishMoneyEnabled = false;
                    this.punishMoneyIcon.setVisibility(View.GONE);
                }
            }

            // Tab titles embed the current totals, and each title is written to both the scrolling
            // and the floating tab bars.
            String evidenceTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_evidence, detail.getEvidenceTotal());
            String commentTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_comment, detail.getCommentTotal());
            String supportTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_support, detail.getSupportTotal());

            evidenceTabTop.setText(evidenceTabText);
            evidenceTabFloating.setText(evidenceTabText);

            commentTabTop.setText(commentTabText);
            commentTabFloating.setText(commentTabText);

            supportTabTop.setText(supportTabText);
            supportTabFloating.setText(supportTabText);

            // Each vote grid section is shown only when its ticket list is non-empty; the adapters
            // receive the lists even when they are null.
            ArrayList<JudgeInfo> successTicket = detail.getSuccessTicket();
            if (successTicket != null && successTicket.size() != 0) {
                judgeSuccessContent.setVisibility(View.VISIBLE);
            } else {
                judgeSuccessContent.setVisibility(View.GONE);
            }
            ArrayList<JudgeInfo> faulureTicket = detail.getFaulureTicket();
            if (faulureTicket != null && faulureTicket.size() != 0) {
                judgeFailureContent.setVisibility(View.VISIBLE);
            } else {
                judgeFailureContent.setVisibility(View.GONE);
            }

            judgeSuccessAdapter.setData(successTicket);
            judgeFailureAdapter.setData(faulureTicket);

            ArrayList<JudgeInfo> noBallot = detail.getNoBallot();

            // The avatar row is cleared before refilling, so a refresh does not duplicate avatars.
            // Each voter who has not yet voted gets one inflated avatar view.
            unjudgeContainer.removeAllViews();
            if (noBallot != null && noBallot.size() > 0) {
                for (JudgeInfo judgeInfo : noBallot) {
                    View inflate = ViewFinder.inflate(getActivity(), R.layout.view_evidence_detail_nojudge, null);
                    DoooerAvatarImageView doooerAvatarImageView = ViewFinder.findViewById(inflate, R.id.view_evidencedetail_nojudge_avatar);
                    ImageDisplayer.getInstance().displayAvatar(judgeInfo.getAvatar(), doooerAvatarImageView);
                    unjudgeContainer.addView(inflate);
                }
            } else {
                // Once hidden by an empty list, the no-vote section is not made visible again by a
                // later bind.
                judgeNoneContent.setVisibility(View.GONE);
            }

            // With no votes on either side, the detail icon is hidden, the head shows a no-votes
            // text, and judgeDetailEnabled stops toggleJudgeDetailPanel from opening the empty
            // panel.
            if ((successTicket == null || successTicket.size() == 0) && (faulureTicket == null || faulureTicket.size() == 0)) {
                judgeDetailIcon.setVisibility(View.GONE);
                judgeDetailText.setText("暂无投票");
                this.judgeDetailEnabled = false;
            } else {
                judgeDetailIcon.setVisibility(View.VISIBLE);
                judgeDetailText.setText("投票详情");
                this.judgeDetailEnabled = true;
            }
        }
    }

    /**
     * Maps the judge state to the code given to the judge dialog: 1 becomes 3, 2 becomes 1, 3
     * becomes 2, and 4, null or any other value becomes 0. Code 0 greys the button, and onClick
     * ignores taps while it is 0. The state text comes from the parameter, but the judge state is
     * read from evidenceDetail.
     */
    final void updateJudgeButton(EvidenceDetailEntity detail) {
        if (evidenceDetail != null) {
            progressView.setTaskStateText(SupportUtils.getStateText(getActivity(), detail));
            judgeResultCode = 0;
            Integer judgeState = evidenceDetail.getJudgeState();
            if (judgeState != null) {
                if (judgeState == 1) {
                    judgeResultCode = 3;
                } else if (judgeState == 2) {
                    judgeResultCode = 1;
                } else if (judgeState == 3) {
                    judgeResultCode = 2;
                } else if (judgeState == 4) {
                    judgeResultCode = 0;
                }
            }

            if (judgeResultCode == 0) {
                judgeButtonText.setBackgroundResource(R.drawable.shape_task_judge_bg_gray);
            } else {
                judgeButtonText.setBackgroundResource(R.drawable.shape_task_judge_bg);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (firstVisibleItem >= 2) {
            tabHeaderFloating.setVisibility(View.VISIBLE);
        } else {
            tabHeaderFloating.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_evidencedetail_header_judge_tv:
                // Taps are ignored while judgeResultCode is 0; otherwise the code picks what the
                // judge dialog offers.
                if (judgeResultCode != 0) {
                    PopViewHelper.showJudgeTaskDialog(getActivity(), judgeResultCode, popViewListener);
                }
                break;

            case R.id.fragment_evidencedetail_header_punish_money_head:
                togglePunishPanel();
                break;

            case R.id.fragment_evidencedetail_header_judge_detail_head:
                toggleJudgeDetailPanel();
                break;

            case R.id.fragment_evidencedetail_tabheader_evidence:
                selectTab(0);
                break;

            case R.id.fragment_evidencedetail_tabheader_comment:
                selectTab(1);
                break;

            case R.id.fragment_evidencedetail_tabheader_support:
                selectTab(2);
                break;

        }
    }

    /**
     * Starts an animation on the vote-detail panel first if it is visible, so opening one panel
     * runs the other's animation too. The punish panel is animated only while punishMoneyEnabled
     * holds.
     */
    private void togglePunishPanel() {
        if (judgeDetailContent.getVisibility() == View.VISIBLE) {
            final DetailPanelAnimation fadeOutAnimation = new DetailPanelAnimation(judgeDetailContent);
            judgeDetailContent.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                }
            });
        }

        if (punishMoneyEnabled) {
            DetailPanelAnimation animation = new DetailPanelAnimation(punishMoneyContent);
            punishMoneyContent.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                }
            });
        }
    }

    /**
     * Mirror of togglePunishPanel: animates a visible punish panel, then animates the vote-detail
     * panel only while judgeDetailEnabled holds.
     */
    private void toggleJudgeDetailPanel() {
        if (punishMoneyContent.getVisibility() == View.VISIBLE) {
            final DetailPanelAnimation fadeOutAnimation = new DetailPanelAnimation(punishMoneyContent);
            punishMoneyContent.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                }
            });
        }

        if (this.judgeDetailEnabled) {
            final DetailPanelAnimation fadeOutAnimation = new DetailPanelAnimation(judgeDetailContent);
            judgeDetailContent.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                }
            });
        }
    }

    /**
     * Panel gates read by the two toggle methods; bindDetail clears punishMoneyEnabled and sets
     * judgeDetailEnabled from the vote counts.
     */
    private boolean punishMoneyEnabled = true;
    private boolean judgeDetailEnabled = true;

    /**
     * Set by updateJudgeButton and read by onClick; 0 means judging is not offered.
     */
    private int judgeResultCode = 0;

    /**
     * Sends the vote with the fragment's three ids; SupervisorJudgeCallback receives the chosen
     * result and the waiting-dialog texts for progress, success and failure.
     */
    final void judgeTask(final int judgeResult, String reason) {
        DataManager.getInstance().getTaskRequester().judgeTaskCycle(taskId, executerId, cycleId, 0L, judgeResult, reason,
                new SupervisorJudgeCallback(this, getActivity(), new WaitingDialogAction("waitting", "success", "failure"), judgeResult));
    }

    @Override
    public void onLastItemVisible() {
        helper.loadNexePage();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadTaskDescription();
        helper.refresh();
    }

    @Override
    public void onLoading(LoadPaging canceler, int position, int sortType, int pageIndex, int pageSize, LoadPaging.Options options, Object object) {
        switch (position) {
            case 0:
                loadEvidences(canceler, sortType, pageIndex, pageSize, options, object);
                break;
            case 1:
                loadComments(canceler, sortType, pageIndex, pageSize, options, object);
                break;
            case 2:
                loadSupports(canceler, sortType, pageIndex, pageSize, options, object);
                break;
        }
    }

    /**
     * Each page loader passes the same ids with the helper's page index, page size and sort type.
     * Its callback gets a ListLoadingListener on the refresh list plus the page index and
     * canceler.
     */
    private void loadEvidences(LoadPaging canceler, int sortType, int pageIndex, int pageSize, LoadPaging.Options options, Object object) {
        DataManager.getInstance().getTaskRequester().getTaskEvidences(taskId, executerId, cycleId, pageIndex, pageSize, sortType, false,
                new EvidenceDetailPagingCallback(this, getActivity(), new ListLoadingListener(refreshListView, null, options), options, pageIndex, canceler));
    }

    private void loadComments(LoadPaging canceler, int sortType, int pageIndex, int pageSize, LoadPaging.Options options, Object object) {
        DataManager.getInstance().getTaskRequester().getTaskComments(taskId, executerId, cycleId, pageIndex, pageSize, sortType, false,
                new CommentPagingAction(this, getActivity(), new ListLoadingListener(refreshListView, null, options), options, pageIndex, canceler));
    }

    private void loadSupports(LoadPaging canceler, int sortType, int pageIndex, int pageSize, LoadPaging.Options options, Object object) {
        DataManager.getInstance().getTaskRequester().getTaskSupportList(taskId, executerId, cycleId, pageIndex, pageSize, sortType, false,
                new SupportPagingAction(this, getActivity(), new ListLoadingListener(refreshListView, null, options), options, pageIndex, canceler));
    }

    /**
     * Requests the header data; its loading state is shown on headerLayout through
     * LoadingLayoutListener.
     */
    final void loadTaskDescription() {
        DataManager.getInstance().getTaskRequester().getTaskEvidenceDescrip(taskId, executerId, cycleId, false,
                new EvidenceDetailAction(this, getActivity(), new LoadingLayoutListener(headerLayout)));
    }

    @Override
    public View getScrollableView() {
        return refreshListView;
    }

    /**
     * Jumps the inner list back to its first row, at zero offset from the top.
     */
    public void recoverFirtPosition(){
        refreshListView.getRefreshableView().setSelectionFromTop(0,0);
    }

    /**
     * Records the index, points the helper at that page and marks the matching tab in both bars.
     * An index outside 0 to 2 is recorded but changes nothing else.
     */
    private void selectTab(int position) {
        currentTabIndex = position;
        switch (position) {
            case 0:
                helper.setCurrentItem(position);
                evidenceTabTop.setSelected(true);
                evidenceTabFloating.setSelected(true);

                commentTabTop.setSelected(false);
                commentTabFloating.setSelected(false);

                supportTabTop.setSelected(false);
                supportTabFloating.setSelected(false);
                break;
            case 1:
                helper.setCurrentItem(position);
                evidenceTabTop.setSelected(false);
                evidenceTabFloating.setSelected(false);

                commentTabTop.setSelected(true);
                commentTabFloating.setSelected(true);

                supportTabTop.setSelected(false);
                supportTabFloating.setSelected(false);
                break;
            case 2:
                helper.setCurrentItem(position);
                evidenceTabTop.setSelected(false);
                evidenceTabFloating.setSelected(false);

                commentTabTop.setSelected(false);
                commentTabFloating.setSelected(false);

                supportTabTop.setSelected(true);
                supportTabFloating.setSelected(true);
                break;
        }
    }

    /**
     * Switches to the evidence tab and adds the entity through the adapter. It then bumps the
     * evidence total, starting from 1 when the total is null, and refreshes both titles.
     * evidenceDetail must already be bound.
     */
    public void addEvidenceEntity(EvidenceEntity evidence) {
        if (evidence != null) {
            selectTab(0);
            evidenceAdapter.add(evidence, true);
            Integer evidenceTotal = evidenceDetail.getEvidenceTotal();
            if (evidenceTotal != null) {
                evidenceDetail.setEvidenceTotal(evidenceTotal + 1);
            } else {
                evidenceDetail.setEvidenceTotal(1);
            }

            String evidenceTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_evidence, evidenceDetail.getEvidenceTotal());
            evidenceTabTop.setText(evidenceTabText);
            evidenceTabFloating.setText(evidenceTabText);
        }
    }

    /**
     * The comment is added to the adapter even before the header is bound; the total and titles
     * are updated only once evidenceDetail exists.
     */
    public void addCommentEntity(CommentEntity comment) {
        if (comment != null) {
            selectTab(1);
            commentAdapter.add(comment, true);
            if (evidenceDetail == null) {
                return;
            }
            Integer commentTotal = evidenceDetail.getCommentTotal();
            if (commentTotal != null) {
                evidenceDetail.setCommentTotal(commentTotal + 1);
            } else {
                evidenceDetail.setCommentTotal(1);
            }

            String commentTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_comment, evidenceDetail.getCommentTotal());
            commentTabTop.setText(commentTabText);
            commentTabFloating.setText(commentTabText);
        }
    }

    /**
     * Decrements the comment total, or sets it to 0 when it is null, and refreshes both titles.
     * evidenceDetail must already be bound.
     */
    public void removeCommentEntity(CommentEntity comment) {
        if (comment != null) {
            selectTab(1);
            commentAdapter.removeData(comment);
            Integer commentTotal = evidenceDetail.getCommentTotal();
            if (commentTotal != null) {
                evidenceDetail.setCommentTotal(commentTotal - 1);
            } else {
                evidenceDetail.setCommentTotal(0);
            }

            String commentTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_comment, evidenceDetail.getCommentTotal());
            commentTabTop.setText(commentTabText);
            commentTabFloating.setText(commentTabText);
        }
    }

    /**
     * Same pattern as the evidence case, for the support tab at index 2.
     */
    public void addSupportEntity(SupportEntity support) {
        if (support != null) {
            selectTab(2);
            supportAdapter.add(support, true);
            Integer supportTotal = evidenceDetail.getSupportTotal();
            if (supportTotal != null) {
                evidenceDetail.setSupportTotal(supportTotal + 1);
            } else {
                evidenceDetail.setSupportTotal(1);
            }

            String supportTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_support, evidenceDetail.getSupportTotal());
            supportTabTop.setText(supportTabText);
            supportTabFloating.setText(supportTabText);
        }
    }

    /**
     * Decrements the support total, or sets it to 0 when it is null, after removing the entry from
     * the adapter; requires a bound evidenceDetail.
     */
    public void removeSupportEntity(SupportEntity support) {
        if (support != null) {
            selectTab(2);
            supportAdapter.removeData(support);
            Integer supportTotal = evidenceDetail.getSupportTotal();
            if (supportTotal != null) {
                evidenceDetail.setSupportTotal(supportTotal - 1);
            } else {
                evidenceDetail.setSupportTotal(0);
            }

            String supportTabText = ResLoader.loadFormats(getActivity(), R.string.activity_evidencedetail_header_tab_support, evidenceDetail.getSupportTotal());
            supportTabTop.setText(supportTabText);
            supportTabFloating.setText(supportTabText);
        }
    }

    /**
     * Reports false until the header has been bound, then reports the entity's add-evidence value.
     */
    public boolean addEvidenceIsOk() {
        return evidenceDetail == null ? false : evidenceDetail.getAddEvidence();
    }

    public EvidenceDetailEntity getEvidenceDetailEntity() {
        return evidenceDetail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 3 && position - 3 < commentAdapter.getCount()) {
            if (currentTabIndex == 1) {
                long currentUserId = Session.getSession().getUser().getParams().userId;
                CommentEntity comment = (CommentEntity) commentAdapter.getItem(position - 3);
                long commentUserId = comment.getUserId();
                if (cycleable) {
                    if (currentUserId == commentUserId) {
                        ActivityJumper.newJumper()
                                .setAheadInAnimation(R.anim.slide_in_style1)
                                .setAheadOutAnimation(R.anim.alpha_out_style1)
                                .setBackInAnimation(R.anim.alpha_in_style1)
                                .setBackOutAnimation(R.anim.slide_out_style1)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_executerid", executerId)//执行者ID
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_cycleid", cycleId)
                                .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle", CommentCreateActivity.CommentMode.CommentExecuterInCycle)
                                .jumpForResult(this, CommentCreateActivity.class, REQUEST_CODE_COMMENT_CREATE);
                    } else {
                        ActivityJumper.newJumper()
                                .setAheadInAnimation(R.anim.activity_push_in_right)
                                .setAheadOutAnimation(R.anim.activity_alpha_out)
                                .setBackInAnimation(R.anim.activity_alpha_in)
                                .setBackOutAnimation(R.anim.activity_push_out_right)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_executerid", executerId)//执行者ID
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_userid", comment.getUserId())
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commentid", comment.getId())
                                .putString("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commented_name", comment.getNickName())
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_cycleid", cycleId)
                                .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle", CommentCreateActivity.CommentMode.ReplyExecuterInCycle)
                                .jumpForResult(this, CommentCreateActivity.class, REQUEST_CODE_COMMENT_CREATE);
                    }
                } else {
                    if (currentUserId == commentUserId) {
                        ActivityJumper.newJumper()
                                .setAheadInAnimation(R.anim.activity_push_in_right)
                                .setAheadOutAnimation(R.anim.activity_alpha_out)
                                .setBackInAnimation(R.anim.activity_alpha_in)
                                .setBackOutAnimation(R.anim.activity_push_out_right)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_executerid", executerId)//执行者ID
                                .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle", CommentCreateActivity.CommentMode.CommentExecuter)
                                .jumpForResult(this, CommentCreateActivity.class, REQUEST_CODE_COMMENT_CREATE);
                    } else {
                        ActivityJumper.newJumper()
                                .setAheadInAnimation(R.anim.activity_push_in_right)
                                .setAheadOutAnimation(R.anim.activity_alpha_out)
                                .setBackInAnimation(R.anim.activity_alpha_in)
                                .setBackOutAnimation(R.anim.activity_push_out_right)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid", taskId)
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_executerid", executerId)//执行者ID
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_userid", comment.getUserId())
                                .putLong("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commentid", comment.getId())
                                .putString("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commented_name", comment.getNickName())
                                .putSerializable("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle", CommentCreateActivity.CommentMode.ReplyExecuter)
                                .jumpForResult(this, CommentCreateActivity.class, REQUEST_CODE_COMMENT_CREATE);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COMMENT_CREATE:
                    Serializable serializableExtra = data.getSerializableExtra("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_result");
                    if (serializableExtra != null && serializableExtra instanceof CommentEntity) {
                        addCommentEntity(((CommentEntity) serializableExtra));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 3 && position - 3 < commentAdapter.getCount()) {
            if (currentTabIndex == 1) {
                CommentEntity commentEntity = (CommentEntity) commentAdapter.getItem(position - 3);
                Session session = Session.getSession();
                if (commentEntity.getUserId() == session.getUser().getParams().userId) {
                    PopViewHelper.showCommentDeleteDialog(getActivity(), position, commentEntity, this);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCommentDelete(int position, CommentEntity comment) {
        if (comment != null) {
            DataManager.getInstance().getTaskRequester().deleteComment(comment.getId(),
                    new DeleteCommentAction(this, getActivity(),
                            new WaitingDialogAction(R.string.comment_delete_waiting, R.string.comment_delete_success, R.string.comment_delete_failure), comment));
        }
    }

}
