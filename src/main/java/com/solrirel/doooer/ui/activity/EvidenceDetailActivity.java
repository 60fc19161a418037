/*
 * Shows the evidence details of one task for one executer, one pager page per cycle or per
 * executer, and lets the user add evidence or comments, give mental or money support, appeal,
 * complain and share. parseIntent checks the ids and builds the shared EvidenceDetailState;
 * initViews then wires the views, the quick-return toolbar and the pager. The loading layout calls
 * onLoad, which requests the data. bindEvidenceDetail turns a loaded entity into pager pages and
 * picks the starting page. Page selection, page loads and toolbar actions keep reading and
 * updating the same state, so the ids sent in requests follow the visible page. The
 * package-visible methods are the steps the request callbacks are given this activity to call.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.model.constant.enums.SupportState;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.model.entity.TaskAppealDto;
import com.solrirel.doooer.ui.adapter.EvidenceDetailAdapter;
import com.solrirel.doooer.ui.fragment.EvidenceDetailFragment;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.SupportUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.MathUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.PagerSlidingTabStrip;
import com.braronia.ify.view.ScrollableHelper;
import com.braronia.ify.view.ScrollableLayout;
import com.braronia.ify.view.qrh.enums.QuickReturnViewType;
import com.braronia.ify.view.qrh.listeners.QuickReturnListViewOnScrollListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class EvidenceDetailActivity extends BaseActivity 
	implements ViewPager.OnPageChangeListener, View.OnClickListener, AbsListView.OnScrollListener
			, EvidenceDetailFragment.OnEvidenceDetailPageLoadListener
			, PopViewHelper.TaskMoreListener, PopViewHelper.MentalSupportListener, LoadingLayout.OnLoadListener
			, ScrollableHelper.ScrollableContainer, ScrollableLayout.OnScrollListener{

	/**
	 * Intent extra keys. The task id and executer id must both be positive or the screen closes.
	 * The two item extras default to -1, which means no page was asked for.
	 */
	public static final String EXTRA_TASK_ID = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.taskid";
	public static final String EXTRA_TASK_TITLE = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.task_title";
	public static final String EXTRA_TASK_DESC = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.task_desc";
	public static final String EXTRA_EXECUTER_ID = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.executerid";
	public static final String EXTRA_CURRENT_ITEM = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.current_item";
	public static final String EXTRA_CURRENT_TAB_ITEM = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.current_tab_item";
	
	/**
	 * Request codes that onActivityResult uses to tell results from the evidence screen and the
	 * comment screen apart.
	 */
	private final static int REQUEST_EVIDENCE_CREATE = 0xF01;
	private final static int REQUEST_COMMENT_CREATE = 0xF02;
	private final static int REQUEST_SPARE = 0xF03;

	private LinearLayout titleBack,toolbar, toolbarEvidence, toolbarComment, toolbarSupport;
	private ImageView moreButton;
	LoadingLayout loadingLayout;

	private ScrollableLayout scrollableLayout;
	private PagerSlidingTabStrip pagerStrip;
	private ViewPager viewPager;
	private LinearLayout pagerStripContainer;
	private EvidenceDetailAdapter adapter;

	/**
	 * Set in bindEvidenceDetail. Every check tests cycle mode first, so if both flags are true,
	 * cycle mode wins.
	 */
	private boolean inCycleMode = false;
	private boolean inExecuterMode = false;

	private com.braronia.ify.view.qrh.listeners.QuickReturnListViewOnScrollListener quickReturnListener;
	
	/**
	 * A value below 0 means no page has been chosen yet, and bindEvidenceDetail then picks a
	 * default. onPageSelected keeps it up to date afterwards.
	 */
	private int currentPosition = -1;
	private int initialTabItem = -1;

	// ids and detail of the page currently shown in the pager
	static class EvidenceDetailState {

		final long taskId;
		long executerId, cycleId;
		EvidenceDetailEntity detail;

		EvidenceDetailState(long taskId, long executerId) {
			this.taskId = taskId;
			this.executerId = executerId;
		}
	}

	EvidenceDetailState state;
	
	/**
	 * The more-menu and support callbacks are created in parseIntent; the complaint, appeal and
	 * share callbacks are created in initViews.
	 */
	PopViewHelper.InsufficientBalanceListener moreCallback;
	PopViewHelper.PersonalPayPwdCheckListener supportCallback;
	private PopViewHelper.TaskComplainListener complainCallback;
	private PopViewHelper.TaskAppealListener appealCallback;
	private PopViewHelper.TaskShareListener shareCallback;
	
	String taskTitle;
	String taskDesc;
	IWXAPI wxApi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		parseIntent();
		// A null state means parseIntent rejected the intent and already called finish. Returning
		// here skips inflating views and starting a load, since onLoad would dereference the null
		// state.
		if (state == null) {
			return;
		}
		initViews();
	}

	private void parseIntent() {
		Intent intent = getIntent();

		// if 0, means invalid intent
		long taskId = intent.getLongExtra(EXTRA_TASK_ID, 0);
		long executerId = intent.getLongExtra(EXTRA_EXECUTER_ID, 0);
		
		taskTitle = intent.getStringExtra(EXTRA_TASK_TITLE);
		taskDesc = intent.getStringExtra(EXTRA_TASK_DESC);
		currentPosition = intent.getIntExtra(EXTRA_CURRENT_ITEM, -1);
		initialTabItem = intent.getIntExtra(EXTRA_CURRENT_TAB_ITEM, -1);

		// Negative ids are rejected as well as 0. On rejection, state stays null, which onCreate
		// checks.
		if (taskId <= 0 || executerId <= 0) {
			ToastDuration.SHORT.toast(this, "error");
			finish();
		} else {
			state = new EvidenceDetailState(taskId, executerId);
			moreCallback = new MoreMenuCallbackImpl(this);
			supportCallback = new SupportCallbackImpl(this);
		}
	}

	private void initViews() {
		setContentView(R.layout.activity_evidencedetail2);

		titleBack = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_title_back);
		moreButton = (ImageView) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_more);
		toolbar = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_toolbar);
		toolbarEvidence = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_toolbar_evidence);
		toolbarComment = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_toolbar_comment);
		toolbarSupport = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_toolbar_support);
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_loadinglayout);

		scrollableLayout = (ScrollableLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_scrollableLayout);
		pagerStrip = (PagerSlidingTabStrip) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_pagerStrip);
		viewPager = (ViewPager) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_viewpager);
		pagerStripContainer = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail2_pagerStrip_container);

		// listview quick return
		com.braronia.ify.view.qrh.listeners.QuickReturnListViewOnScrollListener.Builder builder = new com.braronia.ify.view.qrh.listeners.QuickReturnListViewOnScrollListener.Builder(
				QuickReturnViewType.FOOTER);
		
		// The bottom toolbar is the quick-return footer. The scroll events forwarded in the two
		// AbsListView callbacks below drive it, and it snaps instead of resting half hidden.
		builder.footer(toolbar);
		builder.minFooterTranslation(DevUtils.getScreenTools(this).dip2px(40));
		builder.isSnappable(true);
		quickReturnListener = builder.build();
		
		// The adapter is given the requested tab before it is attached, so its pages can open on
		// that tab.
		adapter = new EvidenceDetailAdapter(this, getSupportFragmentManager());
		adapter.setOnEvidenceDetailPageLoadListener(this, initialTabItem);
		viewPager.setAdapter(adapter);
		pagerStrip.setViewPager(viewPager);
		
		pagerStrip.setOnPageChangeListener(this);

		scrollableLayout.setSurplusHeight(DevUtils.getScreenTools(this).dip2px(50));
		scrollableLayout.setOnScrollListener(this);
		// Registering this activity as the container makes the scrollable layout ask
		// getScrollableView for the list of whichever page is current.
		scrollableLayout.getHelper().setCurrentScrollableContainer(this);

		loadingLayout.setOnLoadListener(this);
		
		titleBack.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		toolbarEvidence.setOnClickListener(this);
		toolbarComment.setOnClickListener(this);
		toolbarSupport.setOnClickListener(this);

		// Put the layout into its loading state; onLoad, registered above, is the listener that
		// sends the request.
		loadingLayout.showLoading();
		
		complainCallback = new ComplainCallbackImpl(this);
		appealCallback = new AppealCallbackImpl(this);
		shareCallback = new ShareCallbackImpl(this);
	}

	/**
	 * Returns the current time in milliseconds after the text, for example "abc" followed by the
	 * millisecond digits. A null argument yields only the digits.
	 */
	String appendTimestamp(String targetString) {
		return targetString == null ? String.valueOf(System.currentTimeMillis())
				: new StringBuilder(targetString)
						.append(System.currentTimeMillis()).toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_evidencedetail2_title_back:
			finish();
			break;

		case R.id.activity_evidencedetail2_more:
			// The appeal entry is enabled when appealAble is 2 or an appeal record already exists.
			// With no detail loaded yet, it stays disabled.
			boolean enable = false;
			if(state.detail != null){
				int appealAble = state.detail.getAppealAble();
				TaskAppealDto dto = state.detail.getTaskAppealDto();
				if (appealAble == 2 || dto != null){
					enable = true;
				}
			}
			PopViewHelper.showTaskDetailMorePopwindow(this, enable, moreButton, this);
			break;

		case R.id.activity_evidencedetail2_toolbar_comment:
			jumpToCreateComment();
			break;

		case R.id.activity_evidencedetail2_toolbar_evidence:
			jumpToCreateEvidence();
			break;

		case R.id.activity_evidencedetail2_toolbar_support:
			showSupportDialog2();
			break;
		default:break;
		}
	}
	
	@Override
	public View getScrollableView() {
		// Only the current page's fragment list is returned, so header scrolling always follows
		// the visible page.
		int currentIndex = viewPager.getCurrentItem();
		EvidenceDetailFragment fragment = adapter.getFragment(currentIndex);
		return fragment.getScrollableView();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// An offset of 0 means the pager is resting exactly on a page and there is no neighbour to
		// prepare.
		if (positionOffsetPixels <= 0) {
			return;
		}
		EvidenceDetailFragment fragment;
		// position is the left of the two visible pages. With current item 2: dragging toward page
		// 1 reports position 1, which is below 2, so page 1 is taken. Dragging toward page 3
		// reports position 2, so page 3 is taken.
		if (position < viewPager.getCurrentItem()) {
			fragment = adapter.getFragment(position);
		} else {
			fragment = adapter.getFragment(position + 1);
		}
		
		// While the header is not stuck, the incoming page's list is reset to its first position
		// so it lines up with the expanded header.
		if(fragment != null  && ! scrollableLayout.isSticked()){
			fragment.recoverFirtPosition();
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;

		// The page index maps to a cycle id in cycle mode or to an executer id in executer mode.
		// Later requests then target the visible page.
		if (inCycleMode) {
			state.cycleId = adapter.getCycleId(position);
		} else if (inExecuterMode) {
			state.executerId = adapter.getExecuterId(position);
		}

		EvidenceDetailFragment fragment = adapter.getFragment(position);
		if (fragment != null
				&& fragment.addEvidenceIsOk()) {
			toolbarEvidence.setVisibility(View.VISIBLE);
		} else {
			toolbarEvidence.setVisibility(View.GONE);
		}

		if (fragment != null) {
			EvidenceDetailEntity detail = fragment
					.getEvidenceDetailEntity();
			// The stored detail is only replaced when the new page has already loaded one;
			// otherwise the previous page's detail stays.
			if (detail != null) {
				state.detail = detail;
			}
		}

	}

	@Override
	public void onScroll(int currentScroll, int maxScroll) {
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// List scroll events are passed on to the quick-return listener so the toolbar hides and
		// reappears with scrolling.
		quickReturnListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		quickReturnListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	void bindEvidenceDetail(EvidenceDetailEntity evidenceDetailEntity) {
		// A null entity leaves the screen unchanged.
		if (evidenceDetailEntity != null) {
			adapter.setEvidenceDetailEntity(evidenceDetailEntity);
			pagerStrip.notifyDataSetChanged();

			CycleInfo cycleInfo = evidenceDetailEntity.getCycleInfo();
			if (cycleInfo != null) {
				inCycleMode = true;
				
				// severalCycle is treated as 1-based: cycle 3 gives index 2, passed to
				// betweenValue with bounds 0 and the last page index. An explicit position from
				// the intent or an earlier selection takes priority.
				if(currentPosition < 0){
					currentPosition = MathUtils.betweenValue(cycleInfo.getSeveralCycle() -1, 0, adapter.getCount() - 1);
				}
				
				Long cycleId = cycleInfo.getCycleId();
				if(cycleId != null){
					state.cycleId = cycleId;
				}
				
			} else {
				inCycleMode = false;
				
				ArrayList<Executer> executers = evidenceDetailEntity.getEids();
				if(executers != null && executers.size() > 0){
					inExecuterMode = true;
					if(currentPosition < 0){
						currentPosition = 0;
					}
					// A single executer, or none at all, leaves nothing to switch between, so the
					// tab strip is hidden.
					if(executers.size() == 1){
						pagerStripContainer.setVisibility(View.GONE);
					}
					
				}else {
					inExecuterMode = false;
					pagerStripContainer.setVisibility(View.GONE);
				}
			}

			// ViewPager limits the item to the adapter's range. Reading getCurrentItem back gives
			// the index that was actually applied.
			viewPager.setCurrentItem(currentPosition);
			
			final int currentIndex = viewPager.getCurrentItem();
			EvidenceDetailFragment fragment = adapter
					.getFragment(currentIndex);
			if (fragment != null && fragment.addEvidenceIsOk()) {
				toolbarEvidence.setVisibility(View.VISIBLE);
			} else {
				toolbarEvidence.setVisibility(View.GONE);
			}
			
			// The adapter's id for the shown page overrides the cycle id taken from cycleInfo
			// above.
			if (inCycleMode) {
				state.cycleId = adapter.getCycleId(currentIndex);
			} else if (inExecuterMode) {
				state.executerId = adapter.getExecuterId(currentIndex);
			}

			// Saved last, so the more menu, support dialog and appeal read the freshly bound
			// entity.
			state.detail = evidenceDetailEntity;
		}
	}

	@Override
	public void onSupportAct(Dialog dialog, int type, BigDecimal donateAmount, String payPassword) {

		// type 1 toggles mental support, type 2 starts a money donation, and type 0 only closes
		// the dialog.
		dialog.dismiss();

		// The detail comes from the current page's fragment, not from state. When that page has
		// nothing loaded, nothing is sent.
		EvidenceDetailEntity detail = getCurrentDetail();

		if (detail == null) {
			return;
		}

		switch (type) {
		case 1:

			int failureResId;
			int successResId;

			// The same request both adds and removes mental support. The support state only picks
			// which pair of success and failure messages is shown.
			if (detail.getSimpleSupportState() == SupportState.UnSupport
					.value()) {
				failureResId = R.string.dialog_hall_support_mental_support_failure;
				successResId = R.string.dialog_hall_support_mental_support_success;
			} else {
				failureResId = R.string.dialog_hall_support_mental_cancel_support_failure;
				successResId = R.string.dialog_hall_support_mental_cancel_support_success;
			}

			DataManager.getInstance()
					.getTaskRequester()
					.createTaskSupport(
							detail.getTaskId(),
							detail.getExecutersId(),
							detail.getCycleInfo() == null || detail.getCycleInfo().getCycleId() == null ? 0 : detail
									.getCycleInfo().getCycleId(),
							new SupportRequestCallback(
									this,
									this,
									new WaitingDialogAction(
											R.string.dialog_hall_support_commit_waitting,
											successResId, failureResId)));

			break;
		case 2:
			requestPayAmount(donateAmount, payPassword, detail);
			break;
		case 0:
			dialog.dismiss();
			break;
		}
	}

	private void requestPayAmount(BigDecimal donateAmount, String payPassword,
			EvidenceDetailEntity detail) {
		DataManager
				.getInstance()
				.getPayRequester()
				.getUserPayAmount(
						new CheckBalanceCallback(this, this,
								new WaitingDialogAction(
										R.string.activity_doooerwallet_waiting,
										R.string.activity_doooerwallet_success,
										R.string.activity_doooerwallet_failure),
								donateAmount, payPassword, detail));
	}

	final void verifyTaskPayWithInput(KeyboardPwdInputView inputView, String payPassword,
			BigDecimal donateAmount, String transNo, EvidenceDetailEntity detail) {
		DataManager
				.getInstance()
				.getPayRequester()
				.taskRelatedPayCheck(
						payPassword,
						donateAmount.toString(),
						7,
						new PayPwdVerifyCallback(this, this,
								new PayPasswordListener(), payPassword, inputView,
								detail, donateAmount, transNo));
	}

	void verifyTaskPay(String payPassword, BigDecimal donateAmount,
			String transNo, EvidenceDetailEntity detail) {
		DataManager
				.getInstance()
				.getPayRequester()
				.taskRelatedPayCheck(
						payPassword,
						donateAmount.toString(),
						7,
						new TaskPayCallback(this, this,
								new PayPasswordListener(), detail, donateAmount,
								transNo));
	}

	void submitAmountSupport(String transNo,
			EvidenceDetailEntity detail, BigDecimal donateAmount,
			String thirdTransNo) {

		DataManager
				.getInstance()
				.getTaskRequester()
				.createTaskAmountSupport(
						transNo,
						detail.getTaskId(),
						detail.getExecutersId(),
						detail.getCycleInfo() == null || detail.getCycleInfo().getCycleId() == null ? 0 : detail
								.getCycleInfo().getCycleId(), donateAmount,
						thirdTransNo,
						new EvidenceRefreshCallback(
								this,
								this,
								new WaitingDialogAction(
										R.string.dialog_hall_support_commit_waitting,
										R.string.dialog_hall_support_money_support_success,
										R.string.dialog_hall_support_money_support_failure)));
	}

	@Override
	public void onLoad(LoadingLayout layout) {// init request...
		// The first load always uses the ids from the intent, before any page change could alter
		// state.
		DataManager
				.getInstance()
				.getTaskRequester()
				.getTaskEvidenceDescrip(
						state.taskId,
						state.executerId,
						false,
						new EvidenceDescripCallback(this, this,
								new LoadingLayoutListener(layout)));
	}

	private void jumpToCreateEvidence() {
		int currentIndex = viewPager.getCurrentItem();

		EvidenceDetailFragment fragment = adapter
				.getFragment(currentIndex);

		// Adding evidence is allowed only when the visible page permits it; otherwise an
		// unauthorized toast is shown.
		if (fragment != null && fragment.addEvidenceIsOk()) {

			// In executer mode the stored detail is taken from the visible page, which may be null
			// if that page has not loaded.
			if (inExecuterMode) {
				EvidenceDetailEntity detail = fragment
						.getEvidenceDetailEntity();
				state.detail = detail;
			}

			ActivityJumper
					.newJumper()
					.setAheadInAnimation(R.anim.slide_in_style1)
					.setAheadOutAnimation(R.anim.alpha_out_style1)
					.setBackInAnimation(R.anim.alpha_in_style1)
					.setBackOutAnimation(R.anim.slide_out_style1)
					.putLong(
							"com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_TASKID",
							state.taskId)
					.putLong(
							"com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_EXECUTERID",
							state.executerId)
					.putLong(
							"com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_CYCLEID",
							state.cycleId)
					.jumpForResult(this, EvidenceCreateActivity.class,
							REQUEST_EVIDENCE_CREATE);
		} else {
			ToastDuration.SHORT.toast(this, ResLoader.loadString(this,R.string.activity_evidencedetail_unauthorized));
		}
	}

	private void jumpToCreateComment() {

		// A positive cycle id opens the cycle-scoped comment screen; 0 comments on the executer as
		// a whole.
		if (state.cycleId > 0) {
			CommentCreateActivity.commentExecuterInCycle(this, state.taskId,
					state.executerId, state.cycleId, REQUEST_COMMENT_CREATE);
		} else {
			CommentCreateActivity.commentExecuter(this, state.taskId,
					state.executerId, REQUEST_COMMENT_CREATE);
		}
	}

	private void showSupportDialog2() {

		EvidenceDetailFragment fragment;

		// Uses currentPosition, kept by onPageSelected and bindEvidenceDetail, rather than asking
		// the pager.
		fragment = adapter.getFragment(currentPosition);

		if (fragment != null) {
			// find the EvidenceDetail
			if (inExecuterMode) {
				EvidenceDetailEntity detail = fragment
						.getEvidenceDetailEntity();
				state.detail = detail;
			}
		}

		if (state.detail == null) {
			return;
		}
		// A null support state is passed as 1. SupportUtils decides from the detail whether
		// support may be given.
		PopViewHelper.showMentalAndMonrySupportDialog(this,state.detail.getSimpleSupportState() != null?state.detail.getSimpleSupportState():1,SupportUtils.isSupportable(state.detail),this);
	}

	private void handleEvidenceResult(EvidenceEntity result) {
		// RESULT_OK tells the caller that data changed. The new item is added to the visible page
		// only, so other pages do not show it until they reload.
		if (result != null) {
			setResult(RESULT_OK);

			int currentPosition = viewPager.getCurrentItem();
			EvidenceDetailFragment fragment = adapter
					.getFragment(currentPosition);
			fragment.addEvidenceEntity(result);
		}
	}

	private void handleCommentResult(CommentEntity result) {
		if (result != null) {
			setResult(RESULT_OK);

			int currentPosition = viewPager.getCurrentItem();
			EvidenceDetailFragment fragment = adapter
					.getFragment(currentPosition);
			fragment.addCommentEntity(result);
		}
	}

	void handleSupportResult(SupportEntity result) {
		if (result != null) {
			setResult(RESULT_OK);

			int currentPosition = viewPager.getCurrentItem();
			EvidenceDetailFragment fragment = adapter
					.getFragment(currentPosition);
			fragment.addSupportEntity(result);
		}
	}

	/**
	 * Mirror of handleSupportResult: marks the result as changed and removes the entity from the
	 * visible page.
	 */
	final void removeSupportResult(SupportEntity result) {
		if (result != null) {
			setResult(RESULT_OK);

			int currentPosition = viewPager.getCurrentItem();
			EvidenceDetailFragment fragment = adapter
					.getFragment(currentPosition);
			fragment.removeSupportEntity(result);
		}
	}

	/**
	 * Returns null when no fragment exists at the pager's current index, and also when that
	 * fragment has not loaded its detail.
	 */
	private EvidenceDetailEntity getCurrentDetail() {

		EvidenceDetailFragment fragment;
		int currentIndex = viewPager.getCurrentItem();
		fragment = adapter.getFragment(currentIndex);
		if (fragment != null) {
			return fragment.getEvidenceDetailEntity();
		} else {
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A null intent returns before the super call, so the superclass never sees such results.
		// resultCode is not checked; the typed extra decides.
		if (data == null) {
			return;
		}

		switch (requestCode) {
		case REQUEST_EVIDENCE_CREATE:
			Serializable serializable = data
					.getSerializableExtra("com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_RESULT");
			// Results of any other type are ignored, so the screen is left unchanged.
			if (serializable != null && serializable instanceof EvidenceEntity) {
				handleEvidenceResult((EvidenceEntity) serializable);
				setResult(RESULT_OK);
			}

			break;
		case REQUEST_COMMENT_CREATE:
			Serializable serializable2 = data
					.getSerializableExtra("com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_result");
			if (serializable2 != null && serializable2 instanceof CommentEntity) {
				handleCommentResult((CommentEntity) serializable2);
				setResult(RESULT_OK);
			}
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onEvidenceDetailPageLoaded() {
		int currentIndex = viewPager.getCurrentItem();
		EvidenceDetailFragment fragment = adapter
				.getFragment(currentIndex);
		if (fragment != null && fragment.addEvidenceIsOk()) {
			toolbarEvidence.setVisibility(View.VISIBLE);
		} else {
			toolbarEvidence.setVisibility(View.GONE);
		}

		if (inCycleMode) {
			state.cycleId = adapter.getCycleId(currentIndex);
		} else if (inExecuterMode) {
			state.executerId = adapter.getExecuterId(currentIndex);
		}

		if (fragment != null) {
			EvidenceDetailEntity detail = fragment.getEvidenceDetailEntity();
			if (detail != null) {
				state.detail = detail;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onComplain() {
		PopViewHelper.showTaskDetailComplainDialog(this, complainCallback);
	}

	@Override
	public void onAppeal() {
		// Without a loaded detail there is nothing to appeal against.
		if(state.detail == null ){
			return ;
		}
		TaskAppealDto taskAppealDto = state.detail.getTaskAppealDto();

		// An existing appeal opens its status screen with the whole detail; otherwise the dialog
		// for filing a new appeal opens.
		if(taskAppealDto != null ){
			ActivityJumper.newJumper()
						.setAheadInAnimation(R.anim.activity_push_in_right)
						.setAheadOutAnimation(R.anim.activity_alpha_out)
						.setBackInAnimation(R.anim.activity_alpha_in)
						.setBackOutAnimation(R.anim.activity_push_out_right)
						.putSerializable("TaskAppealStatusActivity_evidence_detail_data", state.detail)
						.jump(this, TaskAppealStatusActivity.class);
		}else{
			PopViewHelper.showTaskDetailAppealDialog(this, appealCallback);
		}
	}

	@Override
	public void onShare() {
		PopViewHelper.showTaskDetailSharePopwindow(this, getWindow().getDecorView(), shareCallback);
	}

	/**
	 * The support result id is 0 when the detail or its id is missing. The cycle id is sent only
	 * in cycle mode, so the other modes send 0.
	 */
	void submitAppeal(String appealType, String appealContent) {
		long supportId = 0;
		long cycleId = 0;
	
		if (inCycleMode) {
			EvidenceDetailEntity detail = state.detail;
			if (detail != null) {
				Integer sid = detail.getTaskSupResultId();
				supportId = sid == null ? 0 : sid.intValue();
				CycleInfo cycle = state.detail.getCycleInfo();
				if(cycle!=null){
					Long cid = cycle.getCycleId();
					cycleId = cid == null ? 0 : cid.longValue();
				}
			}
		}else {
			if(state.detail != null){
				Integer sid = state.detail.getTaskSupResultId();
				supportId = sid == null ? 0 : sid.intValue();
			}
		}
		
		// The waiting, success and failure texts are passed literally, in the same order as the
		// resource ids used elsewhere.
		DataManager.getInstance().getTaskRequester().
				appealTask(state.taskId, state.executerId, supportId, cycleId, 
						appealType, appealContent, 
						new AppealRequestCallback(this,this,new WaitingDialogAction("申诉中...", "已提交申诉", "申诉失败")));
	}

	/**
	 * The cycle id comes straight from state, which is 0 when no cycle applies.
	 */
	void submitComplaint(final int complainType,final String complainContent) {
		
		DataManager.getInstance().getTaskRequester().
				complainTask(state.taskId, state.executerId, state.cycleId, 1, state.taskId, complainType, complainContent,
						new ComplaintRequestCallback(this,this,new WaitingDialogAction("请稍等...", "投诉成功", "投诉失败")));
	}
}
