/*
 * Shows a paged, pull-to-refresh list of supports for one task and executor, and lets the user add
 * a mental support or a money support. readIntent reads the ids and states; a task id that is
 * missing or not positive shows a toast and finishes the screen. The first load, pull-to-refresh
 * and reaching the last row all go through LoadPaging, which calls onLoading with the paging
 * bounds; onLoading sends the list request. The add button opens a support dialog, and the user's
 * choice comes back in onSupportAct. From there it either sends a mental support or starts the
 * wallet path, which begins with a balance check. The package-private final methods send the later
 * payment-check and money-support requests.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.data.reponse.impl.SilentListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.ui.adapter.PraiseListAdpter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ArrowView;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

public class PraiseListActivity extends BaseActivity implements View.OnClickListener,
		PopViewHelper.MentalSupportListener, LoadingLayout.OnLoadListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
		LoadPaging.Callback {
	public static final String INTENT_TASKID = "com.solrirel.doooer.ui.activity.SupportActivity.intent_taskid";
	public static final String INTENT_EXECUTERID = "com.solrirel.doooer.ui.activity.SupportActivity.intent_executerid";
	public static final String INTENT_END_TIME = "com.solrirel.doooer.ui.activity.SupportActivity.intent_end_time";
	public static final String INTENT_JUDGE_STATE = "com.solrirel.doooer.ui.activity.SupportActivity.intent_judge_state";
	public static final String INTENT_MONEY_SUPPORT_STATE = "com.solrirel.doooer.ui.activity.SupportActivity.intent_money_support_state";

	public static final String INTENT_SUPPORT_STATE = "com.solrirel.doooer.ui.activity.SupportActivity.intent_support_state";

	/**
	 * Title
	 */
	private ArrowView backView;
	private TextView addView;
	private LoadingLayout loadingLayout;

	/**
	 * Content
	 */
	private LoadPaging loadPaging;
	private PullToRefreshListView refreshListView;
	PraiseListAdpter adapter;
	/**
	 * Data
	 */
	private long taskId;
	private long executerId;
	private long endTime = 0l;
	private int judgeState = -1;
	private int moneySupportState = -1;

	/**
	 * A value of -1 marks a state the intent did not supply. judgeState 3 blocks adding support,
	 * and supportState picks the messages used in onSupportAct.
	 */
	int supportState = -1;

	PopViewHelper.InsufficientBalanceListener balanceListener;
	PopViewHelper.PersonalPayPwdCheckListener payPwdCheckListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		initViews();
	}

	private void readIntent() {
		Intent it = getIntent();
		taskId = it.getLongExtra(INTENT_TASKID, 0l);
		executerId = it.getLongExtra(INTENT_EXECUTERID, 0l);
		endTime = it.getLongExtra(INTENT_END_TIME, 0l);
		judgeState = it.getIntExtra(INTENT_JUDGE_STATE, -1);
		moneySupportState = it.getIntExtra(INTENT_MONEY_SUPPORT_STATE, -1);
		supportState = it.getIntExtra(INTENT_SUPPORT_STATE, -1);
		// finish() does not return from onCreate, so initViews still runs after the toast; the
		// activity closes afterwards.
		if (taskId <= 0) {
			ToastDuration.SHORT.toast(this, "error");
			finish();
		}
	}

	private void initViews() {
		setContentView(R.layout.activity_praise_list);
		// Title
		backView = (ArrowView) ViewFinder.findViewById(this, R.id.activity_praise_list_back);
		addView = (TextView) ViewFinder.findViewById(this, R.id.activity_praise_list_add);
		// Content
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_praiselist_loadinglayout);
		refreshListView = (PullToRefreshListView) ViewFinder.findViewById(this, R.id.activity_praiselist_prtlistview);

		adapter = new PraiseListAdpter(this);

		loadPaging = LoadPaging.getInstance(this);
		refreshListView.getRefreshableView().setAdapter(adapter);

		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnScrollListener(new ImageDisplayer.ScrollPauseListener(true, false));

		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();

		backView.setOnClickListener(this);
		addView.setOnClickListener(this);

		balanceListener = new PraiseListBalanceListener(this);

		payPwdCheckListener = new PraiseListPayPwdListener(this);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_praise_list_back:
			finish();
			break;
		case R.id.activity_praise_list_add:
			// Support is allowed only if an end time was given, it is still in the future, and
			// judgeState is not 3. For example, endTime 0 gives false whatever the state. The
			// check compares milliseconds, so the locale does not change the result.
			boolean beforeEnd;
			if (endTime != 0l) {
				Calendar endCal = Calendar.getInstance(Locale.CHINESE);
				endCal.setTimeInMillis(endTime);
				Calendar today = Calendar.getInstance(Locale.CHINESE);
				beforeEnd = today.before(endCal);
			} else {
				beforeEnd = false;
			}
			boolean isParticipated = judgeState != 3;
			boolean canSupport = beforeEnd && isParticipated;
			PopViewHelper.showMentalAndMonrySupportDialog(this, supportState, canSupport, this);
			break;
		default:
			break;
		}
	}



	@Override
	public void onLoad(LoadingLayout target) {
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
	public void onLoading(LoadPaging paging, int maxId, int minId, int page,
			LoadPaging.Options opts, Object obj) {
		// The order of the request arguments is minId, page, maxId, which differs from this
		// callback's parameter order. The boolean is true for every option except REFRESH.
		DataManager.getInstance().getTaskRequester()
				.getTaskSupportList(taskId, executerId, minId, page, maxId, (opts != LoadPaging.Options.REFRESH),
						new PraiseListLoadCallback(this, this, new ListLoadingListener(refreshListView, loadingLayout, opts), opts, paging));
	}


	@Override
	public void onSupportAct(Dialog dialog, int type, BigDecimal amount, String note) {
		// The dialog is closed before any branch runs. Type 0 only closes it, 1 sends a mental
		// support, 2 starts a wallet payment for amount and note, and any other value does
		// nothing.
		dialog.dismiss();
		switch (type) {
		case 0:
			dialog.dismiss();
			break;
		case 1:
			int msgRes, successRes, failRes;
			// supportState 1 selects the support messages, and any other value selects the
			// cancel-support messages; the waiting message is the same in both cases.
			if (supportState == 1) {
				successRes = R.string.dialog_hall_support_mental_support_success;
				failRes = R.string.dialog_hall_support_mental_support_failure;
			} else {
				successRes = R.string.dialog_hall_support_mental_cancel_support_success;
				failRes = R.string.dialog_hall_support_mental_cancel_support_failure;
			}
			msgRes = R.string.dialog_hall_support_commit_waitting;

			DataManager.getInstance().getTaskRequester()
					.createTaskSupport(taskId, executerId, new PraiseListMentalSupportCallback(PraiseListActivity.this,
							PraiseListActivity.this, new WaitingDialogAction(msgRes, successRes, failRes)));
			break;
		case 2:
			dialog.dismiss();
			payWithWallet(amount, note);
			break;
		default:
			break;
		}
	}

	private void payWithWallet(final BigDecimal amount, final String note) {
		// The user's wallet balance is fetched first; amount and note travel inside the callback
		// for the next step.
		DataManager.getInstance().getPayRequester()
				.getUserPayAmount(new PayBalanceCheckCallback(this, this,
						new WaitingDialogAction(R.string.activity_doooerwallet_waiting,
								R.string.activity_doooerwallet_success, R.string.activity_doooerwallet_failure),
						amount, note));
	}

	/**
	 * Sends the amount as a string from BigDecimal.toString() with the constant 7, and passes the
	 * password input view along to the callback.
	 */
	final void verifyPwdAndPay(KeyboardPwdInputView view, final String taskId, final BigDecimal amount, final String note) {
		DataManager.getInstance().getPayRequester()
				.taskRelatedPayCheck(taskId, amount.toString(), 7,
						new PayPwdVerifyCallback2(this, this, new SilentListener(), taskId, view, amount, note));
	}

	final void checkPayAmount(final String taskId, final BigDecimal amount, final String note) {
		DataManager.getInstance().getPayRequester().taskRelatedPayCheck(taskId, amount.toString(), 7,
				new PayOrderCallback(this, this, new SilentListener(), amount, note));
	}

	/**
	 * Passes both the taskId string argument and the taskId field of this activity, followed by
	 * executerId, amount and note.
	 */
	final void createAmountSupport(final String taskId, final BigDecimal amount, final String note) {
		DataManager.getInstance().getTaskRequester()
				.createTaskAmountSupport(taskId, this.taskId, executerId, amount, note,
						new SupportAddCallback(this, this,
								new WaitingDialogAction(R.string.dialog_hall_support_commit_waitting,
										R.string.dialog_hall_support_money_support_success,
										R.string.dialog_hall_support_money_support_failure)));
	}
}
