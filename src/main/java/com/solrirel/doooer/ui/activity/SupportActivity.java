/*
 * Shows the supporters of one task, or of one executer within it, as a paged grid, and lets the
 * user give moral support or a money reward. onCreate reads the task context from intent extras,
 * builds the views and picks the title. The LoadingLayout's load callback then starts LoadPaging,
 * which calls back into onLoading to fetch each page through the task requester. The add button
 * opens the support dialog, and the user's choice arrives in onSupportAct. Moral support posts one
 * request; money support starts in payUserAmount, and the package-visible helpers send the pay
 * check and the reward request, each passing this activity to its listener.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.ui.adapter.SupportGridAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ArrowView;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshGridView;
import com.braronia.ify.view.util.LoadPaging;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/**
 * 任务的精神支持和赏金支持页面
 */
public class SupportActivity extends BaseActivity implements View.OnClickListener, // 事件基础响应监听接口
        PopViewHelper.MentalSupportListener, // 支持点赞点击监听接口
        LoadingLayout.OnLoadListener, // 内容页加载动作执行接口
        PullToRefreshBase.OnLastItemVisibleListener, // 上拉加载更多
        PullToRefreshBase.OnRefreshListener<GridView>, // 下拉刷新动作回调
        LoadPaging.Callback { // 分页加载回调接口

    /**
     * Intent extra keys read in readArguments. The task id is required, and a value of 0 or below
     * closes the screen; the other extras fall back to 0 or -1 when absent.
     */
    public final static String INTENT_TASK_ID = "com.solrirel.doooer.ui.activity.SupportActivity.intent_taskid";

    public final static String INTENT_EXECUTER_ID = "com.solrirel.doooer.ui.activity.SupportActivity.intent_executerid";

    public final static String INTENT_END_TIME = "com.solrirel.doooer.ui.activity.SupportActivity.intent_end_time";

    public final static String INTENT_JUDGE_STATE = "com.solrirel.doooer.ui.activity.SupportActivity.intent_judge_state";

    public final static String INTENT_MONEY_SUPPORT_STATE = "com.solrirel.doooer.ui.activity.SupportActivity.intent_money_support_state";

    public final static String INTENT_SUPPORT_STATE = "com.solrirel.doooer.ui.activity.SupportActivity.intent_support_state";

    // 需要待支付时的请求码
    public final static int REQUEST_CODE_PAY = 101;

    // 控件
    private ArrowView backView; // 返回按钮
    private TextView titleView; // 标题
    private TextView addView; // 点赞
    private LoadingLayout loadingLayout; // 内容加载图层
    private PullToRefreshGridView ptrListView; // 内容列表

    // 详情参数
    private long taskId; // 任务id
    private long executerId; // 执行者id
    /**
     * Epoch milliseconds compared with the current time when the add button is pressed. A value of
     * 0 skips the check, so the deadline counts as passed.
     */
    private long endTime = 0; // 截止时间
    /**
     * Only the value 3 is acted on: it forces the support dialog into its ended mode whatever
     * endTime says.
     */
    private int judgeState = -1; // 验收状态码
    /*** 赏金打赏状态 */
    private int moneySupportState = -1;
    // 动作管理
    SupportGridAdapter supportAdapter; // 支持列表管理对象
    /**
     * Created with this activity as its callback, so each loadFirst, refresh or loadNextPage ends
     * in onLoading with the page, offset and pointer that LoadPaging computed.
     */
    private LoadPaging loadPaging; // 分页管理对象

    /*** 精神支持状态(1: 精神支持) */
    private int supportState = -1;
    /*** 等待支付中的支付数额 */
    BigDecimal payAmount = null;
    /*** 等待支付中的支付密码 */
    String payPassword;

    // 数额支持回调处理
    PopViewHelper.InsufficientBalanceListener supportDialogCallback;

    // 支付回调处理
    PopViewHelper.PersonalPayPwdCheckListener payPwdCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: readArguments fills executerId before loadTitle reads it, and initViews
        // must bind titleView before loadTitle sets its text.
        readArguments();
        initViews();
        loadTitle();
    }

    private void readArguments() {
        Intent intent = getIntent();
        taskId = intent.getLongExtra(INTENT_TASK_ID, 0);
        executerId = intent.getLongExtra(INTENT_EXECUTER_ID, 0);
        endTime = intent.getLongExtra(INTENT_END_TIME, 0);
        judgeState = intent.getIntExtra(INTENT_JUDGE_STATE, -1);
        moneySupportState = intent.getIntExtra(INTENT_MONEY_SUPPORT_STATE, -1);
        supportState = intent.getIntExtra(INTENT_SUPPORT_STATE, -1);
        // 数据不合法,返回
        if (taskId <= 0) {
            // finish() only schedules closing the screen, so onCreate still goes on to run
            // initViews and loadTitle for this instance.
            ToastDuration.SHORT.toast(this, "error");
            finish();
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_support);
        backView = (ArrowView) ViewFinder.findViewById(this, R.id.activity_support_back);
        titleView = (TextView) ViewFinder.findViewById(this, R.id.activity_support_title);
        addView = (TextView) ViewFinder.findViewById(this, R.id.activity_support_add);
        loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_support_loadinglayout);
        ptrListView = (PullToRefreshGridView) ViewFinder.findViewById(this, R.id.activity_support_ptrlistview);
        loadPaging = LoadPaging.getInstance(this);
        supportAdapter = new SupportGridAdapter(this);
        backView.setOnClickListener(this);
        addView.setOnClickListener(this);
        loadingLayout.setOnLoadListener(this);
        ptrListView.setOnRefreshListener(this);
        ptrListView.setOnLastItemVisibleListener(this);
        ptrListView.setAdapter(supportAdapter);
        // Puts the layout into its loading state. The first page request itself is issued from
        // onLoad, the LoadingLayout callback registered above.
        loadingLayout.showLoading();

        // 初始化数额支持回调处理
        supportDialogCallback = new SupportAmountCallback(this);

        // 初始化支付回调处理
        payPwdCallback = new SupportPayPwdCallback(this);
    }

    private void loadTitle() {
        String title_origin = ResLoader.loadString(SupportActivity.this, R.string.activity_support_title_task);
        // executerId > 0 selects the executer title, otherwise the task title is used; for
        // example, executerId 0 from a missing extra gives the task title.
        String title = executerId > 0 ? ResLoader.loadString(SupportActivity.this, R.string.activity_support_title_executer) : title_origin;
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 点击后退按钮
        case R.id.activity_support_back:
            finish();
            break;
        // 点击点赞按钮
        case R.id.activity_support_add:
            // 是否尚未截止,true:截止时间未到
            boolean end_flag = false;
            // end_flag becomes true only when a deadline is set and the current time is still
            // before it. For example, an endTime one hour ahead gives true, while an endTime of 0
            // or one in the past gives false. The locale passed to Calendar does not change this
            // comparison of instants.
            if (endTime != 0) {
                Calendar date = Calendar.getInstance(Locale.CHINESE);
                date.setTimeInMillis(endTime);
                if (Calendar.getInstance(Locale.CHINESE).before(date)) {
                    end_flag = true;
                }
            }
            // 验收状态为3时按已截止处理
            if (judgeState == 3) {
                end_flag = false;
            }

            // moneySupportState and end_flag shape the dialog. This activity is passed as the
            // listener, so the user's choice comes back through onSupportAct.
            PopViewHelper.showMentalAndMonrySupportDialog(this, moneySupportState, end_flag, this);
            break;
        }
    }

    @Override
    public void onLoad(LoadingLayout loading) {
        // Full first load with no extra object; the paging state stays inside loadPaging.
        loadPaging.loadFirst(null);
    }

    @Override
    public void onLastItemVisible() {
        loadPaging.loadNextPage(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        // Refresh path: onLoading then sees Options.REFRESH and passes false for the request's
        // boolean flag.
        loadPaging.refresh(null);
    }

    /**
     * 加载列表
     */
    @Override
    public void onLoading(//
            LoadPaging paging /* 分页管理对象 */, //
            int page /* 当前页 */, //
            int offset /* 偏移量 */, //
            int last /* 下一个指针地址 */, //
            LoadPaging.Options options /* 执行操作 */, //
            Object obj /* 附加对象 */) {
        // The boolean argument is true for initial and next-page loads and false only for REFRESH.
        // ListLoadingListener ties the request to the grid's refresh indicator and the loading
        // layer for these options, and TaskSupportListListener also receives the options and the
        // paging object.
        DataManager.getInstance().getTaskRequester()
                .getTaskSupportList(taskId, executerId, offset, last, page, options != LoadPaging.Options.REFRESH, //
                        new TaskSupportListListener(//
                                this, // 事件响应的view基础容器
                                this, //
                                new ListLoadingListener(//
                                        this.ptrListView, //
                                        this.loadingLayout, //
                                        options/* 初始，刷新 */), options, /* 初始化，刷新，更多 */
                                paging/* 分页管理对象 */));

    }

    @Override
    public void onSupportAct(Dialog dialog, int type, BigDecimal amount, String context) {
        // Dismisses the dialog first, for every type, including unknown ones that fall to default.
        dialog.dismiss();
        switch (type) {
        case 0: // 暂不点赞
            dialog.dismiss();
            break;
        case 1: // 精神支持/取消精神支持
            // The message texts depend on supportState: 1 selects the moral-support success and
            // failure strings, while any other value, including -1 when the extra is absent,
            // selects the cancel-support strings.
            int fail_res = -1, success_res = -1;
            if (supportState == 1) { // 精神支持
                fail_res = R.string.dialog_hall_support_mental_support_failure;
                success_res = R.string.dialog_hall_support_mental_support_success;
            } else {
                fail_res = R.string.dialog_hall_support_mental_cancel_support_failure;
                success_res = R.string.dialog_hall_support_mental_cancel_support_success;
            }
            // The same createTaskSupport request for taskId and executerId is sent in both cases;
            // only the waiting dialog's success and failure texts differ.
            DataManager.getInstance().getTaskRequester()
                    .createTaskSupport(taskId, executerId, new TaskSupportListener(SupportActivity.this, SupportActivity.this, new WaitingDialogAction(
                            R.string.dialog_hall_support_commit_waitting, success_res, fail_res)));
            break;
        case 2: // 金钱支持确认处理
            dialog.dismiss();
            // 获取当前用户打赏数额
            payUserAmount(amount, context);
            break;
        default:
            break;
        }
    }

    /**
     * 获取发布者待支付的数额
     */
    private void payUserAmount(final BigDecimal amount, final String content) {
        // 执行网络请求
        DataManager.getInstance().getPayRequester()
                .getUserPayAmount(new SupportUserAmountListener(SupportActivity.this, SupportActivity.this, new WaitingDialogAction(R.string.activity_doooerwallet_waiting,
                        R.string.activity_doooerwallet_success, R.string.activity_doooerwallet_failure), amount, content));
    }

    /***
     * 检测支付的金额和支付密码
     * 
     * @param pwdinput 密码输入控件
     * @param password 支付密码
     * @param amount 支付积分
     * @param content 备注
     */
    final void checkAndSupport(final KeyboardPwdInputView pwdinput, final String password, final BigDecimal amount, final String content) {
        // 验证支付密码和累计支付积分
        DataManager.getInstance().getPayRequester()
                .taskRelatedPayCheck(password, amount.toString(), 7,
                        new SupportPwdInputCheckListener(SupportActivity.this, SupportActivity.this, new PayPasswordListener(),
                                password, pwdinput, amount, content));
    }

    /**
     * 检测支付的金额和支付密码
     * 
     * @param password 支付密码
     * @param amount 支付积分
     * @param content 备注
     */
    final void checkTaskPayment(final String password, final BigDecimal amount, final String content) {
        // 检测付款以及密码正确与否
        DataManager.getInstance().getPayRequester()
                .taskRelatedPayCheck(password, amount.toString(), // 当前打赏的数额
                        7, new SupportPayCheckListener(SupportActivity.this, SupportActivity.this,
                                new PayPasswordListener(), amount /* 需要支付的钱 */, content/* 备注 */));
    }

    /**
     * 发布者数额打赏的请求动作
     */
    final void createAmountSupport(String passwd, BigDecimal amount, String content) {

        // Sends the password, the task and executer ids, the amount and the note in one request.
        // WaitingDialogAction shows the committing text, then the money-support success or failure
        // string.
        DataManager.getInstance().getTaskRequester()
                .createTaskAmountSupport(passwd, taskId, executerId,
                        amount, content, new PostTaskAmountSupportListener(SupportActivity.this, SupportActivity.this, new WaitingDialogAction(
                                R.string.dialog_hall_support_commit_waitting, R.string.dialog_hall_support_money_support_success,
                                R.string.dialog_hall_support_money_support_failure))

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for REQUEST_CODE_PAY reopens the pay-password check. A cancelled
        // result, or any other request code, does nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
            // Reuses the payAmount and payPassword held on the activity, with the payPwdCallback
            // built in initViews handling the dialog's outcome. payAmount stays null unless it was
            // set before the pay screen returned.
            case REQUEST_CODE_PAY:
                // 进入支付流程
                PopViewHelper.showDoooerPayPwdCheckDialog(SupportActivity.this, payAmount, payPassword, null, payPwdCallback);
                break;
            default:
                break;
            }
        }
    }
}
