/*
 * Builds the form for creating a task: it finds the views of one layout and writes what the user
 * enters into the task entity returned by getTaskEntity. onCreateRootView runs the init helpers,
 * sets defaults on the entity, and then hides or shows sections by the entity's category and by
 * its type divided by 1000. After that, toggles, text watchers, seek bars and picker results keep
 * the money fields (executerCount, onceAmount, taskAmount, totalAmount) and their labels in step.
 * validateAndFillTask reads those fields and views in a fixed order, copies them onto the entity,
 * and returns false at the first failing check, sometimes after opening the recharge screen.
 * Picker and recharge screens report back through onActivityResult, which updates the entity and
 * refreshes the matching labels and avatar rows.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.model.entity.TaskRule;
import com.solrirel.doooer.model.picker.PickedItem;
import com.solrirel.doooer.ui.activity.DoooerWalletRechargeActivity;
import com.solrirel.doooer.ui.activity.PicturePickActivity;
import com.solrirel.doooer.ui.activity.WebActivity;
import com.solrirel.doooer.ui.adapter.TaskCreateAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.ExtHorizontalScrollView;
import com.solrirel.doooer.ui.widget.TaskCycleSelectView;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.MaxGridView;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.ToggleButton;
import com.braronia.ify.view.ToggleButton.OnToggleChanged;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own listener for plain clicks, for the photo grid's item clicks and for
 * every ToggleButton it wires. The onClick and onToggle switches therefore dispatch on the view
 * id, and a view whose id is not listed there falls through to the default case and does nothing.
 */
public class CommonTaskCreateFragment1 extends TaskCreateAbstractFragment implements OnClickListener,
		AdapterView.OnItemClickListener, OnToggleChanged {

    /**
     * Request code passed to jumpForResult when validation finds the balance too low.
     * onActivityResult matches it and reloads the balance, so a second validation sees the new
     * amount.
     */
    public static final int RECHARGE_REQUEST_CODE = 120;
	/**
	 * Rate of the fee added to every total that updateTotalMoney computes. With 100 portions at 10
	 * each, the fee is 1000 × 0.05 = 50.
	 */
	public static final double PLATFORM_FEE_RATE = 0.05;    //服务费
	/**
	 * Rate of the optional extra-function fee that updateTotalMoney adds unless the supervisors
	 * are designated and the extra conditions are not selected. On a base of 1000 this is 10.
	 */
	public static final double EXTRA_FEE_RATE = 0.01;   //会员费

	private EditText titleEdit, amountEdit;
	private EditText contentEdit;
	private MaxGridView photoGrid;

	private LinearLayout startTimeLayout;
	LinearLayout stopTimeLayout;
    private LinearLayout executerLayout, observerLayout, amountLayout;
	private View intervalLine, executerLine, businessExecutorLine, amountLine, exeTimePerPortionLine, scoreSupervisorContainerLine;
	private View supervisorNewFunctionLine, taskMoneyLine;

	/**
	 * Holds the inflated rule rows in the same order as ruleViews. Every add or delete must touch
	 * both so that the renumbered titles match what validateAndFillTask reads.
	 */
	LinearLayout ruleContainer;
	private LinearLayout addRuleLayout;
	/**
	 * Ordered list of the rule rows now on screen. The delete handlers renumber titles from this
	 * list, and validateAndFillTask turns the non-empty rows into TaskRule objects in this order.
	 */
	ArrayList<View> ruleViews = new ArrayList<View>();

	private LinearLayout limitPerDayLayout, supervisorContainer, newFunctionContainer, scoreSupervisorContainer;
	private LinearLayout executerContainer, exeTimePerPortionLayout, extraConditionLayout;
	private LinearLayout selectedSupervisorLayout;
	private LinearLayout reviewDesignatedContainer, reviewSupervisorsPerTaskLayout;
	private LinearLayout reviewRandomContainer;
	private LinearLayout receiveLimitPerDayLayout, receiveLimitTotalLayout;
	private LinearLayout supervisorNewFunctionLayout, paymentFunctionOne, paymentFunctionTwo, paymentFunctionThree, taskMoneyLayout;
    private LinearLayout executerScoreContainer, selectedExecutorsLayout, publicReceiveLayout, scoreExeTimePerPortionLayout;

	ExtHorizontalScrollView selectedSupervisorScroll, selectedSupervisorsScroll, selectedExecutorsScroll;
	private EditText limitPerDayEdit;
	private TextView addPaymentFunctionText, paymentMoneyPromptText;
	private CheckBox serviceTermsCheckBox;
	private TextView serviceTermsText;

	private ToggleButton authorityToggle, witnessToggle, scoreExecuterDesignatedToggle;
	private  ToggleButton  supervisorDesignatedToggle, repeatableToggle, taskReviewToggle;
    private ToggleButton executerSwitchToggle;

	private TextView startTimeText, stopTimeText, executerNumberText, observerNumberText;
    TextView executerDesignatedStateText, publicReceiveNumText, scoreSupervisorDesignatedStateText;
	private TextView authorityText, witnessText, scoreTotalMoneyText;
    private TextView scoreTotalMoneyPrompt;
    TextView supervisorDesignatedStateText, defaultSupervisorsPerPortionText, reviewSupervisorsNumText;
    TextView randomSupervisorsNumText, receiveLimitPerDayText;
    private TextView taskReviewStateText, taskReviewPromptText;
    private TextView repeatableStateText, supervisorUpperLimitText;
	EditText onceAmountEdit, totalPortionEdit;
	private TextView totalMoneyText;
	private EditText extTimePerPortionEdit;
    private EditText scoreOnceAmountEdit, scoreExeTimePerPortionEdit;
	private ImageView addObserverImage, addExecutorImage, addSupervisorImage;
	private TextView addFunctionOkText, addFunctionCancelText;
	SeekBar reviewSupervisorsSeekBar;
	private SeekBar publicReceiveSeekBar, randomSupervisorsSeekBar;

	private ImageView authorityImage, evidenceSourceImage;
	private EditText receiveLimitTotalEdit;

	private TaskCreateAdapter taskCreateAdapter;

	private TaskCycleSelectView cycleSelectView;
	private TaskCycleSelectView.OnTaskStartTimeRefreshListener startTimeRefreshListener;
	private TaskCycleSelectView.OnTaskEndTimeRefreshListener endTimeRefreshListener;

	/**
	 * Start time of the task in milliseconds, written to the entity at the start of the time
	 * checks in validateAndFillTask. It starts as now plus 20 minutes and changes when a start
	 * time is picked, except in the cycle-interval branch. A value of 0 or less makes
	 * refreshStartTimeText show an empty label.
	 */
	long startTimeMillis = 0;
    /**
     * Mirrors the supervisor-designated toggle. updateTotalMoney reads it to decide whether the
     * extra fee applies, and validateAndFillTask reads it to choose supervisor type 2 (designated)
     * or 1 (random invite) for type-4 tasks.
     */
    boolean supervisorDesignated = false;
	/**
	 * extraConditionAgreed records that the user pressed the agree button of the extra function.
	 * extraConditionSelected is what the fee calculation actually reads. Turning the supervisor
	 * toggle off clears the selected flag but keeps the agreed flag, and turning it back on copies
	 * agreed into selected. reviewToggleOn mirrors the review toggle and decides which judge count
	 * validateAndFillTask stores.
	 */
	private boolean extraConditionAgreed = false, extraConditionSelected = false, reviewToggleOn = false;
	/**
	 * Judge count per task stored when review is on and supervisors are designated. This class
	 * only initialises it to 1 and reads it.
	 */
	int judgeNumberPerTask = 1;
	/**
	 * Count written with setRandomInviteCount when a type-4 task uses randomly invited
	 * supervisors. This class only initialises it to 3 and reads it.
	 */
	int randomInviteCount = 3;
	private boolean repeatable = false;
	/**
	 * Choices "1" to "5" for the per-day receive limit popup. They are filled in
	 * initPromotionViews, and onClick maps receiveLimitPerDay onto an index of this list.
	 */
	ArrayList<String> limitOptions = new ArrayList<String>();
	private OptionsPopupWindow.OnOptionsSelectListener savePathListener ;
	/**
	 * Per-day receive limit for repeatable type-4 tasks, starting at 1. onClick preselects entry
	 * receiveLimitPerDay − 1 in the popup, so a value of 3 opens with "3" selected.
	 */
	int receiveLimitPerDay = 1;
	/**
	 * Fee-inclusive total from the last successful updateTotalMoney, or null if none has
	 * succeeded. validateAndFillTask calls doubleValue on it for type-4 tasks and stores it as the
	 * task amount.
	 */
	private BigDecimal totalAmount = null;
	/**
	 * Number of executors used by the non-type-4 chest path. It comes from the public-receive seek
	 * bar when executors are not designated, and from the picked list otherwise. It multiplies
	 * onceAmount in updateScoreInTotalMoney, and zero makes validation fail with a toast.
	 */
	int executerCount = 0;
	/**
	 * Per-executor amount for the non-type-4 chest path. It stays null until assigned, and while
	 * it is null updateScoreInTotalMoney shows "0" and validation shakes the amount field.
	 */
	BigDecimal onceAmount = null;
	/**
	 * onceAmount × executerCount as last computed by updateScoreInTotalMoney. Validation requires
	 * it to be non-null and above zero before using it as the task amount.
	 */
	private BigDecimal taskAmount = null;

	/**
	 * Account balance compared with the task amount in validateAndFillTask. A null value counts as
	 * too low, which can send the user to recharge.
	 */
	protected BigDecimal userBalance;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The root is inflated without a parent, and every view field is bound before any of them is
	 * used. The init helpers must run first because the category branch below touches views that
	 * only they find, such as scoreSupervisorContainerLine, executerSwitchToggle and
	 * reviewSupervisorsSeekBar.
	 */
	@Override
	protected View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commontaskcreate1,
				null);

		titleEdit = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_et_title);
        amountLayout = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_et_amount_llt);
        amountEdit = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_et_amount);
        amountLine = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_et_amount_line);
		contentEdit = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_et_content);
		photoGrid = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_gridview);

		startTimeLayout = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_starttime);
		stopTimeLayout = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_stoptime);
		executerLayout = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_executer);
		observerLayout = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_observer);
		authorityToggle = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_arlt_toggle);
        startTimeText = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_starttime_start);
		stopTimeText = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_stoptime_stop);
		witnessText = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_witness_text);
		witnessToggle = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_witness_toggle);
		executerNumberText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_layout_executer_number);
		observerNumberText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_layout_observer_number);
		authorityText = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_auth_text);
		authorityImage = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_authority_iv);
		serviceTermsText = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_dooer_service_terms);
		// The terms label is loaded from a string resource and parsed as HTML, so markup in that
		// resource is rendered as styled text. The click on this label is handled in onClick.
		String serviceText0 = ResLoader.loadString(getActivity(), R.string.activity_task_create_doooer_service_terms);
		serviceTermsText.setText(Html.fromHtml(serviceText0));
        evidenceSourceImage = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_evidence_source_iv);

		intervalLine = ViewFinder.findViewById(view, R.id.activity_task_create_interval_and_repetition_line);
		executerLine = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_layout_executer_line);
		businessExecutorLine = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_business_promotion_executor_line);

		serviceTermsText.setOnClickListener(this);
        serviceTermsCheckBox = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_dooer_service_terms_cbx);
		//任务规则的规则框
		initRuleViews(view);

		// Binds the cycle view and attaches the start and end refresh listeners. It must run
		// before the defaults below, which call cycleSelectView.setStartTime.
		initCycleSelectView(view);

		// 初始化商业推广相关的View
		initPromotionViews(view);

		// 初始化执行者、监督者及任务金额相关的View
		initScoreInViews(view);

		// Entity defaults applied before the category branch, which may override them. Receive
		// limit 1 means executors are designated and 0 means public receiving. The judge count
		// starts at 0. Cycleable 1 is the non-cycle value that validateAndFillTask also writes for
		// ordinary tasks.
		getTaskEntity().setReceiveLimit(1);
		getTaskEntity().setEveryTaskJudgeNumber(0);
		getTaskEntity().setCycleable(1);

		// Category 1 (chest task) hides the single-amount field and the observer row. Category 2
		// (reward task) hides the chest-only sections. Any other value leaves the layout as
		// inflated.
		Integer integer = getTaskEntity().getCategory();
		if (integer == 1) { // 宝箱任务
            amountLine.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            observerLayout.setVisibility(View.GONE);
			cycleSelectView.setVisibility(View.GONE);
			executerLine.setVisibility(View.GONE);

			// Integer division groups type codes by thousands, so any type from 4000 to 4999 gives
			// 4 and selects the crowdsourcing layout. For example, 4001 / 1000 = 4.
			int i = getTaskEntity().getType() / 1000;
			if (i == 4){ //开启E众包
				getTaskEntity().setReceiveLimit(0);
				// For type 4 the task is forced to public receiving, with executor witness and
				// public authority, and the executor and authority controls are made
				// non-clickable. The review seek bar gets a maximum of 3, matching the
				// random-invite layout that is shown here instead of the designated one.
				supervisorUpperLimit = 20;
				getTaskEntity().setWitness(1);
				intervalLine.setVisibility(View.GONE);
                witnessToggle.setVisibility(View.INVISIBLE);
                witnessText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_easw));
				evidenceSourceImage.setBackgroundResource(R.drawable.ic_task_evidence_from_executor);

				executerLayout.setVisibility(View.GONE);
				executerLine.setVisibility(View.GONE);
				scoreSupervisorContainerLine.setVisibility(View.GONE);
				executerSwitchToggle.setClickable(false);
				authorityToggle.setToggleOn();
				authorityToggle.setClickable(false);
				getTaskEntity().setIsopenup(0);
				// With a maximum of 3 the seek bar offers four positions, 0 to 3. The same maximum
				// is restored when the supervisor-designated toggle is switched off.
				reviewSupervisorsSeekBar.setMax(3);
				reviewDesignatedContainer.setVisibility(View.GONE);
				reviewRandomContainer.setVisibility(View.VISIBLE);

				executerScoreContainer.setVisibility(View.GONE);
				selectedExecutorsLayout.setVisibility(View.GONE);
				taskMoneyLayout.setVisibility(View.GONE);
				scoreSupervisorContainer.setVisibility(View.GONE);
				taskMoneyLine.setVisibility(View.GONE);
			}else {
				// Every other chest type hides the promotion sections and keeps the score-in
				// executor and supervisor containers. The witness is set to 2 and then to 1 a few
				// steps later, so it ends as 1, and the witness toggle is hidden with the
				// executor-witness text shown.
				executerCount2 = 20;
				supervisorUpperLimit = 20;
				randomSupervisorEnabled = false;

				getTaskEntity().setWitness(2);
				supervisorContainer.setVisibility(View.GONE);
				exeTimePerPortionLayout.setVisibility(View.GONE);
				exeTimePerPortionLine.setVisibility(View.GONE);

				executerLayout.setVisibility(View.GONE);
				executerContainer.setVisibility(View.GONE);
				businessExecutorLine.setVisibility(View.GONE);
				limitPerDayLayout.setVisibility(View.GONE);
				getTaskEntity().setWitness(1);
				intervalLine.setVisibility(View.GONE);
                witnessToggle.setVisibility(View.INVISIBLE);
                witnessText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_easw));

			}
		} else if (integer == 2) {  // 悬赏任务
			getTaskEntity().setWitness(2);
			executerContainer.setVisibility(View.GONE);
			limitPerDayLayout.setVisibility(View.GONE);
			limitPerDayLayout.setVisibility(View.GONE);
			exeTimePerPortionLine.setVisibility(View.GONE);
			exeTimePerPortionLayout.setVisibility(View.GONE);
			supervisorContainer.setVisibility(View.GONE);
			selectedSupervisorScroll.setVisibility(View.GONE);
			businessExecutorLine.setVisibility(View.GONE);
			executerScoreContainer.setVisibility(View.GONE);
            selectedExecutorsLayout.setVisibility(View.GONE);
            taskMoneyLayout.setVisibility(View.GONE);
            scoreSupervisorContainer.setVisibility(View.GONE);
            taskMoneyLine.setVisibility(View.GONE);
            scoreSupervisorContainerLine.setVisibility(View.GONE);
		}

		// Listeners are attached after the category branch, so hidden views still receive
		// listeners but cannot be clicked while gone.
		startTimeLayout.setOnClickListener(this);
		stopTimeLayout.setOnClickListener(this);
		executerLayout.setOnClickListener(this);
		observerLayout.setOnClickListener(this);
		photoGrid.setOnItemClickListener(this);
		witnessToggle.setOnToggleChanged(this);
		authorityToggle.setOnToggleChanged(this);
		// Authority is forced to public (isopenup 0) after the listener is set.
		// refreshAuthorityView below then draws the label and icon from the entity value, not from
		// the toggle's own state.
		authorityToggle.setToggleOn();
		getTaskEntity().setIsopenup(0);

		taskCreateAdapter = new TaskCreateAdapter(getActivity());
		photoGrid.setAdapter(taskCreateAdapter);
		// The default start time is now plus 20 minutes. That leaves room for the rule in
		// validateAndFillTask that the start must be at least 5 minutes after validation time. The
		// calendar uses the Chinese locale, and that choice does not change the millisecond
		// arithmetic.
		Calendar ins = Calendar.getInstance(Locale.CHINESE);
		ins.setTimeInMillis(Clock.currentTime());
        ins.add(Calendar.MINUTE, 20);

        startTime = ins.getTimeInMillis();
        getTaskEntity().setStartime(startTime);
        startTimeMillis = startTime;
		// An end time of 0 means none has been picked. refreshStopTimeText shows an empty label
		// for it, and checkCompletionDays then gets a negative day span.
		getTaskEntity().setEndtime(0L);
        cycleSelectView.setStartTime(startTime);

		// Each refresh reads the entity state just set, so these calls must come after the
		// defaults and the category branch.
		refreshStartTimeText();
		refreshStopTimeText();
		refreshPhotoList();
		refreshWitnessView();
		refreshAuthorityView();
		refreshExecuterCount();
		refreshSupervisorCount();
		return view;
	}

    /**
     * The start and end listeners let the cycle view push recalculated times back to this
     * fragment. Their classes take this fragment as their only argument.
     */
    private void initCycleSelectView(View view) {
        cycleSelectView = ViewFinder.findViewById(view,
                R.id.fragment_commontaskcreate_task_cycle_select_view);
        startTimeRefreshListener = new StartTimeRefreshListener(this);
        endTimeRefreshListener = new EndTimeRefreshListener(this);
        cycleSelectView.setOnTaskStartTimeRefreshListener(startTimeRefreshListener);
        cycleSelectView.setOnTaskEndTimeRefreshListener(endTimeRefreshListener);
    }

	/**
	 * Adds the preset rule rows chosen by the entity type, each with a delete button. Types
	 * without a case get one empty row. A null type adds no rows, but the add-rule button is still
	 * wired at the end.
	 */
	private void initRuleViews(View view) {
		ruleContainer = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_task_rule_container);
		addRuleLayout = ViewFinder.findViewById(view, R.id.fragment_commontaskcreate_add_rule);
		final View ruleView;
		TextView desc_title;
		ImageView delete;
		EditText desc_edt;

		// Each case inflates the same row layout, appends it to both ruleContainer and ruleViews,
		// fills the edit text with a preset sentence, and titles the row with the list size. Two
		// rows added in turn therefore get "规则1" and "规则2".
		Integer integer = getTaskEntity().getType();
		if(integer != null) {
			switch (integer) {
				// Type 2001 gets two preset rules: a behaviour rule and the photo-evidence rule
				// that most cases share.
				case 2001:
					ruleView = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView);
					ruleViews.add(ruleView);
					desc_title = ViewFinder.findViewById(ruleView,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
					desc_edt.setText("发现在任务期间喝酒，请直接使用Doooer相机拍下证据提交。");
					desc_title.setText("规则" + ruleViews.size());
					// Deletion removes the row from the list and the container, then retitles
					// every remaining row by position. With three rows, deleting "规则2" makes the
					// old third row "规则2". The row is captured as a final local, so each handler
					// removes only its own row.
					delete.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView);
							ruleContainer.removeView(ruleView);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					// Rows after the first need a separately named final variable, because the
					// first row's variable is final and already captured by its delete handler.
					final View ruleView2 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView2);
					ruleViews.add(ruleView2);
					desc_title = ViewFinder.findViewById(ruleView2,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
					desc_edt.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView2);
							ruleContainer.removeView(ruleView2);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 2002:
					ruleView = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView);
					ruleViews.add(ruleView);
					desc_title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
					desc_edt.setText("发现在任务期间抽烟，请直接使用Doooer相机拍下证据提交。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView);
							ruleContainer.removeView(ruleView);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView3 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView3);
					ruleViews.add(ruleView3);
					desc_title = ViewFinder.findViewById(ruleView3,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView3, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView3, R.id.view_task_create_rule_edt);
					desc_edt.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView3);
							ruleContainer.removeView(ruleView3);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 2003:
					final View ruleView4 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView4);
					ruleViews.add(ruleView4);
					desc_title = ViewFinder.findViewById(ruleView4,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView4, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView4, R.id.view_task_create_rule_edt);
					desc_edt.setText("发现在任务期间参与任何形式的赌博，请直接使用Doooer相机拍下证据提交。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView4);
							ruleContainer.removeView(ruleView4);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView5 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView5);
					ruleViews.add(ruleView5);
					desc_title = ViewFinder.findViewById(ruleView5,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView5, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView5, R.id.view_task_create_rule_edt);
					desc_edt.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView5);
							ruleContainer.removeView(ruleView5);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 2004:
					ruleView = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView);
					ruleViews.add(ruleView);
					desc_title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
					desc_edt.setText("发现在任务期间上网或者进网吧，请直接使用Doooer相机拍下证据提交。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView);
							ruleContainer.removeView(ruleView);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView6 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView6);
					ruleViews.add(ruleView6);
					desc_title = ViewFinder.findViewById(ruleView6,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView6, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView6, R.id.view_task_create_rule_edt);
					desc_edt.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView6);
							ruleContainer.removeView(ruleView6);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 2005:
					final View ruleView7 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView7);
					ruleViews.add(ruleView7);
					desc_title = ViewFinder.findViewById(ruleView7,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView7, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView7, R.id.view_task_create_rule_edt);
					desc_edt.setText("发现在任务期间玩游戏，请直接使用Doooer相机拍下证据提交。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView7);
							ruleContainer.removeView(ruleView7);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView8 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView8);
					ruleViews.add(ruleView8);
					desc_title = ViewFinder.findViewById(ruleView8,R.id.view_task_create_desc_title);
					delete = ViewFinder.findViewById(ruleView8, R.id.view_task_create_delete_rule);
					desc_edt = ViewFinder.findViewById(ruleView8, R.id.view_task_create_rule_edt);
					desc_edt.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
					desc_title.setText("规则" + ruleViews.size());
					delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView8);
							ruleContainer.removeView(ruleView8);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				// Type 2100 uses the same two-row pattern. Its first sentence contains a
				// placeholder run of tildes that the user is expected to edit.
				case 2100:
					final  View view0 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(view0);
					ruleViews.add(view0);
					TextView descTitle = ViewFinder.findViewById(view0,R.id.view_task_create_desc_title);
					ImageView deleteRule = ViewFinder.findViewById(view0, R.id.view_task_create_delete_rule);
					EditText descEdt = ViewFinder.findViewById(view0, R.id.view_task_create_rule_edt);
					descEdt.setText("发现在任务期间~~~~，请直接使用Doooer相机拍下证据提交。");
					descTitle.setText("规则" + ruleViews.size());
					deleteRule.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(view0);
							ruleContainer.removeView(view0);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view4 = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view4,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final  View view1 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(view1);
					ruleViews.add(view1);
					descTitle = ViewFinder.findViewById(view1,R.id.view_task_create_desc_title);
					deleteRule = ViewFinder.findViewById(view1, R.id.view_task_create_delete_rule);
					descEdt = ViewFinder.findViewById(view1, R.id.view_task_create_rule_edt);
					descEdt.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
					descTitle.setText("规则" + ruleViews.size());
					deleteRule.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(view1);
							ruleContainer.removeView(view1);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view5 = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view5,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				// Type 5001 adds three preset rows. The third states a minimum of 30 minutes
				// between the first and the last valid evidence photo.
				case 5001:
					final View ruleView9 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView9);
					ruleViews.add(ruleView9);
					final TextView tvTitle1 = ViewFinder.findViewById(ruleView9,R.id.view_task_create_desc_title);
					final ImageView ivDelete1 = ViewFinder.findViewById(ruleView9, R.id.view_task_create_delete_rule);
					final EditText etRule1 = ViewFinder.findViewById(ruleView9, R.id.view_task_create_rule_edt);
					etRule1.setText("每次健身时需要使用Doooer相机拍摄自己健身开始，中途，结束时的自拍或者他人帮助拍摄的照片。");
					tvTitle1.setText("规则" + ruleViews.size());
					ivDelete1.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView9);
							ruleContainer.removeView(ruleView9);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView10 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView10);
					ruleViews.add(ruleView10);
					final TextView tvTitle2 = ViewFinder.findViewById(ruleView10,R.id.view_task_create_desc_title);
					final ImageView ivDelete2 = ViewFinder.findViewById(ruleView10, R.id.view_task_create_delete_rule);
					final EditText etRule2 = ViewFinder.findViewById(ruleView10, R.id.view_task_create_rule_edt);
					etRule2.setText("照片中至少要有一张能清晰的看见汗水出来的自拍照才算合格。");
					tvTitle2.setText("规则" + ruleViews.size());
					ivDelete2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView10);
							ruleContainer.removeView(ruleView10);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView11 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView11);
					ruleViews.add(ruleView11);
					final TextView tvTitle3 = ViewFinder.findViewById(ruleView11,R.id.view_task_create_desc_title);
					final ImageView ivDelete3 = ViewFinder.findViewById(ruleView11, R.id.view_task_create_delete_rule);
					final EditText etRule3 = ViewFinder.findViewById(ruleView11, R.id.view_task_create_rule_edt);
					etRule3.setText("每次健身活动的时间不能小于30分钟（第一张有效证据和最后一张有效证据之间间隔时间应该大于30分钟。）");
					tvTitle3.setText("规则" + ruleViews.size());
					ivDelete3.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView11);
							ruleContainer.removeView(ruleView11);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 5002:
					final View ruleView12 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView12);
					ruleViews.add(ruleView12);
					final TextView tv21 = ViewFinder.findViewById(ruleView12,R.id.view_task_create_desc_title);
					final ImageView iv21 = ViewFinder.findViewById(ruleView12, R.id.view_task_create_delete_rule);
					final EditText et21 = ViewFinder.findViewById(ruleView12, R.id.view_task_create_rule_edt);
					et21.setText("两周内瘦5斤。每天提交任务证据，证明自己的减肥历程。");
					tv21.setText("规则" + ruleViews.size());
					iv21.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView12);
							ruleContainer.removeView(ruleView12);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView13 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView13);
					ruleViews.add(ruleView13);
					final TextView tv22 = ViewFinder.findViewById(ruleView13,R.id.view_task_create_desc_title);
					final ImageView iv22 = ViewFinder.findViewById(ruleView13, R.id.view_task_create_delete_rule);
					final EditText et22 = ViewFinder.findViewById(ruleView13, R.id.view_task_create_rule_edt);
					et22.setText("除开截图类，其余照片证据都需要使用Doooer相机拍摄，并通过系统审核认证的才有效。");
					tv22.setText("规则" + ruleViews.size());
					iv22.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView13);
							ruleContainer.removeView(ruleView13);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 5003:
					final View ruleView14 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView14);
					ruleViews.add(ruleView14);
					final TextView tv31 = ViewFinder.findViewById(ruleView14,R.id.view_task_create_desc_title);
					final ImageView iv31 = ViewFinder.findViewById(ruleView14, R.id.view_task_create_delete_rule);
					final EditText et31 = ViewFinder.findViewById(ruleView14, R.id.view_task_create_rule_edt);
					et31.setText("发现吃零食，请用Doooer相机拍照取证。");
					tv31.setText("规则" + ruleViews.size());
					iv31.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView14);
							ruleContainer.removeView(ruleView14);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 5004:
					final View ruleView15 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView15);
					ruleViews.add(ruleView15);
					final TextView tv41 = ViewFinder.findViewById(ruleView15,R.id.view_task_create_desc_title);
					final ImageView iv41 = ViewFinder.findViewById(ruleView15, R.id.view_task_create_delete_rule);
					final EditText et41 = ViewFinder.findViewById(ruleView15, R.id.view_task_create_rule_edt);
					et41.setText("吃早餐时需拍摄早餐内容和自己正在吃早餐的自拍照，照片证据需通过Doooer系统审核。");
					tv41.setText("规则" + ruleViews.size());
					iv41.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView15);
							ruleContainer.removeView(ruleView15);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView16 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView16);
					ruleViews.add(ruleView16);
					final TextView tv42 = ViewFinder.findViewById(ruleView16,R.id.view_task_create_desc_title);
					final ImageView iv42 = ViewFinder.findViewById(ruleView16, R.id.view_task_create_delete_rule);
					final EditText et42 = ViewFinder.findViewById(ruleView16, R.id.view_task_create_rule_edt);
					et42.setText("早餐时间段为：上午7：00-上午10：00，在此时间段内用餐时拍照取证有效。");
					tv42.setText("规则" + ruleViews.size());
					iv42.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView16);
							ruleContainer.removeView(ruleView16);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
                    //默认打开见证
                    getTaskEntity().setWitness(1);
                    // Type 5004 also forces executor witness and locks the witness toggle.
                    // refreshWitnessView applies the same lock again for 5004, so later refreshes
                    // cannot undo it.
                    witnessToggle.setToggleOn();
                    witnessToggle.setClickable(false);
                    witnessText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_easw));
                    evidenceSourceImage.setBackgroundResource(R.drawable.ic_task_evidence_from_executor);
					break;
                case 5005:
                    final View ruleView17 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
                    ruleContainer.addView(ruleView17);
                    ruleViews.add(ruleView17);
                    final TextView tv51 = ViewFinder.findViewById(ruleView17,R.id.view_task_create_desc_title);
                    final ImageView iv51 = ViewFinder.findViewById(ruleView17, R.id.view_task_create_delete_rule);
                    final EditText et51 = ViewFinder.findViewById(ruleView17, R.id.view_task_create_rule_edt);
                    et51.setText("每天坚持跑步5公里，跑步开始，中途，结束时都需要使用Doooer相机自拍取证，跑步结束后将其他跑步记录软件的截图和中途自拍一同作为证据提交。");
                    tv51.setText("规则" + ruleViews.size());
                    iv51.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ruleViews.remove(ruleView17);
                            ruleContainer.removeView(ruleView17);
                            for (int i = 0; i < ruleViews.size(); i++) {
                                View view = ruleViews.get(i);
                                TextView textView = ViewFinder.findViewById(view,
                                        R.id.view_task_create_desc_title);
                                textView.setText("规则" + (i + 1));
                            }
                        }
                    });

                    final View ruleView18 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
                    ruleContainer.addView(ruleView18);
                    ruleViews.add(ruleView18);
                    final TextView tv52 = ViewFinder.findViewById(ruleView18,R.id.view_task_create_desc_title);
                    final ImageView iv52 = ViewFinder.findViewById(ruleView18, R.id.view_task_create_delete_rule);
                    final EditText et52 = ViewFinder.findViewById(ruleView18, R.id.view_task_create_rule_edt);
                    et52.setText("每天坚持跑步30分钟，跑步开始，中途，结束时都需要使用Doooer相机自拍取证，跑步结束后将其他跑步记录软件的截图和中途自拍一同作为证据提交。");
                    tv52.setText("规则" + ruleViews.size());
                    iv52.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ruleViews.remove(ruleView18);
                            ruleContainer.removeView(ruleView18);
                            for (int i = 0; i < ruleViews.size(); i++) {
                                View view = ruleViews.get(i);
                                TextView textView = ViewFinder.findViewById(view,
                                        R.id.view_task_create_desc_title);
                                textView.setText("规则" + (i + 1));
                            }
                        }
                    });

                    final View ruleView19 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
                    ruleContainer.addView(ruleView19);
                    ruleViews.add(ruleView19);
                    final TextView tv53 = ViewFinder.findViewById(ruleView19,R.id.view_task_create_desc_title);
                    final ImageView iv53 = ViewFinder.findViewById(ruleView19, R.id.view_task_create_delete_rule);
                    final EditText et53 = ViewFinder.findViewById(ruleView19, R.id.view_task_create_rule_edt);
                    et53.setText("照片证据只认可使用Doooer相机拍摄的能通过系统审核的证据（含有地理位置信息和正确授时信息）");
                    tv53.setText("规则" + ruleViews.size());
                    iv53.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ruleViews.remove(ruleView19);
                            ruleContainer.removeView(ruleView19);
                            for (int i = 0; i < ruleViews.size(); i++) {
                                View view = ruleViews.get(i);
                                TextView textView = ViewFinder.findViewById(view,
                                        R.id.view_task_create_desc_title);
                                textView.setText("规则" + (i + 1));
                            }
                        }
                    });
                    break;
                case 5006:
                    final View ruleView20 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
                    ruleContainer.addView(ruleView20);
                    ruleViews.add(ruleView20);
                    final TextView tv61 = ViewFinder.findViewById(ruleView20,R.id.view_task_create_desc_title);
                    final ImageView iv61 = ViewFinder.findViewById(ruleView20, R.id.view_task_create_delete_rule);
                    final EditText et61 = ViewFinder.findViewById(ruleView20, R.id.view_task_create_rule_edt);
                    et61.setText("任务期间每天早上7：10前起床，起床后使用Doooer相机拍摄穿戴整齐的自拍照。");
                    tv61.setText("规则" + ruleViews.size());
                    iv61.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ruleViews.remove(ruleView20);
                            ruleContainer.removeView(ruleView20);
                            for (int i = 0; i < ruleViews.size(); i++) {
                                View view = ruleViews.get(i);
                                TextView textView = ViewFinder.findViewById(view,
                                        R.id.view_task_create_desc_title);
                                textView.setText("规则" + (i + 1));
                            }
                        }
                    });

                    final View ruleView21 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
                    ruleContainer.addView(ruleView21);
                    ruleViews.add(ruleView21);
                    final TextView tv62 = ViewFinder.findViewById(ruleView21,R.id.view_task_create_desc_title);
                    final ImageView iv62 = ViewFinder.findViewById(ruleView21, R.id.view_task_create_delete_rule);
                    final EditText et62 = ViewFinder.findViewById(ruleView21, R.id.view_task_create_rule_edt);
                    et62.setText("任务期间每天早上7：10前起床，起床后在户外（如楼下，小区花园内）使用Doooer相机拍摄一张穿戴整齐的自拍照。");
                    tv62.setText("规则" + ruleViews.size());
                    iv62.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ruleViews.remove(ruleView21);
                            ruleContainer.removeView(ruleView21);
                            for (int i = 0; i < ruleViews.size(); i++) {
                                View view = ruleViews.get(i);
                                TextView textView = ViewFinder.findViewById(view,
                                        R.id.view_task_create_desc_title);
                                textView.setText("规则" + (i + 1));
                            }
                        }
                    });

                    final View ruleView22 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
                    ruleContainer.addView(ruleView22);
                    ruleViews.add(ruleView22);
                    final TextView tv63 = ViewFinder.findViewById(ruleView22,R.id.view_task_create_desc_title);
                    final ImageView iv63 = ViewFinder.findViewById(ruleView22, R.id.view_task_create_delete_rule);
                    final EditText et63 = ViewFinder.findViewById(ruleView22, R.id.view_task_create_rule_edt);
                    et63.setText("起床后每半个小时拍摄一张自己正在做什么的证据证明自己没有赖床。直到上午9点钟拍摄最后一次证据。");
                    tv63.setText("规则" + ruleViews.size());
                    iv63.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ruleViews.remove(ruleView22);
                            ruleContainer.removeView(ruleView22);
                            for (int i = 0; i < ruleViews.size(); i++) {
                                View view = ruleViews.get(i);
                                TextView textView = ViewFinder.findViewById(view,
                                        R.id.view_task_create_desc_title);
                                textView.setText("规则" + (i + 1));
                            }
                        }
                    });
                    break;
				case 5008:
					final View ruleView23 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView23);
					ruleViews.add(ruleView23);
					final TextView tv7 = ViewFinder.findViewById(ruleView23,R.id.view_task_create_desc_title);
					final ImageView iv7 = ViewFinder.findViewById(ruleView23, R.id.view_task_create_delete_rule);
					final EditText et7 = ViewFinder.findViewById(ruleView23, R.id.view_task_create_rule_edt);
					et7.setText("任务执行时间段内早晚刷牙时用Doooer相机自拍取证。");
					tv7.setText("规则" + ruleViews.size());
					iv7.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView23);
							ruleContainer.removeView(ruleView23);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView24 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView24);
					ruleViews.add(ruleView24);
					final TextView tv82 = ViewFinder.findViewById(ruleView24,R.id.view_task_create_desc_title);
					final ImageView iv82 = ViewFinder.findViewById(ruleView24, R.id.view_task_create_delete_rule);
					final EditText et82 = ViewFinder.findViewById(ruleView24, R.id.view_task_create_rule_edt);
					et82.setText("每天上午12点前提交前一天的刷牙证据，证据需要通过系统认证。监督者每天12点以后根据提交的证据投票。");
					tv82.setText("规则" + ruleViews.size());
					iv82.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView24);
							ruleContainer.removeView(ruleView24);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});

					final View ruleView25 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView25);
					ruleViews.add(ruleView25);
					final TextView tv83 = ViewFinder.findViewById(ruleView25,R.id.view_task_create_desc_title);
					final ImageView iv83 = ViewFinder.findViewById(ruleView25, R.id.view_task_create_delete_rule);
					final EditText et83 = ViewFinder.findViewById(ruleView25, R.id.view_task_create_rule_edt);
					et83.setText("超过12点还未上传证据或者证据无效、遗漏的，可视作当次任务失败。");
					tv83.setText("规则" + ruleViews.size());
					iv83.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView25);
							ruleContainer.removeView(ruleView25);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				case 5100:
					final View ruleView60 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(ruleView60);
					ruleViews.add(ruleView60);
					final TextView tv60 = ViewFinder.findViewById(ruleView60, R.id.view_task_create_desc_title);
					final ImageView iv60 = ViewFinder.findViewById(ruleView60,R.id.view_task_create_delete_rule);
					final EditText et60 = ViewFinder.findViewById(ruleView60,R.id.view_task_create_rule_edt);
					et60.setText("照片证据只认可通过Doooer拍摄的且通过系统认证的照片。（可删除）");
					tv60.setText("规则" + ruleViews.size());
					iv60.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							ruleViews.remove(ruleView60);
							ruleContainer.removeView(ruleView60);
							for (int i = 0; i < ruleViews.size(); i++) {
								View view = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
				// Unknown types get a single row with an empty edit text. validateAndFillTask
				// skips empty rows, so an untouched default row adds no rule.
				default:
					final  View view9 = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
					ruleContainer.addView(view9);
					ruleViews.add(view9);
					TextView descTitle9 = ViewFinder.findViewById(view9,R.id.view_task_create_desc_title);
					ImageView deleteRule9 = ViewFinder.findViewById(view9, R.id.view_task_create_delete_rule);
					descTitle9.setText("规则" + ruleViews.size());
					deleteRule9.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							ruleViews.remove(view9);
							ruleContainer.removeView(view9);

							for (int i = 0; i < ruleViews.size(); i++) {
								View view4 = ruleViews.get(i);
								TextView textView = ViewFinder.findViewById(view4,
										R.id.view_task_create_desc_title);
								textView.setText("规则" + (i + 1));
							}
						}
					});
					break;
			}
		}

		// Wired after the switch so that the user can add rows for every type, including a null
		// type with no preset rows.
		addRuleLayout.setOnClickListener(this);
	}

	/**
	 * Binds the promotion (type-4) views and attaches their listeners. The prompt texts start from
	 * zero amounts here, and updateTotalMoney rewrites them later.
	 */
	private void initPromotionViews(View view) {

		// Bound here because the type-4 branch of onCreateRootView makes this toggle
		// non-clickable. That branch would fail if this helper had not run first.
		executerSwitchToggle = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_executer_toggle);

		limitPerDayLayout = ViewFinder.findViewById(view,  //每天限领份数
				R.id.fragment_commontaskcreate_limit_portion_per_day_llt);

		supervisorContainer = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_container);

        onceAmountEdit = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_et_once_amount);
		limitPerDayEdit = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_et_limit_portion_per_day);
		totalPortionEdit = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_et_total_portion);
		totalMoneyText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_total_money_tv);

		executerContainer = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_executer_container);

		selectedSupervisorLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_selected_supervisor_llt);

		supervisorDesignatedToggle = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_designated_toggle);
		defaultSupervisorsPerPortionText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_default_supervisors_per_portion);
		supervisorDesignatedStateText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_designated_state);
		supervisorNewFunctionLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_new_fuction);
		addPaymentFunctionText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_add_payment_fuction);
		supervisorDesignatedToggle.setOnToggleChanged(this);
		addPaymentFunctionText.setOnClickListener(this);

		exeTimePerPortionLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_exe_time_per_portion_llt);
		extTimePerPortionEdit = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_ext_time_per_portion_edt);

		addObserverImage = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_layout_score_in_observer_add);
		addObserverImage.setOnClickListener(this);
		selectedSupervisorScroll = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_layout_score_in_selected_supervisor_horizontalscrollview);

		reviewDesignatedContainer = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_designated_container);
		reviewRandomContainer = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_random_supervisors_container);
		randomSupervisorsSeekBar = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_random_supervisors_per_task_seekbar);
		randomSupervisorsNumText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_random_supervisors_per_task_num_tv);

        // Item clicks on the promotion supervisor avatar row go to a helper class that receives
        // this fragment. Avatars are added to that row by refreshSupervisorAvatars.
        selectedSupervisorScroll.setOnItemClickListener(new SelectedSupervisorItemClickListener(this));
		taskReviewToggle = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_toggle);

		taskReviewToggle.setOnToggleChanged(this);
		reviewSupervisorsPerTaskLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_supervisors_per_task_llt);
		repeatableToggle = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_repeatable_toggle);
		repeatableToggle.setOnToggleChanged(this);
		repeatableStateText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_repeatable_state_tv);

		receiveLimitPerDayText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_receive_limit_per_day_tv);
		receiveLimitPerDayText.setOnClickListener(this);

		reviewSupervisorsSeekBar = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_supervisors_per_task_seekbar);
		reviewSupervisorsNumText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_review_supervisors_per_task_num_tv);

		receiveLimitTotalEdit = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_receive_limit_total_edt);

		paymentMoneyPromptText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_payment_fuction_money_prompt);
		supervisorUpperLimitText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervisor_upper_limit);

		supervisorNewFunctionLine = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_layout_score_in_supervisor_new_fuction_line);

		paymentFunctionOne = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_payment_function_one);
		paymentFunctionTwo = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_payment_function_two);
		paymentFunctionThree = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_payment_function_three);

		receiveLimitPerDayLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_receive_limit_per_day_llt);
		receiveLimitTotalLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_task_receive_limit_total_llt);

		addFunctionOkText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_observer_add_fuction_ok);
		addFunctionCancelText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_observer_add_fuction_cancel);

		addFunctionOkText.setOnClickListener(this);
		addFunctionCancelText.setOnClickListener(this);

		extraConditionLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_business_promotion_supervise_extra_condition);

		exeTimePerPortionLine = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_exe_time_per_portion_line);
		scoreTotalMoneyPrompt = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_score_in_total_money_prompt);
		// The platform-fee percentage is written as a literal string, not taken from
		// PLATFORM_FEE_RATE. The text and the constant have to be changed together.
		String text2 = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_task_total_money_prompt, "5.0%");
		scoreTotalMoneyPrompt.setText(text2);

		taskReviewStateText = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_task_review_state_tv);
		taskReviewPromptText = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_task_review_prompt);
		newFunctionContainer = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_business_promotion_supervisor_new_fuction_container);
		// Options for the per-day receive limit popup, as strings in order 1 to 5. Index i holds
		// the value i + 1.
		limitOptions.add("1");
		limitOptions.add("2");
		limitOptions.add("3");
		limitOptions.add("4");
		limitOptions.add("5");
		// The extra-function fee prompt starts at "0.00" with the literal "1.0%", the same text
		// updateTotalMoney writes when no extra fee applies.
		String money = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_task_extra_function_money, "0.00", "1.0%");
		paymentMoneyPromptText.setText(Html.fromHtml(money));
		// These watchers are constructed with this fragment. updateTotalMoney takes the
		// once-amount text first and the total-portion text second, which is the order the onClick
		// and onToggle calls use.
		onceAmountEdit.addTextChangedListener(new OnceAmountTextWatcher(this));
		limitPerDayEdit.addTextChangedListener(new LimitPerDayTextWatcher(this));
        totalPortionEdit.addTextChangedListener(new TotalPortionTextWatcher(this));
		reviewSupervisorsSeekBar.setOnSeekBarChangeListener(new ReviewSupervisorsSeekBarListener(this));
		// Listener passed to the per-day limit popup in onClick. Its class takes this fragment as
		// its only argument.
		savePathListener = new LimitPerDaySelectListener(this);
		randomSupervisorsSeekBar.setOnSeekBarChangeListener(new RandomSupervisorsSeekBarListener(this));
	}

	/**
	 * Binds the score-in views used by non-type-4 chest tasks: the executor designation, the
	 * public-receive seek bar, the supervisor picker and the once-amount field with its watcher.
	 */
	private void initScoreInViews(View view) {

		executerScoreContainer = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_score_in_exe_container);
		scoreExecuterDesignatedToggle = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_score_in_executor_designated_toggle);
		selectedExecutorsLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_selected_executors_llt);
		executerDesignatedStateText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_executor_designated_state);
		publicReceiveLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_executor_public_receive_llt);

		addExecutorImage = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_score_in_executor_add);
		selectedExecutorsScroll = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_selected_executors_horizontalscrollview);
		publicReceiveSeekBar = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_executor_public_receive_seekbar);
		publicReceiveNumText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_executor_public_receive_num);
		taskMoneyLayout = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_task_money_llt);

		scoreSupervisorContainer = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_supervisor_container);
		scoreSupervisorContainerLine = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_supervisor_container_line);
		addSupervisorImage = ViewFinder.findViewById(view,
                R.id.fragment_commontaskcreate_score_in_supervisor_add);
		scoreSupervisorDesignatedStateText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_supervisor_designated_state);
		selectedSupervisorsScroll = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_selected_supervisor_horizontalscrollview);
		scoreOnceAmountEdit = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_once_amount_edt);
		scoreTotalMoneyText = ViewFinder.findViewById(view,
				R.id.fragment_commontaskcreate_score_in_total_money_tv);
		taskMoneyLine = ViewFinder.findViewById(view,R.id.fragment_commontaskcreate_score_in_task_money_llt_line);

		scoreExeTimePerPortionLayout = ViewFinder.findViewById(view,
                R.id.fragment_commontaskcreate_score_in_exe_time_per_portion_llt);
		scoreExeTimePerPortionEdit = ViewFinder.findViewById(view,
                R.id.fragment_commontaskcreate_score_in_exe_time_per_portion_edt);

		// Changes to this toggle arrive in onToggle, which switches between public receiving and
		// designated executors and recomputes the score-in total.
		scoreExecuterDesignatedToggle.setOnToggleChanged(this);
		addExecutorImage.setOnClickListener(this);
		addSupervisorImage.setOnClickListener(this);
        selectedExecutorsScroll.setOnItemClickListener(new SelectedExecutorsItemClickListener(this));
		publicReceiveSeekBar.setOnSeekBarChangeListener(new PublicReceiveSeekBarListener(this));

        selectedSupervisorsScroll.setOnItemClickListener(new SelectedSupervisorsItemClickListener(this));
		scoreOnceAmountEdit.addTextChangedListener(new ScoreOnceAmountTextWatcher(this));

	}

    /**
     * 计算任务总金额（单份金额 × 执行者人数）
     */
    final void updateScoreInTotalMoney (){
        // Multiplies the per-executor amount by executerCount. With onceAmount 8.50 and 3
        // executors, taskAmount becomes 25.50. While onceAmount is null, taskAmount keeps its last
        // value and the label shows "0".
        if (onceAmount != null) {
            taskAmount = onceAmount.multiply(BigDecimal.valueOf(executerCount));

            // The currency format follows the device's default locale for its symbol and grouping.
            // At most two fraction digits are shown, rounded half-even as NumberFormat does by
            // default.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            numberFormat.setMaximumFractionDigits(2);

            String text2 = numberFormat.format(taskAmount);
            scoreTotalMoneyText.setText(text2);
        }else{
            scoreTotalMoneyText.setText("0");
        }

    }

    /**
     * 计算待发布宝箱任务的总金额
     */
	final void updateTotalMoney(String limitPerDayStr2, String totalPortionStr2) {
		// An empty once-amount or total-portion text clears the total label and resets the fee
		// prompt to zero, without touching totalAmount. A previous total therefore stays in that
		// field.
		if(TextUtils.isEmpty(totalPortionStr2) || TextUtils.isEmpty(limitPerDayStr2)){
			totalMoneyText.setText("");
			String money = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_task_extra_function_money, "0.00", "1.0%");
			paymentMoneyPromptText.setText(Html.fromHtml(money));
			return;
		}
		try {
			// The total-portion text is multiplied by the first argument, which callers fill from
			// the once-amount field. Text that BigDecimal cannot parse throws into the catch
			// below, so the labels and totalAmount keep their previous values.
			BigDecimal bigTotalPortion = new BigDecimal(totalPortionStr2);
			BigDecimal bigOnceAmount = new BigDecimal(limitPerDayStr2);
			BigDecimal bigTotalMoney = bigTotalPortion.multiply(bigOnceAmount);
			//平台服务费：总金额的百分之五
			BigDecimal platFormFeeMoney = bigTotalMoney.multiply(BigDecimal.valueOf(PLATFORM_FEE_RATE));

			NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
			numberFormat.setMaximumFractionDigits(2);

			//默认选择逻辑
			if(!extraConditionSelected && supervisorDesignated){
				// The extra fee is skipped only when supervisors are designated and the extra
				// function is not selected. With a base of 1000, the total is 1000 + 50 = 1050 in
				// that case and 1000 + 50 + 10 = 1060 in every other case, including random-invite
				// supervisors.
				totalAmount= platFormFeeMoney.add(bigTotalMoney);
				//会员费描述：未选择，费用为0
				String money = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_task_extra_function_money, "0.00", "1.0%");
				paymentMoneyPromptText.setText(Html.fromHtml(money));

			}else {
				//会员费：总任务金额的1%
				BigDecimal extraFunctionMoney = bigTotalMoney.multiply(BigDecimal.valueOf(EXTRA_FEE_RATE));

				String text2 =numberFormat.format(extraFunctionMoney);
				String money = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_task_extra_function_money, text2, "1.0%");
				paymentMoneyPromptText.setText(Html.fromHtml(money));

				totalAmount = platFormFeeMoney.add(extraFunctionMoney).add(bigTotalMoney);
			}

            // The label shows the rounded, formatted text, while totalAmount keeps the full
            // BigDecimal that validation stores.
            String text = numberFormat.format(totalAmount);
			totalMoneyText.setText(text);

		} catch (Exception e) {
		}
	}

    /**
     * The balance is requested as soon as the fragment attaches, before any views exist, so
     * validation can compare it with the task amount. The flag passed on is the callback's
     * auto-hide setting for its waiting dialog.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loadUserPayAmount(true);
    }

    /**
     * refreshPhotoList always appends the "add picture" entry last, so only a tap on the last grid
     * position opens the picture picker.
     */
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int count = taskCreateAdapter.getCount();
		if (position == count - 1) {
			pickPictures();
		}
	}

	/**
	 * Dispatches on the clicked view's id. Several cases recompute the promotion total because
	 * they change the flags that updateTotalMoney reads.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.fragment_commontaskcreate_add_rule:
				addRuleItem();
				break;
			case R.id.fragment_commontaskcreate_layout_starttime:
				pickStartTime();
				break;
			case R.id.fragment_commontaskcreate_layout_stoptime:
				// For interval cycle tasks the cycle view sets the end time, so the manual
				// end-time picker is not opened.
				if (!isCycleInterval()) {
					pickEndTime();
				}
				break;
			case R.id.fragment_commontaskcreate_layout_executer:
				pickExecuters();
				break;
			case R.id.fragment_commontaskcreate_layout_observer:
				pickSupervisors();
				break;
			case R.id.fragment_commontaskcreate_score_in_executor_add:
				pickScoreInExecuters();
				break;
			case R.id.fragment_commontaskcreate_score_in_supervisor_add:
				pickScoreInSupervisors();
				break;
			case R.id.fragment_commontaskcreate_layout_score_in_observer_add:
				pickPromotionSupervisors();
				break;
			case R.id.fragment_commontaskcreate_business_promotion_supervisor_add_payment_fuction:
				// Expanding the paid-function section shows its layout and hides the add link. The
				// extra-condition area is shown only if the user agreed earlier.
				newFunctionContainer.setVisibility(View.VISIBLE);
				addPaymentFunctionText.setVisibility(View.GONE);
				supervisorNewFunctionLayout.setVisibility(View.VISIBLE);
				supervisorNewFunctionLine.setVisibility(View.VISIBLE);
				String totalPortion = totalPortionEdit.getText().toString();
				updateTotalMoney(onceAmountEdit.getText().toString(),totalPortion);
				if(extraConditionAgreed)
					extraConditionLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.fragment_commontaskcreate_business_promotion_observer_add_fuction_ok:
				// Agreeing sets both extra flags, so updateTotalMoney starts charging the 1% fee.
				// It hides the three payment-function rows and changes the upper-limit label from
				// 20 to 500.
				extraConditionLayout.setVisibility(View.VISIBLE);
				extraConditionAgreed = true;
				extraConditionSelected = true;
				addFunctionOkText.setBackgroundResource(R.drawable.shape_round_corner_supervisor_condition_ok);
				addFunctionOkText.setTextColor(ResLoader.loadColor(getActivity(), R.color.font_white));
				addFunctionOkText.setText("已同意");
				paymentFunctionOne.setVisibility(View.GONE);
				paymentFunctionTwo.setVisibility(View.GONE);
				paymentFunctionThree.setVisibility(View.GONE);
				supervisorUpperLimitText.setText("上限500人");
				supervisorUpperLimitText.setTextColor(ResLoader.loadColor(getActivity(), R.color.color_fedd0e));
				String totalPortion2 = totalPortionEdit.getText().toString();
				updateTotalMoney(onceAmountEdit.getText().toString(),totalPortion2);
				break;
			case R.id.fragment_commontaskcreate_business_promotion_observer_add_fuction_cancel:
				// Cancelling clears both extra flags and restores the 20-person label and the
				// payment-function rows. The total is then recomputed, so the extra fee disappears
				// again when supervisors are designated.
				extraConditionLayout.setVisibility(View.GONE);
				addPaymentFunctionText.setVisibility(View.VISIBLE);
				supervisorNewFunctionLayout.setVisibility(View.GONE);
				supervisorNewFunctionLine.setVisibility(View.GONE);

				extraConditionAgreed = false;
				extraConditionSelected = false;
				addFunctionOkText.setBackgroundResource(R.drawable.shape_round_corner_supervisor_condition_ok_disable);
				addFunctionOkText.setTextColor(ResLoader.loadColor(getActivity(), R.color.font_black));
				addFunctionOkText.setText("同意");
				supervisorUpperLimitText.setText("上限20人");
				supervisorUpperLimitText.setTextColor(ResLoader.loadColor(getActivity(), R.color.color_31ace8));
				paymentFunctionOne.setVisibility(View.VISIBLE);
				paymentFunctionTwo.setVisibility(View.VISIBLE);
				paymentFunctionThree.setVisibility(View.VISIBLE);
				String totalPortion3 = totalPortionEdit.getText().toString();
				updateTotalMoney(onceAmountEdit.getText().toString(),totalPortion3);
				// The review seek bar goes back to position 0. Its maximum is not changed here.
				reviewSupervisorsSeekBar.setProgress(0);
				break;
			case R.id.fragment_commontaskcreate_business_promotion_task_receive_limit_per_day_tv:
				// Maps the stored limit to a popup index: 3 becomes index 2, and a value below 1
				// falls back to index 0.
				int selectedPosition = receiveLimitPerDay>=1? receiveLimitPerDay-1 : 0;
				PopViewHelper.showScoreInTaskReceiveLimitPerDayPopupWindow(getActivity(),
                        receiveLimitPerDayText,limitOptions, selectedPosition,savePathListener);
				break;
			case R.id.fragment_commontaskcreate_dooer_service_terms:  //Doooer服务条款
				// Opens the terms page in WebActivity, passing a title and an address as string
				// extras, with push-in and fade animations for both directions.
				ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
						.setAheadOutAnimation(R.anim.activity_alpha_out)
						.setBackInAnimation(R.anim.activity_alpha_in)
						.setBackOutAnimation(R.anim.activity_push_out_right)
						.putString("com.solrirel.doooer.ui.activity.WebActivity.intent_title", "Doooer用户协议")
						.putString("com.solrirel.doooer.ui.activity.WebActivity.intent_url", "http://203.0.113.10/protocol.html")
						.jump(getActivity(), WebActivity.class);
				break;
			default:
				break;
		}
	}

    /**
     * Adds an empty rule row on request. It uses the same list-plus-container bookkeeping and
     * renumbering delete handler as the preset rows in initRuleViews.
     */
    private void addRuleItem() {
        final View ruleView ;
        final TextView desc_title;
        final ImageView delete;

        ruleView = ViewFinder.inflate(getActivity(),R.layout.view_task_create_task_desc_item,null);
        ruleContainer.addView(ruleView);
        ruleViews.add(ruleView);
        desc_title = ViewFinder.findViewById(ruleView,R.id.view_task_create_desc_title);
        delete = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
        desc_title.setText("规则" + ruleViews.size());
        delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ruleViews.remove(ruleView);
                ruleContainer.removeView(ruleView);

                for (int i = 0; i < ruleViews.size(); i++) {
                    View view = ruleViews.get(i);
                    TextView textView = ViewFinder.findViewById(view,
                            R.id.view_task_create_desc_title);
                    textView.setText("规则" + (i + 1));
                }
            }
        });

    }

    /**
     * Dispatches on the toggle id. Each case keeps both the entity and the related views
     * consistent with the new state.
     */
    @Override
	public void onToggle(ToggleButton toggleButton, boolean on) {
		switch (toggleButton.getId()) {
			case R.id.fragment_commontaskcreate_layout_arlt_toggle:
				// On means public (isopenup 0) and off means private (1), which are the two cases
				// refreshAuthorityView draws.
				getTaskEntity().setIsopenup(on ? 0 : 1);
				refreshAuthorityView();
				break;
			case R.id.fragment_commontaskcreate_layout_witness_toggle:
				// On means executor witness (1) and off means supervisor witness (2), matching the
				// cases in refreshWitnessView.
				getTaskEntity().setWitness(on ? 1 : 2);
				refreshWitnessView();
				break;
			case R.id.fragment_commontaskcreate_score_in_executor_designated_toggle:
				// On switches to public receiving (receive limit 0). The seek bar area and the
				// time limit field are shown, and the picked-executor row is hidden.
				if (on) {
					getTaskEntity().setReceiveLimit(0);
                    executerDesignatedStateText.setText("公开领取");
					publicReceiveLayout.setVisibility(View.VISIBLE);
                    scoreExeTimePerPortionLayout.setVisibility(View.VISIBLE);
					selectedExecutorsLayout.setVisibility(View.GONE);

					// In public mode the executor count is the seek bar position, so position 0
					// yields a task amount of zero, which validation rejects.
					executerCount = publicReceiveSeekBar.getProgress();

					// Authority is unlocked, switched on and locked again, so the user cannot make
					// a public-receive task private.
					authorityToggle.setClickable(true);
					authorityToggle.toggleOn();
					authorityToggle.setClickable(false);
				}else {
					// Off returns to designated executors (receive limit 1) and makes authority
					// clickable again. The count comes from the picked list and is 0 when no list
					// is set.
					getTaskEntity().setReceiveLimit(1);
					authorityToggle.setClickable(true);
					publicReceiveLayout.setVisibility(View.GONE);
					scoreExeTimePerPortionLayout.setVisibility(View.GONE);
					selectedExecutorsLayout.setVisibility(View.VISIBLE);

					ArrayList<PickedItem> executers = getTaskEntity().getExecuterRoles();
					if (executers != null) {
						executerCount = executers.size();
					} else {
						executerCount = 0;
					}
					String text = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_executors,executerCount);
					executerDesignatedStateText.setText(text);
				}
				updateScoreInTotalMoney();
				break;

			case R.id.fragment_commontaskcreate_business_promotion_supervisor_designated_toggle:
				// Stores the flag before any other step, because the updateTotalMoney call at the
				// end of this case reads it.
				supervisorDesignated = on;
				if(on){
					supervisorUpperLimit = 500;
					randomSupervisorEnabled = false;
					// Switching designation back on restores the extra selection the user agreed
					// to earlier. With the flag now true and nothing agreed, the extra fee is
					// dropped from the total.
					extraConditionSelected = extraConditionAgreed;
					selectedSupervisorLayout.setVisibility(View.VISIBLE);
					//指定显示条款
					addPaymentFunctionText.setVisibility(View.VISIBLE);
					//同意显示扩展功能
					if(extraConditionAgreed){
						extraConditionLayout.setVisibility(View.VISIBLE);
					}
					reviewDesignatedContainer.setVisibility(View.VISIBLE);
					reviewRandomContainer.setVisibility(View.GONE);

					ArrayList<PickedItem> pickedSupervisors = getTaskEntity().getSupervisorRoles();

					int totalCount = 0;
					if (pickedSupervisors != null) {
						totalCount = pickedSupervisors.size();
					}
					String text = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_supervisors,totalCount);
					supervisorDesignatedStateText.setText(text);

					defaultSupervisorsPerPortionText.setVisibility(View.GONE);
					supervisorUpperLimitText.setVisibility(View.VISIBLE);
					if(extraConditionAgreed){
                        newFunctionContainer.setVisibility(View.VISIBLE);
						supervisorNewFunctionLayout.setVisibility(View.VISIBLE);
						addPaymentFunctionText.setVisibility(View.GONE);
					}
					// The maximum is one less than the number of picked supervisors, so 4
					// supervisors allow positions 0 to 3. With none picked the maximum is 0.
					if(totalCount > 0){
                        reviewSupervisorsSeekBar.setMax(totalCount - 1);
                    }else {
                        reviewSupervisorsSeekBar.setMax(0);
                    }
				}else {
					// Random invite caps the count at 20 and always clears the extra selection, so
					// updateTotalMoney charges the 1% fee. The review toggle is switched off and
					// the seek bar maximum goes back to 3.
					supervisorUpperLimit = 20;
					extraConditionSelected = false;
					selectedSupervisorLayout.setVisibility(View.GONE);
					newFunctionContainer.setVisibility(View.GONE);
					extraConditionLayout.setVisibility(View.GONE);
					supervisorDesignatedStateText.setText("系统随机邀请");
					taskReviewToggle.setToggleOff();
					reviewSupervisorsPerTaskLayout.setVisibility(View.GONE);
					supervisorUpperLimitText.setVisibility(View.INVISIBLE);
					addPaymentFunctionText.setVisibility(View.VISIBLE);
					defaultSupervisorsPerPortionText.setVisibility(View.VISIBLE);

                    reviewSupervisorsSeekBar.setMax(3);

					reviewDesignatedContainer.setVisibility(View.GONE);
					reviewRandomContainer.setVisibility(View.VISIBLE);
				}
				// Both branches change the inputs of the fee calculation, so the total and the
				// prompt are recomputed after either one.
				String totalPortion0 = totalPortionEdit.getText().toString();
				updateTotalMoney(onceAmountEdit.getText().toString(),totalPortion0);
				break;
			case R.id.fragment_commontaskcreate_business_promotion_task_review_toggle:
				// On hides the shared-review prompt and shows the per-task supervisor setting.
				// validateAndFillTask then stores judgeNumberPerTask instead of the supervisor
				// count.
				reviewToggleOn = on;
				if (on) {
					reviewSupervisorsPerTaskLayout.setVisibility(View.VISIBLE);
					taskReviewStateText.setText("自动分配");
					taskReviewPromptText.setVisibility(View.GONE);
				} else {
					reviewSupervisorsPerTaskLayout.setVisibility(View.GONE);
					taskReviewStateText.setText("共同审阅");
					taskReviewPromptText.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.fragment_commontaskcreate_business_promotion_task_repeatable_toggle:
				// The per-day and total receive limit rows are visible only while repeat receiving
				// is allowed. validateAndFillTask reads them only when this flag and
				// extraConditionAgreed are both set.
				repeatable = on;
				if (on) {
					repeatableStateText.setText("允许");
					receiveLimitPerDayLayout.setVisibility(View.VISIBLE);
					receiveLimitTotalLayout.setVisibility(View.VISIBLE);
				} else {
					repeatableStateText.setText("不允许");
					receiveLimitPerDayLayout.setVisibility(View.GONE);
					receiveLimitTotalLayout.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

    /**
     * 检查完成天数
     * @return true 有效
     *
     */
    final boolean checkCompletionDays() {
        // Returns true only when the per-day limit and the total portions are both positive
        // numbers and the chosen period has enough whole days. Empty or non-positive fields return
        // false without a toast.
        boolean valid = false;
        String limitPerDayStr2 = limitPerDayEdit.getText().toString();
        if (!TextUtils.isEmpty(limitPerDayStr2)){
            int limitPerDay = Integer.valueOf(limitPerDayStr2);

            if (limitPerDay > 0) {
                String totalCountStr = totalPortionEdit.getEditableText().toString();
                if (!TextUtils.isEmpty(totalCountStr)){
                    int totalCount = Integer.valueOf(totalCountStr);
                    if (totalCount > 0) {
                        //最少需要天数
                        int mostDays = (int) Math.ceil((float) totalCount / limitPerDay);
                        long startTime = getTaskEntity().getStartime();
                        long endtime = getTaskEntity().getEndtime();

                        // Seconds are held in int and the gap is turned into whole days by integer
                        // division, so 3 days and 20 hours counts as 3 and fails a 4-day minimum.
                        // An end time of 0 gives a negative gap, which always fails.
                        int startSeconds = (int) (startTime / 1000);
                        int stopSeconds = (int) (endtime / 1000);
                        int minutes = (stopSeconds - startSeconds) / 3600 / 24;
                        if (minutes < mostDays) {
                            ToastDuration.SHORT.toast(getActivity(),"该领取任务至少需要"+mostDays+"天才能完成，请重新选择结束日期");
                        } else {
                            valid = true;
                        }
                    }
                }
            }
        }
        return valid;
    }

	/**
	 * The checks run in a fixed order and the method returns false at the first failure, mostly
	 * after a shake or a toast. The entity is written step by step, so a false return can leave it
	 * partly filled. The terms checkbox is checked last, after any recharge jump.
	 */
	@Override
	protected boolean validateAndFillTask() {
		double amount = 0;
		TaskEntity taskEntity = getTaskEntity();
		String title = titleEdit.getEditableText().toString();
		if (TextUtils.isEmpty(title)) {
			ViewAnimUtils.startShakeAnimation(titleEdit);
			return false;
		}
		taskEntity.setTitle(title);

		String desc = contentEdit.getEditableText().toString();
		taskEntity.setDescription(desc);

		// Empty rule rows are skipped, and the rules are numbered by a separate counter j. Rows
		// "a", "" and "b" become rules 1 and 2.
		int size = ruleViews.size();
		ArrayList<TaskRule> taskRules = new ArrayList<TaskRule>();
		for (int i = 0, j = 1; i < size; i++) {
			View view = ruleViews.get(i);
			EditText desc_item_edt = ViewFinder.findViewById(view,R.id.view_task_create_rule_edt);
			String rule = desc_item_edt.getText().toString();
			if (!TextUtils.isEmpty(rule)) {
				TaskRule taskRule = new TaskRule();
				taskRule.setSeveralRule(j);
				taskRule.setContent(rule);
				taskRules.add(taskRule);
				j++;
			}
		}
		taskEntity.setTaskRules(taskRules);

		int category = taskEntity.getCategory();
		// Reward tasks need a positive number in the amount field. Parse errors and values of zero
		// or less both shake the field and stop.
		if (category == 2) { // 如果是悬赏任务
			String amountStr = amountEdit.getEditableText().toString();
			try {
				amount = Double.valueOf(amountStr);
				if (amount <= 0) {
					ViewAnimUtils.startShakeAnimation(amountEdit);
					return false;
				}
			} catch (Exception e) {
				ViewAnimUtils.startShakeAnimation(amountEdit);
				return false;
			}
			taskEntity.setTaskAmount(BigDecimal.valueOf(amount));

        } else if (category == 1) {	// 宝箱任务
            // Type 4 is priced by portions using totalAmount. Every other chest type is priced per
            // executor using onceAmount and taskAmount.
            int taskType = taskEntity.getType() / 1000;
            if(taskType == 4){	//E融资类型

                String onceAmountText = onceAmountEdit.getEditableText().toString();
                if (TextUtils.isEmpty(onceAmountText)){
                    ViewAnimUtils.startShakeAnimation(onceAmountEdit);
                    ToastDuration.SHORT.toast(getActivity(), "请输入每份任务金额");
                    return false;
                }
                String limitPerDay = limitPerDayEdit.getText().toString();
                if (TextUtils.isEmpty(limitPerDay)) {
                    ViewAnimUtils.startShakeAnimation(limitPerDayEdit);
                    ToastDuration.LONG.toast(getActivity(),"请输入每日限领份数");
                    return false;
                }
                // A positive per-day limit is required. The non-positive case shows a toast
                // without shaking the field.
                int limitPerDayInt = Integer.valueOf(limitPerDay);
                if ( limitPerDayInt <= 0) {
                    ToastDuration.LONG.toast(getActivity(),"请输入每日限领份数");
                    return false;
                }
                taskEntity.setReceiveLimitEveryDay(limitPerDayInt);

                String totalCount = totalPortionEdit.getEditableText().toString();
                int totalCountInt;
                try {
                    totalCountInt = Integer.valueOf(totalCount);
                    if (totalCountInt <= 0) {
                        ViewAnimUtils.startShakeAnimation(totalPortionEdit);
                        ToastDuration.LONG.toast(getActivity(),"请输入任务总份数");
                        return false;
                    }
                    taskEntity.setNumberTotal(totalCountInt);

                } catch (Exception e) {
                    ViewAnimUtils.startShakeAnimation(totalPortionEdit);
                    ToastDuration.LONG.toast(getActivity(),"请输入任务总份数");
                    return false;
                }
                // The amount compared with the balance is the fee-inclusive total from
                // updateTotalMoney. The positivity check below tests that total, while the parsed
                // once value is what gets stored as the once amount.
                amount = totalAmount.doubleValue();
                try {
                    double once = Double.valueOf(onceAmountText);
                    if (amount <= 0) {
                        ViewAnimUtils.startShakeAnimation(onceAmountEdit);
                        ToastDuration.SHORT.toast(getActivity(), "请输入每份任务金额");
                        return false;
                    }
                    taskEntity.setOnceAmount(BigDecimal.valueOf(once));
                }catch (Exception e){
                    ToastDuration.SHORT.toast(getActivity(), "请输入每份任务金额");
                    ViewAnimUtils.startShakeAnimation(onceAmountEdit);
                    return false;
                }
                taskEntity.setTaskAmount(totalAmount);

                // The execution time per portion must be a positive integer, and it is stored as
                // the entity's every-exe-time.
                String exeTimePerPortion = extTimePerPortionEdit.getText().toString();
                if (TextUtils.isEmpty(exeTimePerPortion)) {
                    ViewAnimUtils.startShakeAnimation(extTimePerPortionEdit);
                    ToastDuration.LONG.toast(getActivity(),"请输入每份任务执行时间");
                    return false;
                }

                int exeTimePerPortionInt = Integer.valueOf(exeTimePerPortion);
                if (exeTimePerPortionInt <= 0){
                    ViewAnimUtils.startShakeAnimation(extTimePerPortionEdit);
                    ToastDuration.LONG.toast(getActivity(),"每份任务执行时间应大于0");
                    return false;
                }
                taskEntity.setEveryExeTime(exeTimePerPortionInt);
				// The day check runs last in this branch and reads the start and end times the
				// entity holds at this point.
				if (!checkCompletionDays()) return false;
			}else {

                // onceAmount must be set. taskAmount, computed from it and executerCount, must
                // then be above zero.
                if (onceAmount == null){
                    ViewAnimUtils.startShakeAnimation(scoreOnceAmountEdit);
                    ToastDuration.LONG.toast(getActivity(), "请输入任务金额");
                    return false;
                }
                taskEntity.setOnceAmount(onceAmount);

                // A missing or non-positive taskAmount always fails. A toast is shown only when
                // executerCount is 0, and its wording depends on public (receive limit 0) versus
                // designated receiving.
                if (taskAmount == null || !(taskAmount.doubleValue() > 0)){
                    int pub = taskEntity.getReceiveLimit();
                    if(executerCount == 0){
                        if (pub == 0){
                            ToastDuration.LONG.toast(getActivity(), "领取人数应大于0人");
                        }else {
                            ToastDuration.LONG.toast(getActivity(), "请选择执行者");
                        }
                    }
                    return false;
                }
                taskEntity.setTaskAmount(taskAmount);
                amount = taskAmount.doubleValue();
            }
        }
        // A balance below the amount sends chest tasks to recharge. Reward tasks go there only
        // when one of the picked executors is the user, and otherwise they continue without the
        // balance check blocking them.
        if(userBalance == null || userBalance.doubleValue() < amount){
            boolean recharge = false;
            if(category == 1){  //宝箱任务充值
                recharge = true;
            }else if(category == 2){    //查看是否自己发给自己
                List<PickedItem> pickedItems = taskEntity.getExecuterRoles();
                for(PickedItem pickedItem : pickedItems){
                    if(pickedItem.getUserEntity().isSelf()){
                        recharge = true;
                        break;
                    }
                }
            }
            if(recharge){
                // The recharge minimum is the shortfall rounded up: an amount of 12.30 with a
                // balance of 5.00 gives ceil(7.30) = 8. With no balance loaded, the whole amount
                // rounded up is used.
                int least = (int) Math.ceil(amount);
                if(userBalance != null){
                    least = (int) Math.ceil(amount - userBalance.doubleValue());
                }
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putInt("intent_recharge_least_money", least)
                        .jumpForResult(this, DoooerWalletRechargeActivity.class, RECHARGE_REQUEST_CODE);
                return false;
            }
        }

		// startTimeMillis overwrites the entity's start, so it is the value that the 5-minute rule
		// and the cycle fields below use.
		taskEntity.setStartime(startTimeMillis);
		Calendar now = Calendar.getInstance(Locale.CHINESE);
		now.setTimeInMillis(Clock.currentTime());
		Calendar start = Calendar.getInstance(Locale.CHINESE);
        // The limit is now plus 5 minutes. A start 4 minutes from now fails, and the 20-minute
        // default passes if the form is filled within 15 minutes.
        now.add(Calendar.MINUTE, 5);
		start.setTimeInMillis(taskEntity.getStartime());  //逻辑开始时间
		if (start.before(now)) {
			ToastDuration.LONG.toast(getActivity(),"任务开始时间必须在5分钟以后，请重新选择开始时间");
			return false;
		}
		// Cycle tasks store cycleable 0 with the day span, the count and the start from the cycle
		// view. They skip the end-after-start check, which applies only to ordinary tasks.
		if (cycleSelectView.isCycleTask()) {
			getTaskEntity().setCycleable(0);
			taskEntity.setCycleDay(cycleSelectView.getSingleCycleDays());
			taskEntity.setCycleCount(cycleSelectView.getCycleCounts());
			taskEntity.setCycleStartTime(startTimeMillis);
		} else {
			// Ordinary tasks store cycleable 1 and reject a start after the end. An end time left
			// at 0 therefore fails this check.
			getTaskEntity().setCycleable(1);
			// 不接受开始时间大于结束时间
			if (taskEntity.getStartime() > taskEntity.getEndtime()) {
				ToastDuration.LONG.toast(getActivity(),"任务结束时间在开始时间之前，请重新选择结束时间");
				return false;
			}
		}
        // The interval string is stored only for interval cycles, on top of the cycle fields set
        // above.
        if (isCycleInterval()) {
            taskEntity.setCycleInterval(cycleSelectView.getCycleIntervalString());
        }
		// The penalty percentage is stored as a fraction in a string: 20 becomes "0.2".
		float cyclePercent = cycleSelectView.getCycleTaskPunishData();
		taskEntity.setCycleAmountPercent(cyclePercent/100+"");

		// Role rules differ by category and, for chest tasks, by the type group computed the same
		// way as above.
		if (category == 1) {     //宝箱任务
			int taskType = taskEntity.getType() / 1000;
			if(taskType == 4){	//E众包选项
				// Type-4 tasks are always stored as public receiving, whatever the executor toggle
				// shows.
				taskEntity.setReceiveLimit(0);  //融资必定公开领取
				// Designated supervision needs at least one supervisor. The judge count is
				// judgeNumberPerTask when review is on and otherwise the full supervisor count.
				// Random invite stores type 1 and randomInviteCount.
				if (supervisorDesignated) { //指派监督
					ArrayList<PickedItem> supervisors = taskEntity.getSupervisorRoles();
					if(supervisors == null || supervisors.size() == 0){
						ToastDuration.LONG.toast(getActivity(), "请选择监督者");
						return false;
					}
					if (reviewToggleOn) {
						taskEntity.setEveryTaskJudgeNumber(judgeNumberPerTask);
					} else {
						taskEntity.setEveryTaskJudgeNumber(supervisors.size());
					}
					taskEntity.setSupervisorType(2);
				}else { //系统随机邀请
					taskEntity.setSupervisorType(1);
					taskEntity.setRandomInviteCount(randomInviteCount);
				}
				// Repeat receiving (1) is stored only when the extra function is agreed and repeat
				// is switched on. It then needs a total limit text, and every other path stores 2.
				if (extraConditionAgreed) {  //增值功能选择同意
					if (repeatable) {       //增值功能详细配置
						taskEntity.setReceiveRepeat(1);
						taskEntity.setReceiveLimitPerDay(receiveLimitPerDay);
						String receiveLimitTotalStr = receiveLimitTotalEdit.getText().toString();
						if (!TextUtils.isEmpty(receiveLimitTotalStr)) {
							taskEntity.setReceiveNumber(Integer.valueOf(receiveLimitTotalStr));
						}else {
							ToastDuration.SHORT.toast(getActivity(),"请输入总计限领次数");
							return false;
						}

					} else {
						taskEntity.setReceiveRepeat(2);
					}
				} else {
					taskEntity.setReceiveRepeat(2);
				}
			}else {
				// Other chest types need at least one executor and at least one supervisor, and
				// always store supervisor type 2 and no repeat. The portion count is
				// executerCount.
				int pub = taskEntity.getReceiveLimit();
				if(executerCount == 0){
					if (pub == 0){
						ToastDuration.LONG.toast(getActivity(), "领取人数应大于0人");
					}else {
						ToastDuration.LONG.toast(getActivity(), "请选择执行者");
					}
					return false;
				}
				taskEntity.setNumberTotal(executerCount);
				// Public receiving also needs a positive execution time limit. A value of zero or
				// less returns false with no toast.
				if (pub == 0){
					String timeStr = scoreExeTimePerPortionEdit.getText().toString();
					if (TextUtils.isEmpty(timeStr)) {
						ToastDuration.LONG.toast(getActivity(), "请输入任务执行时限");
						return false;
					}
					int time = Integer.valueOf(timeStr);
					if (time <= 0) {
						return false;
					}
					taskEntity.setEveryExeTime(time);
				}
				ArrayList<PickedItem> supervisors = taskEntity.getSupervisorRoles();
				if(supervisors == null || supervisors.size() == 0){
					ToastDuration.LONG.toast(getActivity(), "请选择监督者");
					return false;
				}
				taskEntity.setSupervisorType(2);
				taskEntity.setReceiveRepeat(2);
			}
		} else if (category == 2) {         // 悬赏任务
			// Reward tasks are always stored as designated receiving and need both executors and
			// supervisors picked.
			taskEntity.setReceiveLimit(1);
            ArrayList<PickedItem> executerRoles = taskEntity.getExecuterRoles();
            if(executerRoles == null || executerRoles.size() == 0){
                ToastDuration.LONG.toast(getActivity(), "请选择执行者");
                return false;
            }


			ArrayList<PickedItem> supervisors = taskEntity.getSupervisorRoles();
			if(supervisors == null || supervisors.size() == 0){
				ToastDuration.LONG.toast(getActivity(), "请选择监督者");
				return false;
			}
            // For reward tasks the entered amount becomes the once amount and the task amount is
            // stored as zero.
            taskEntity.setOnceAmount(BigDecimal.valueOf(amount));
            taskEntity.setTaskAmount(BigDecimal.valueOf(0L));
		}

		// The terms checkbox is checked last, so every earlier check, including the recharge jump,
		// can stop the method first.
		if(!serviceTermsCheckBox.isChecked()){
			ToastDuration.SHORT.toast(getActivity(),"未同意Doooer商业推广服务条款");
			return false;
		}

		return true;
	}

    /**
     * Besides updating the label, this also copies startTimeMillis onto the entity. Calling it
     * after changing startTimeMillis keeps the two in step, and a value of 0 or less only clears
     * the label.
     */
    final void refreshStartTimeText() {
        if (startTimeMillis <= 0) {
            startTimeText.setText("");
        } else {
            getTaskEntity().setStartime(startTimeMillis);
            String newText = TimeUtils.format(getActivity(),
                    startTimeMillis, new TimeUtils.TimeUnit[]{
                    TimeUtils.TimeUnit.YEAY,
                    TimeUtils.TimeUnit.MONTH,
                    TimeUtils.TimeUnit.DAY,
                    TimeUtils.TimeUnit.HOUR,
                    TimeUtils.TimeUnit.MINUTES});
            startTimeText.setText(newText);
        }
    }

    /**
     * Reads the end time from the entity, not from a field, so the entity must be updated before
     * this is called.
     */
    final void refreshStopTimeText() {
        long time = getTaskEntity().getEndtime();
        if (time <= 0) {
            stopTimeText.setText("");
        } else {
            String newText = TimeUtils.format(getActivity(),
                    time, new TimeUtils.TimeUnit[]{
                    TimeUtils.TimeUnit.YEAY,
                    TimeUtils.TimeUnit.MONTH,
                    TimeUtils.TimeUnit.DAY,
                    TimeUtils.TimeUnit.HOUR,
                    TimeUtils.TimeUnit.MINUTES});
            stopTimeText.setText(newText);
        }
    }

	/**
	 * Rebuilds the grid data as the entity's media followed by one "add picture" entry. That is
	 * why onItemClick treats the last position as the add button.
	 */
	private void refreshPhotoList() {
		List<MediaEntity> resources = getTaskEntity().getResource();
		List<MediaEntity> tempList = new ArrayList<MediaEntity>();
		if (resources != null) {
			for (MediaEntity res : resources) {
				// instanceof is false for null, so this check drops null entries from the resource
				// list.
				if (res instanceof MediaEntity) {
					tempList.add(res);
				}
			}
		}
		// 末尾追加“添加图片”项
		MediaEntity addResource = new MediaEntity();
		String uriStr = "drawable://" + R.drawable.ic_task_create_add;
		addResource.setUrl(uriStr);
		tempList.add(addResource);
		taskCreateAdapter.setNewData(tempList);
	}

	/**
	 * Draws the toggle, label and icon from the entity's witness value. Values other than 1 are
	 * shown as supervisor witness.
	 */
	private void refreshWitnessView() {
        int witness = getTaskEntity().getWitness();
		switch (witness) {
			case 1: // 执行者见证
				witnessToggle.setToggleOn();
                witnessText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_easw));
				evidenceSourceImage.setBackgroundResource(R.drawable.ic_task_evidence_from_executor);
				break;
			case 2: // 监督者见证
			default:
				witnessToggle.setToggleOff();
                witnessText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_sasw));
				evidenceSourceImage.setBackgroundResource(R.drawable.ic_task_evidence_from_supervisor);
				break;
		}
        // Type 5004 always ends as executor witness with the toggle locked, even if the switch
        // above drew the other state.
        Integer integer = getTaskEntity().getType();
        if(integer != null){
            switch (integer){
                case 5004:
                    getTaskEntity().setWitness(1);
                    witnessToggle.setToggleOn();
                    witnessToggle.setClickable(false);
                    witnessText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_easw));
                    evidenceSourceImage.setBackgroundResource(R.drawable.ic_task_evidence_from_executor);
                    break;
            }
        }
	}

	/**
	 * Draws the authority toggle, label and icon from isopenup. Values other than 0 are shown as
	 * private.
	 */
	private void refreshAuthorityView() {
		int isopenup = getTaskEntity().getIsopenup();
		switch (isopenup) {
			case 0: // public
				authorityToggle.setToggleOn();
                authorityText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_auth_public));
				authorityImage.setBackgroundResource(R.drawable.ic_task_create_role_authority_public);
				break;
			case 1: // private
			default:
				authorityToggle.setToggleOff();
				authorityText.setText(ResLoader.loadString(getActivity(),R.string.activity_task_create_auth_private));
				authorityImage.setBackgroundResource(R.drawable.ic_task_create_role_authority_private);
				break;
		}
	}

	/**
	 * An empty executor list leaves the label empty. Otherwise the count is formatted into the
	 * picked-roles string.
	 */
	private void refreshExecuterCount() {
		int size = getTaskEntity().getExecuterRoles().size();
		if(size <= 0){
			executerNumberText.setText("");
		}else {
			String text = ResLoader.loadFormats(getActivity(), R.string.activity_task_create_role_picked, size);
			executerNumberText.setText(text);
		}
	}

	/**
	 * Same as the executor count, but for the supervisor list and the observer label.
	 */
	private void refreshSupervisorCount() {
		int size = getTaskEntity().getSupervisorRoles().size();
		if(size <= 0){
			observerNumberText.setText("");
		}else {
			String text = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_role_picked, size);
			observerNumberText.setText(text);
		}
	}

	/**
	 * Results other than RESULT_OK are ignored. Cases that end with return skip the super call at
	 * the end, while cases that end with break, and unknown codes, reach it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {

			ArrayList<PickedItem> spvlist;
			switch (requestCode) {

				// After a recharge the balance is fetched again, so the next validation compares
				// against the new amount.
				case RECHARGE_REQUEST_CODE:
					Log.i("--->", "onActivityResult CODE_RECHARGE");
					loadUserPayAmount(true);
					break;

				// The picked start time defaults to 0 when the extra is missing and is then raised
				// to at least the current time. Nothing changes if it equals the entity's start.
				case 61441: // 开始时间
					startTime = data.getLongExtra("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur", 0L);
					// A pick 10 minutes in the past becomes the current time. Validation still
					// requires a start at least 5 minutes ahead.
					startTime = Math.max(startTime, Clock.currentTime());
					if (getTaskEntity().getStartime() != startTime) {
						// 设置开始时间
						getTaskEntity().setStartime(startTime);

						// For interval cycles the cycle view is reset and recalculates the start
						// and end itself, and startTimeMillis is not assigned in this branch.
						// Other cycle tasks take the new start directly and recompute only the
						// end.
						if (cycleSelectView.isCycleTask()) {  //周期任务
                            if (isCycleInterval()) {
                                cycleSelectView.setAllChecked(false);
                                cycleSelectView.resetSpotUnselected();
                                cycleSelectView.resetDateSelectViewDate(startTime);
                                cycleSelectView.setDefaultSelectedCycle(startTime);
                                cycleSelectView.calculateCycleTaskStartTime();
                                cycleSelectView.calculateCycleTaskEndTime(startTimeMillis);
                            }else {
                                startTimeMillis = startTime;
                                cycleSelectView.setStartTime(startTimeMillis);
                                refreshStartTimeText();
                                cycleSelectView.calculateCycleTaskEndTime(startTime);
                            }
						} else {                   //普通任务
                            // For ordinary tasks a new start clears the end time, so the user must
                            // pick the end again.
                            startTimeMillis = startTime;
                            refreshStartTimeText();

                            // 重置结束时间为空
                            getTaskEntity().setEndtime(0L);
                            refreshStopTimeText();
                        }
					}
					return;
				// A new end time is stored and shown. For type-4 tasks checkCompletionDays runs at
				// once, so a toast warns about too few days, while its result is ignored here.
				case 61442: // 结束时间
					long stop = data.getLongExtra("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur", 0L);
					if (getTaskEntity().getEndtime() != stop) {
						// 设置结束时间
						getTaskEntity().setEndtime(stop);
						refreshStopTimeText();

                        if (getTaskEntity().getType() / 1000 == 4) {
                            checkCompletionDays();
                        }
					}
					return;

				// Picked pictures are added to the entity and the grid is rebuilt. The true flag
				// passed to addAllResource is that method's own option.
				case 61443: // 图片选择
					ArrayList<MediaEntity> picturestrs
							= (ArrayList<MediaEntity>) data.getSerializableExtra(PicturePickActivity.INTENT_RESULT);
					if (picturestrs != null && picturestrs.size() > 0) {
						getTaskEntity().addAllResource(picturestrs, true);
						refreshPhotoList();
					}

					return;

				// Executors picked from the basic row replace the entity's list, and only the
				// count label is refreshed.
				case 61444: // 执行者
                    ArrayList<PickedItem> executers2 = (ArrayList<PickedItem>) data
							.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.executers");
					getTaskEntity().setExecuterRoles(executers2);
					refreshExecuterCount();
					return;
				case 61445: // 监督者
					spvlist = (ArrayList<PickedItem>) data.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.supervisors");
					getTaskEntity().setSupervisorRoles(spvlist);
					refreshSupervisorCount();
					return;

				// Supervisors for the promotion section replace the entity's list. The avatar row
				// and label are rebuilt, and the review seek bar maximum becomes the count minus
				// one (0 when empty).
				case 61446:
					spvlist = (ArrayList<PickedItem>) data.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.supervisors");
					getTaskEntity().setSupervisorRoles(spvlist);
					refreshSupervisorAvatars(spvlist);
					if(spvlist != null){
						int listSize = spvlist.size();
						String text2 = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_supervisors,listSize);
						supervisorDesignatedStateText.setText(text2);
						if(listSize > 0){
                            reviewSupervisorsSeekBar.setMax(spvlist.size() - 1);
                        }else{
                            reviewSupervisorsSeekBar.setMax(0);
                        }
					}else {
                        reviewSupervisorsSeekBar.setMax(0);
						String text2 = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_supervisors,0);
						supervisorDesignatedStateText.setText(text2);
					}
					break;
				// Executors for the score-in section replace the entity's list and set
				// executerCount. The avatars and label are refreshed and the score-in total is
				// recomputed.
				case 61447:
                    ArrayList<PickedItem> executers3 = (ArrayList<PickedItem>) data.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.executers");
                    getTaskEntity().setExecuterRoles(executers3);
					refreshExecuterAvatars(executers3);
                    if(executers3 != null){
                        int listSize2 = executers3.size();
                        executerCount = listSize2;
                        String text = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_executors,listSize2);
                        executerDesignatedStateText.setText(text);
                    }else{
                        executerCount = 0;
                        String text = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_executors,0);
						executerDesignatedStateText.setText(text);
					}
					updateScoreInTotalMoney();

                    break;

				// Supervisors for the score-in section replace the entity's list and refresh that
				// section's avatars and label. This does not change the money totals.
				case 61448:
					spvlist = (ArrayList<PickedItem>) data.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.supervisors");
					getTaskEntity().setSupervisorRoles(spvlist);
					refreshScoreSupervisorAvatars(spvlist);
					if(spvlist != null){
						int listSize = spvlist.size();
						String text2 = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_supervisors,listSize);
						scoreSupervisorDesignatedStateText.setText(text2);
					}else {
						String text2 = ResLoader.loadFormats(getActivity(),R.string.activity_task_create_score_in_selected_supervisors,0);
						scoreSupervisorDesignatedStateText.setText(text2);
					}
					break;
            default:
				break;
			}
		}

		// Reached for non-OK results, for recharge and for the break cases, so the base class sees
		// those results too.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Clears the promotion avatar row and adds one child per supervisor. Phone picks show the
	 * first character of the nickname, and other picks load the avatar image.
	 */
	private void refreshSupervisorAvatars(ArrayList<PickedItem> spvlist) {
		selectedSupervisorScroll.getContainer().removeAllViews();
		View child;
		for (PickedItem pickedItem : spvlist) {

			PickedItem.PickType pickType = pickedItem.getPickType();
			if(pickType != null && pickType == PickedItem.PickType.Phone){
				child = ViewFinder.inflate(getActivity(),R.layout.view_task_create_role_phone,null);
				TextView phoneTv = ViewFinder.findViewById(child,R.id.view_task_create_role_phone_tv);
				String userName = pickedItem.getUserEntity().getNickname();
				if(!TextUtils.isEmpty(userName)){
					// Only the first character of the nickname is shown, and nothing is set when
					// the nickname is empty.
					String subName = userName.substring(0,1);
					phoneTv.setText(subName);
				}
                phoneTv.setBackgroundResource(R.drawable.shape_task_detail_supervisor_phone_name);
				selectedSupervisorScroll.addChildView(child);
			}else {
				child = ViewFinder.inflate(getActivity(),R.layout.view_task_score_in_supervisor_avatar,null);
				PathImage avatar = ViewFinder.findViewById(child,R.id.view_score_in_supervisor_avatar);
				ImageDisplayer.getInstance().displayAvatar(pickedItem.getUserEntity().getAvatar(),avatar);
				// Avatar children carry their PickedItem as the view tag, while phone-pick
				// children are added without one.
				child.setTag(pickedItem);
				selectedSupervisorScroll.addChildView(child);
			}
		}
	}

	/**
	 * Same layout rules as refreshSupervisorAvatars, but it fills the score-in supervisor row.
	 */
	private void refreshScoreSupervisorAvatars(ArrayList<PickedItem> spvlist) {
		selectedSupervisorsScroll.getContainer().removeAllViews();
		View child;
		for (PickedItem pickedItem : spvlist) {

			PickedItem.PickType pickType = pickedItem.getPickType();
			if(pickType != null && pickType == PickedItem.PickType.Phone){
				child = ViewFinder.inflate(getActivity(),R.layout.view_task_create_role_phone,null);
				TextView phoneTv = ViewFinder.findViewById(child,R.id.view_task_create_role_phone_tv);
				String userName = pickedItem.getUserEntity().getNickname();
				if(!TextUtils.isEmpty(userName)){
					String subName = userName.substring(0,1);
					phoneTv.setText(subName);
				}
				phoneTv.setBackgroundResource(R.drawable.shape_task_detail_supervisor_phone_name);
				selectedSupervisorsScroll.addChildView(child);
			}else {
				child = ViewFinder.inflate(getActivity(),R.layout.view_task_score_in_supervisor_avatar,null);
				PathImage avatar = ViewFinder.findViewById(child,R.id.view_score_in_supervisor_avatar);
				ImageDisplayer.getInstance().displayAvatar(pickedItem.getUserEntity().getAvatar(),avatar);
				child.setTag(pickedItem);
				selectedSupervisorsScroll.addChildView(child);
			}
		}
	}

    /**
     * Builds the score-in executor row the same way. Avatar children reuse the supervisor avatar
     * layout, and phone picks get an executor-specific background.
     */
    private void refreshExecuterAvatars(ArrayList<PickedItem> spvlist) {
        selectedExecutorsScroll.getContainer().removeAllViews();
        View child;
        for (PickedItem pickedItem : spvlist) {

            PickedItem.PickType pickType = pickedItem.getPickType();
            if(pickType != null && pickType == PickedItem.PickType.Phone){
                child = ViewFinder.inflate(getActivity(),R.layout.view_task_create_role_phone,null);
                TextView phoneTv = ViewFinder.findViewById(child,R.id.view_task_create_role_phone_tv);
                String userName = pickedItem.getUserEntity().getNickname();
                if(!TextUtils.isEmpty(userName)){
                    String subName = userName.substring(0,1);
                    phoneTv.setText(subName);
                }
                phoneTv.setBackgroundResource(R.drawable.shape_task_detail_executer_phone_name);
                selectedExecutorsScroll.addChildView(child);
            }else {
				child = ViewFinder.inflate(getActivity(),R.layout.view_task_score_in_supervisor_avatar,null);
				PathImage avatar = ViewFinder.findViewById(child,R.id.view_score_in_supervisor_avatar);
				ImageDisplayer.getInstance().displayAvatar(pickedItem.getUserEntity().getAvatar(),avatar);
				child.setTag(pickedItem);
				selectedExecutorsScroll.addChildView(child);
			}
        }
    }

    /**
     * 获取用户账户余额
     */
    protected void loadUserPayAmount(boolean autoHide) {
        // Requests the balance through the pay requester. Progress and the result are shown
        // through a waiting dialog with the wallet's waiting, success and failure strings.
        DataManager.getInstance().getPayRequester()
                .getUserPayAmount(new UserPayAmountCallback(this, getActivity(),
                new WaitingDialogAction(R.string.activity_doooerwallet_waiting,
                        R.string.activity_doooerwallet_success,
                        R.string.activity_doooerwallet_failure), autoHide));
    }

    /**
     * Delegates to the cycle view, which holds whether the task repeats.
     */
    @Override
    public boolean isCycleTask() {
        return cycleSelectView.isCycleTask();
    }

    /**
     * Delegates to the cycle view, which holds whether the repetition is interval-based. onClick
     * uses this to block the manual end-time picker.
     */
    @Override
    public boolean isCycleInterval() {
        return cycleSelectView.isCycleInterval();
    }

}
