/*
 * Edits the scheduling part of a task-creation form: either a one-off task with a start and end
 * picked in DateTimePickActivity, or a repeating task built from a start time, a repeat count,
 * per-weekday exception days and a deposit deduction rate. Results are written into a TaskEntity.
 * For repeating tasks, toggling a weekday goes through onDashStateChange, which recalculates the
 * start. refreshStartTime then always recalculates the end, and refreshEndTime redraws it. The
 * cycle methods share dayIndexes, firstDayIndex, hasExceptionDays, baseStartTime and
 * cycleStartTime. setFragment must be called before setTaskEntity, because the cyclic set-up reads
 * the entity back through the fragment. onCheck validates the times and copies the final values
 * into the entity before saving.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.activity.DateTimePickActivity;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.RoundDayView;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateWidget;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own listener for clicks, the deposit seek bar, weekday dash changes and the
 * repeat-count popup, so every user action lands in one of the callbacks below.
 */
public class ViewTaskCreateCycleInfo extends LinearLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, RoundDayView.OnDashStateChangeListener, TaskCreateWidget,
        OptionsPopupWindow.OnOptionsSelectListener {

	/**
	 * All three constructors chain here, so the layout is inflated and defaults are set no matter
	 * how the view is created.
	 */
	public ViewTaskCreateCycleInfo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ViewTaskCreateCycleInfo(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewTaskCreateCycleInfo(Context context) {
		this(context, null);
	}

	/**
	 * Views of the repeating-task panel, bound in bindViews; acyclicLayout is the switch between
	 * the repeating and one-off modes.
	 */
	private LinearLayout acyclicLayout;

	private TextView acyclicText;

	private LinearLayout container;

	private LinearLayout startDateLayout;

	private TextView startDateText;

	private TextView startTimeText;

	private ImageView startTimeEditIcon;

	private LinearLayout endDateLayout;

	private TextView endDateText;

	private TextView endTimeText;

	private TextView countText;

	private ImageView cycleDaysSelectIcon;

	private RoundDayView mondayView;

	private RoundDayView tuesdayView;

	private RoundDayView wednesdayView;

	private RoundDayView thursdayView;

	private RoundDayView fridayView;

	private RoundDayView saturdayView;

	private RoundDayView sundayView;

	private LinearLayout addExceptionLayout;

	private ImageView addExceptionIcon;

	private TextView exceptionText;

	private LinearLayout exceptionLayout;

	private TextView unselectInfoText;

	private TextView depositRateText;

	private SeekBar depositSeekBar;

	/** 最小扣款百分比 */
	private int minProgress = 10;

	/**
	 * Repeat-count labels "x2次" to "x999次"; the label at index i stands for a count of i + 2, so
	 * the list has 998 entries.
	 */
	private ArrayList<String> countOptions = new ArrayList<String>();
	/**
	 * Index 5 selects the label "x7次", i.e. a default repeat count of 7.
	 */
	private int countIndex = 5;

	/**
	 * Filled in Monday-to-Sunday order, so a list index matches the weekday index (DAY_OF_WEEK - 2
	 * + 7) % 7 used throughout: Monday (2) gives 0 and Sunday (1) gives 6.
	 */
	private ArrayList<RoundDayView> dayViews = new ArrayList<RoundDayView>();

	/**
	 * Captured from the entity when the first exception is added, and restored as the start time
	 * when none remain.
	 */
	protected long baseStartTime = 0; // 基准开始时间

	/**
	 * Start actually used for end-time calculation; it is moved forward to the first non-exception
	 * day when exceptions exist.
	 */
	private long cycleStartTime = 0; // 周期任务开始时间
	/**
	 * Length of one cycle in days; used as the span in applyCycleSelection and multiplied by the
	 * count when there are no exceptions.
	 */
	int cycleDay = 1; // 周期，默认单周期
	/**
	 * Holds the weekday indexes that still begin a cycle; it is reset to all seven days and
	 * shrinks as days are marked as exceptions.
	 */
	private ArrayList<Integer> dayIndexes = new ArrayList<Integer>(); // 周期起始天的下标(0-6)
	/**
	 * After an exception change it points at the first non-exception weekday from the start;
	 * applyCycleSelection moves it when that day is excluded.
	 */
	private int firstDayIndex = -1; // 周期开始时间所在天的下标，默认-1，随选中天改变

	/**
	 * Also cleared by updateUnselectInfo once no day is dashed, so it follows the dashed state of
	 * the day views.
	 */
	protected boolean hasExceptionDays = false; // 默认无例外

	/**
	 * Makes the exception dialog appear only for the first exception; it is reset when every
	 * exception is removed.
	 */
	private boolean exceptionDialogShown = false; // 例外对话框是否已显示，默认false

	/**
	 * Fixed once in initDefaults and reused whenever a same-day start is pushed to the next day,
	 * so repeated recalculations give the same time of day.
	 */
	private int randomHour = 0;
	private int randomMinute = 0;

	/**
	 * Passed to the first-exception dialog; it is created with a reference back to this view.
	 */
	private PopViewHelper.CycleTaskExceptionListener exceptionDialogListener;

	private Animation openAnimation, closeAnimation;

	private boolean exceptionOpen = false; // 例外是否展开

	////////////////////// 任务信息//////////////////////////////////////////////////
	private TaskEntity taskEntity;

	//////////////////////////////////////// 非周期//////////////////////////////////

	private LinearLayout acyclicContainer;

	private LinearLayout acyclicStartDateLayout;

	private TextView acyclicStartDateText;

	private TextView acyclicStartTimeText;

	private LinearLayout acyclicEndDateLayout;

	private TextView acyclicEndDateText;

	private TextView acyclicEndTimeText;

	///////////////////////////// 初始化//////////////////////////////////////////

	@Override
	public void setFragment(TaskCreateAbstractFragment fragment) {
		// Must run before setTaskEntity: refreshStartTime and refreshEndTime read the entity
		// through this fragment, and the pickers report their results to it.
		this.fragment = fragment;
	}

	private void init() {
		// bindViews runs first because initDefaults writes to countText and depositSeekBar.
		bindViews();
		initDefaults();
	}

	private void bindViews() {
		// Inflates the layout into this LinearLayout, so every findViewById below searches the
		// inflated children.
		ViewFinder.inflate(getContext(), R.layout.view_task_create_cycle_info, this);
		acyclicLayout = ViewFinder.findViewById(this, R.id.view_task_create_cycle_acyclic_llt);
		acyclicText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_acyclic_tv);
		container = ViewFinder.findViewById(this, R.id.view_task_create_cycle_container);

		startDateLayout = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_start_date_llt);
		startDateText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_start_date_tv);
		startTimeText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_start_time_tv);
		startTimeEditIcon = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_start_time_edt_iv);

		endDateLayout = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_end_date_llt);
		endDateText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_end_date_tv);
		endTimeText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_end_time_tv);

		countText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_count_tv);

		cycleDaysSelectIcon = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_cycle_days_select_iv);

		mondayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_monday);
		tuesdayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_tuesday);
		wednesdayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_wednesday);
		thursdayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_thursday);
		fridayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_friday);
		saturdayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_saturday);
		sundayView = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_sunday);

		container = ViewFinder.findViewById(this, R.id.view_task_create_cycle_container);
		unselectInfoText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_days_unselect_info_tv);

		addExceptionLayout = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_add_exception);
		addExceptionIcon = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_add_exception_iv);
		exceptionText = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_exception_tv);
		exceptionLayout = ViewFinder.findViewById(this, R.id.view_task_create_cycle_info_exception_llt);
		depositRateText = ViewFinder.findViewById(this, R.id.view_task_create_deposit_deduction_rate_tv);
		depositSeekBar = ViewFinder.findViewById(this, R.id.view_task_create_deposit_deduction_seekbar);

		//////////////////非周期/////////////////////////////////////////////////////////

		acyclicContainer = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_container);
		acyclicStartDateLayout = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_start_date_llt);
		acyclicStartDateText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_start_date_tv);
		acyclicStartTimeText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_start_time_tv);
		acyclicEndDateLayout = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_end_date_llt);
		acyclicEndDateText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_end_date_tv);
		acyclicEndTimeText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_end_time_tv);

		// Clicks on the picker rows, mode switch, repeat icon and exception toggle all go to
		// onClick, which tells them apart by view id.
		acyclicStartDateLayout.setOnClickListener(this);
		acyclicEndDateLayout.setOnClickListener(this);

		// The listener is attached before initDefaults sets the progress, so the first
		// programmatic setProgress already goes through the clamping in onProgressChanged.
		depositSeekBar.setOnSeekBarChangeListener(this);

		startDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);

		cycleDaysSelectIcon.setOnClickListener(this);
		acyclicLayout.setOnClickListener(this);

		addExceptionLayout.setOnClickListener(this);

		// A change to any weekday's dashed (excluded) state is routed to onDashStateChange.
		mondayView.setOnDashStateChangeListener(this);
		tuesdayView.setOnDashStateChangeListener(this);
		wednesdayView.setOnDashStateChangeListener(this);
		thursdayView.setOnDashStateChangeListener(this);
		fridayView.setOnDashStateChangeListener(this);
		saturdayView.setOnDashStateChangeListener(this);
		sundayView.setOnDashStateChangeListener(this);

		// The add order fixes each day's index (Monday 0 ... Sunday 6); the index arithmetic in
		// the cycle methods depends on it.
		dayViews.add(mondayView);
		dayViews.add(tuesdayView);
		dayViews.add(wednesdayView);
		dayViews.add(thursdayView);
		dayViews.add(fridayView);
		dayViews.add(saturdayView);
		dayViews.add(sundayView);

		unselectInfoText.setText("每天将执行任务");

		// 设置点击对话框确定按钮之后，对例外选择的影响
		exceptionDialogListener = new CycleDayOkListener(this);

		// Played on the add-exception icon when the exception panel opens or closes.
		openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_guider_add_open);
		closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_guider_add_close);

	}

	private void initDefaults() {

		// At the start every weekday begins a cycle.
		dayIndexes.add(0);
		dayIndexes.add(1);
		dayIndexes.add(2);
		dayIndexes.add(3);
		dayIndexes.add(4);
		dayIndexes.add(5);
		dayIndexes.add(6);

		for (int i = 2; i < 1000; i++) {
			countOptions.add("x" + i + "次");
		}
		countText.setText(countOptions.get(countIndex));
		// The default count is 7, so the minimum deduction becomes ceil(100 / 7) = 15 percent.
		updateMinProgress(countIndex + 2);

		Random random = new Random();
		// The % 3 keeps the hour in 0 to 2, so a postponed start lands between 0:00 and 2:59.
		randomHour = random.nextInt(181) % 3;
		if (randomHour < 3) {
			randomMinute = random.nextInt(60);
		}

	}

	//////////////// 点击事件/////////////////////////////////////////////////////////////////
	@Override
	public void onClick(View view) {
		// Every branch is keyed on the id of the clicked view; ids that match no case do nothing.
		switch (view.getId()) {

		// Opens the picker for the one-off start time, seeded with the entity's current start. The
		// result goes back to the fragment under request code 61441, the same code the
		// repeating-task start picker uses.
		case R.id.view_task_create_acyclic_start_date_llt: // 非循环
			ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur",
							fragment.getTaskEntity().getStartime())
					.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_cyclic_task", false)
					.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_has_interval", false)
					.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_start_time", true)
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_max", Clock.currentTime())
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_min", Clock.currentTime())
					.jumpForResult(fragment, DateTimePickActivity.class, 61441);
			break;

		// The one-off end picker also gets the current start time, and answers under request code
		// 61442.
		case R.id.view_task_create_acyclic_end_date_llt: // 非循环
			ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur",
							fragment.getTaskEntity().getEndtime())
					.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_cyclic_task", false)
					.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_has_interval", false)
					.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_start_time", false)
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_start_time",
							fragment.getTaskEntity().getStartime())
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_max", Clock.currentTime())
					.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_min", Clock.currentTime())
					.jumpForResult(fragment, DateTimePickActivity.class, 61442);
			break;

		case R.id.view_task_create_cycle_acyclic_llt:

			// Needs setTaskEntity to have been called, since taskEntity is only assigned there.
			Integer cycleable = taskEntity.getCycleable();

			// A value of 1 marks a one-off task; null or any other value is treated as repeating,
			// so a press here flips between the two modes.
			if (cycleable == null || cycleable != 1) { // 切换为非周期

				taskEntity.setCycleable(1);
				acyclicText.setText("非周期任务");
			} else {

				taskEntity.setCycleable(0);
				acyclicText.setText("周期任务");
			}

			// The visibility is switched first, then the times are reset, so switching modes
			// discards any start and end picked before.
			updateLayoutVisibility();
			initTaskTimes();

			break;

		case R.id.view_task_create_cycle_info_start_date_llt: // 周期
			// The cyclic start picker opens only while there are no exception days and the
			// exception panel is closed.
			if (!hasExceptionDays && !exceptionOpen)
				jumpToCyclicStartPicker();

			break;

		case R.id.view_task_create_cycle_info_cycle_days_select_iv:
			// The popup starts on the current countIndex and reports the chosen index back through
			// onOptionsSelect.
			PopViewHelper.showRepeatCycleDaysPopupWindow(getContext(), ViewTaskCreateCycleInfo.this, countOptions,
					countIndex, this);
			break;

		case R.id.view_task_create_cycle_info_add_exception: // 例外展开/收起
			// Opening and closing the panel both clear every dash and make all seven days cycle
			// starts again; they differ only in icon, animation and labels.
			if (exceptionLayout.getVisibility() == View.GONE) { // 设置例外
				exceptionOpen = true;
				startTimeEditIcon.setVisibility(View.GONE);
				addExceptionIcon.startAnimation(openAnimation);
				exceptionLayout.setVisibility(View.VISIBLE);
				exceptionText.setText("取消例外");

				for (RoundDayView dayView : dayViews) {
					dayView.setDashed(false);
				}

				dayIndexes.clear();
				dayIndexes.add(0);
				dayIndexes.add(1);
				dayIndexes.add(2);
				dayIndexes.add(3);
				dayIndexes.add(4);
				dayIndexes.add(5);
				dayIndexes.add(6);

				// refreshStartTime also recalculates the end time, and refreshEndTime then redraws
				// it.
				refreshStartTime();
				refreshEndTime();

			} else {
				exceptionOpen = false;
				startTimeEditIcon.setVisibility(View.VISIBLE);
				addExceptionIcon.startAnimation(closeAnimation);
				exceptionLayout.setVisibility(View.GONE);
				exceptionText.setText("添加例外");

				for (RoundDayView dayView : dayViews) {
					dayView.setDashed(false);
				}

				dayIndexes.clear();
				dayIndexes.add(0);
				dayIndexes.add(1);
				dayIndexes.add(2);
				dayIndexes.add(3);
				dayIndexes.add(4);
				dayIndexes.add(5);
				dayIndexes.add(6);

				refreshStartTime();
				refreshEndTime();
			}

			break;

		}

	}

	////////////////////// 周几的例外状态改变 /////////////////////////////////////
	@Override
	public void onDashStateChange(RoundDayView view, boolean isDash) {

		// isDash true means the user has just marked this day as an exception.
		if (isDash) {

			// Looks for at least one day still left in the schedule.
			boolean isAllUnselect = true;

			for (RoundDayView dayView : dayViews) {

				if (!dayView.isDashed()) {
					isAllUnselect = false;
					break;
				}
			}

			if (isAllUnselect) { // 例外不能全选，需保留至少一天
				// Undoes the dash and returns at once, so the exception state and times stay
				// unchanged.
				view.setDashed(false);
				return;
			} else { // 至少有一天选中
				if (!hasExceptionDays) {
					baseStartTime = taskEntity.getStartime(); // 记录设置例外前的开始时间作为基准
				}
				hasExceptionDays = true;
				// The start may move to the next non-exception day, and through refreshStartTime
				// the end is recalculated too.
				calculateCycleTaskStartTime();
				if (!exceptionDialogShown) { // 第一次
					exceptionDialogShown = true;
					// On the first exception only the dialog is shown; dayIndexes is not updated
					// in this branch.
					PopViewHelper.showTaskCreateCycleTaskModelExceptionDialog(getContext(), view, exceptionDialogListener);
				} else { // 第n(n>1)次选中,更新cycleDays

					// Maps the view id to its weekday index and removes the cycle that covered
					// that day.
					switch (view.getId()) {
					case R.id.view_task_create_cycle_days_monday: // 周一
						applyCycleSelection(cycleDay, 0);
						break;
					case R.id.view_task_create_cycle_days_tuesday: // 周二
						applyCycleSelection(cycleDay, 1);
						break;
					case R.id.view_task_create_cycle_days_wednesday: // 周三
						applyCycleSelection(cycleDay, 2);
						break;
					case R.id.view_task_create_cycle_days_thursday: // 周四
						applyCycleSelection(cycleDay, 3);
						break;
					case R.id.view_task_create_cycle_days_friday: // 周五
						applyCycleSelection(cycleDay, 4);
						break;
					case R.id.view_task_create_cycle_days_saturday: // 周六
						applyCycleSelection(cycleDay, 5);
						break;
					case R.id.view_task_create_cycle_days_sunday: // 周日
						applyCycleSelection(cycleDay, 6);
						break;

					}
				}
			}

		} else {
			// Un-dash branch: exceptions remain if any day is still dashed.
			boolean notAllUnselect = false;
			for (RoundDayView dayView : dayViews) {

				if (dayView.isDashed()) {
					notAllUnselect = true;
					break;
				}
			}

			hasExceptionDays = notAllUnselect;
			if (!hasExceptionDays) {
				exceptionDialogShown = false; // 例外全部取消后，再次选中时重新提示
			}

			// The start is recalculated before handleDayDashed, so the end it computes starts from
			// the new cycleStartTime.
			calculateCycleTaskStartTime();

			switch (view.getId()) {
			case R.id.view_task_create_cycle_days_monday: // 周一
				handleDayDashed(view, cycleDay, 0);
				break;
			case R.id.view_task_create_cycle_days_tuesday: // 周二
				handleDayDashed(view, cycleDay, 1);
				break;
			case R.id.view_task_create_cycle_days_wednesday: // 周三
				handleDayDashed(view, cycleDay, 2);
				break;
			case R.id.view_task_create_cycle_days_thursday: // 周四
				handleDayDashed(view, cycleDay, 3);
				break;
			case R.id.view_task_create_cycle_days_friday: // 周五
				handleDayDashed(view, cycleDay, 4);
				break;
			case R.id.view_task_create_cycle_days_saturday: // 周六
				handleDayDashed(view, cycleDay, 5);
				break;
			case R.id.view_task_create_cycle_days_sunday: // 周日
				handleDayDashed(view, cycleDay, 6);
				break;

			}
		}

		// Redraws the exception summary; when no day is dashed this also clears hasExceptionDays.
		updateUnselectInfo();

	}

	// 重复周期
	@Override
	public void onOptionsSelect(int option1, int option2, int option3) {

		// Re-selecting the current option does nothing. Otherwise option1 maps to a count of
		// option1 + 2, e.g. 0 gives "x2次" and a count of 2.
		if (countIndex != option1) {
			countIndex = option1;
			countText.setText(countOptions.get(option1));
			taskEntity.setCycleCount(countIndex + 2);

			// A count of 4 raises the minimum deduction to 25 percent.
			updateMinProgress(option1 + 2);
			calculateCycleTaskEndTime(taskEntity.getStartime());
		}
	}

	@Override
	public void setTaskEntity(TaskEntity taskEntity) {
		// Assigns the entity, shows the panel for its mode and overwrites its times with fresh
		// defaults.
		this.taskEntity = taskEntity;
		updateLayoutVisibility();
		initTaskTimes();
	}

	private void updateLayoutVisibility() {

		Integer cycleable = taskEntity.getCycleable();

		// Same mode test as onClick: 1 shows the one-off panel, anything else shows the repeating
		// panel.
		if (cycleable == null || cycleable != 1) {
			container.setVisibility(View.VISIBLE);
			acyclicContainer.setVisibility(View.GONE);
		} else {
			container.setVisibility(View.GONE);
			acyclicContainer.setVisibility(View.VISIBLE);
		}

	}

	private void initTaskTimes() {

		Integer cycleable = taskEntity.getCycleable();

		// One-off mode: start is now plus 20 minutes and the end is 0, so the end text keeps its
		// old content until an end is picked.
		if (cycleable != null && cycleable == 1) {

			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			calendar.setTimeInMillis(Clock.currentTime());
			calendar.add(Calendar.MINUTE, 20);
			long startTime = calendar.getTimeInMillis();

			taskEntity.setStartime(startTime);
			taskEntity.setEndtime(0L);

			refreshAcyclicTaskStartTime();
			refreshAcyclicTaskEndTime();

		} else {
			// Repeating mode: resets start, cycle length 1, empty exception string and the current
			// count on the entity.
			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			calendar.setTimeInMillis(Clock.currentTime());
			calendar.add(Calendar.MINUTE, 20);
			long startTime = calendar.getTimeInMillis();
			taskEntity.setStartime(startTime); // 开始时间
			taskEntity.setCycleDay(1); // 重复周期
			taskEntity.setCycleInterval(""); // 选择天
			taskEntity.setCycleCount(countIndex + 2); // 重复次数
			taskEntity.setCycleStartTime(taskEntity.getStartime()); // 周期开始时间

			// Both fields are seeded before the recalculations below, which read them.
			cycleStartTime = startTime;
			baseStartTime = startTime;
			// This only marks a day when exceptions already exist; otherwise it just clears
			// firstDayIndex.
			setDefaultSelectedCycle(startTime);
			calculateCycleTaskStartTime();
			calculateCycleTaskEndTime(cycleStartTime);
		}

	}

	//// /////////////////////////////////周期任务==================================
	/**
	 * 周期任务开始时间：在选择重复周期，开始时间，和例外发生改变
	 */
	public void calculateCycleTaskStartTime() {

		// With exceptions, the start comes from baseStartTime, falling back to now when it is
		// unset, instead of from the entity.
		if (hasExceptionDays) {

			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			if (baseStartTime > 0) {
				calendar.setTimeInMillis(baseStartTime); // 若基准开始时间存在，使用基准时间
			} else {
				// 若基准时间不存在；设置为当前时间
				calendar.setTimeInMillis(Clock.currentTime());
			}

			// 定义选择的开始时间的年月日
			int startYear = calendar.get(Calendar.YEAR);
			int startMonth = calendar.get(Calendar.MONTH);
			int startDay = calendar.get(Calendar.DAY_OF_MONTH);

			// 定义当前时间
			Calendar current = Calendar.getInstance(Locale.CHINESE);
			current.setTimeInMillis(Clock.currentTime());

			// 定义现在时间的年、月、日
			int currentYear = current.get(Calendar.YEAR);
			int currentMonth = current.get(Calendar.MONTH);
			int currentDay = current.get(Calendar.DAY_OF_MONTH);

			int startHour = calendar.get(Calendar.HOUR_OF_DAY);
			int startMinute = calendar.get(Calendar.MINUTE);

			// 开始时间在今天且不在 0:00-3:00 之间时，顺延到次日的随机时刻
			if (startYear == currentYear && startMonth == currentMonth && startDay == currentDay
					&& (startHour < 0 || startHour >= 3 || startMinute < 0 || startMinute > 60 || (startHour == 3 && startMinute == 0))) {

				// Keeps the date but swaps the time of day for the stored random hour and minute
				// on the next day.
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				calendar.set(Calendar.HOUR_OF_DAY, randomHour);
				calendar.set(Calendar.MINUTE, randomMinute);
			}

			// Turns DAY_OF_WEEK into the Monday-based index, e.g. Saturday (7) gives (7 - 2 + 7) %
			// 7 = 5.
			int weekIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7; // 开始时间所在天的下标
			int firstUnselectedIndex = -1; // 从当前选中时间往后找，第一个不选的下标

			// 在开始时间所在一周中找
			for (int i = weekIndex; i < 7; i++) {

				if (!dayViews.get(i).isDashed()) {
					firstUnselectedIndex = i;
					break;
				}
			}

			// 循环回来，从周一到当前时间前找
			if (firstUnselectedIndex < 0) {
				// 重置从周一开始找，找到当前时间所在周之前周期开始发生的位置
				for (int i = 0; i < weekIndex; i++) {
					if (!dayViews.get(i).isDashed()) {
						firstUnselectedIndex = i;
						break;
					}
				}
			}

			// The start weekday, or the first allowed day after it, becomes the cycle's first day.
			firstDayIndex = firstUnselectedIndex;

			// 将开始时间移到第一个非例外天
			calendar.add(Calendar.DAY_OF_MONTH, (firstUnselectedIndex - weekIndex + 7) % 7);

			cycleStartTime = calendar.getTimeInMillis();

			taskEntity.setStartime(cycleStartTime); // 更新设置的开始时间
		} else {

			// No exceptions: baseStartTime is created as now plus 20 minutes if it was never set,
			// and then becomes the start again.
			if (baseStartTime <= 0) {
				Calendar calendar = Calendar.getInstance(Locale.CHINESE);
				calendar.setTimeInMillis(Clock.currentTime());
				calendar.add(Calendar.MINUTE, 20);
				baseStartTime = calendar.getTimeInMillis();
			}
			taskEntity.setStartime(baseStartTime); // 还原基准时间为开始时间
			cycleStartTime = baseStartTime;
		}

		// Also drives the end-time recalculation.
		refreshStartTime();
	}

	/**
	 * 设置默认选中的开始天
	 */
	public void setDefaultSelectedCycle(long startTime) {

		// Only acts when exceptions exist; the start moves forward one day whenever it is today,
		// whatever the hour.
		if (hasExceptionDays) {

			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			if (startTime > 0) {

				calendar.setTimeInMillis(startTime); // 若当前开始时间存在，使用当前时间
			} else {
				// 若当前开始时间不存在（首次）；使用服务器时间
				calendar.setTimeInMillis(Clock.currentTime());
			}

			// 定义选择的开始时间的年月日
			int startYear = calendar.get(Calendar.YEAR);
			int startMonth = calendar.get(Calendar.MONTH);
			int startDay = calendar.get(Calendar.DAY_OF_MONTH);

			// 定义当前时间
			Calendar current = Calendar.getInstance(Locale.CHINESE);
			current.setTimeInMillis(Clock.currentTime());

			// 定义现在时间的年、月、日
			int currentYear = current.get(Calendar.YEAR);
			int currentMonth = current.get(Calendar.MONTH);
			int currentDay = current.get(Calendar.DAY_OF_MONTH);

			// 开始时间和现在时间是同一天时，顺延一天
			if (startYear == currentYear && startMonth == currentMonth && startDay == currentDay) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			}

			int weekIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7; // 第一天选中下标

			firstDayIndex = weekIndex;

			// Forces the chosen first day back into the schedule so the cycle has a valid start.
			dayViews.get(weekIndex).setDashed(false);
		} else {
			firstDayIndex = -1; // 无例外时，默认取消
		}
	}

	/**
	 * 应用天选择
	 *
	 * @param countDay
	 *            ：周期，比如4天
	 * @param index
	 *            :选中天下标，比如 下标0是周一 2是周三
	 */
	final void applyCycleSelection(int countDay, int index) {

		// countDay is the span of each cycle; index is the weekday just excluded.
		int length = countDay;
		int jieshuIndex = index;

		ArrayList<Integer> toBeRemoveIndexes = new ArrayList<Integer>();
		int size = dayIndexes.size();

		// Only the first cycle start in dayIndexes that covers the day is handled. For example,
		// with a span of 1, excluding Wednesday (2) matches the start 2, removes it, and dashes no
		// other day, since the only covered day is 2 itself.
		for (int i = 0; i < size; i++) {

			Integer dayIndex = dayIndexes.get(i);

			// 在以dayIndex开头的周期中选中任意一天
			if (jieshuIndex >= dayIndex && jieshuIndex < dayIndex + length) {
				toBeRemoveIndexes.add(dayIndex);

				for (int j = 0; j < length; j++) {
					int k = (dayIndex + j) % 7;
					if (k != jieshuIndex) {
						// Dashes the rest of that cycle; the chosen day is already dashed.
						dayViews.get(k).setDashed(true);
					}
				}
				break;
			} else if (jieshuIndex < dayIndex && jieshuIndex < (dayIndex + length) % 7 && (dayIndex + length) > 7) { // 选中的天落在跨周的周期中

				toBeRemoveIndexes.add(dayIndex);

				for (int j = 0; j < length; j++) {
					dayViews.get((dayIndex + j) % 7).setDashed(true);
				}

				break;
			}

		}

		dayIndexes.removeAll(toBeRemoveIndexes);

		// If the excluded day was the cycle's first day, the first day moves to the next day that
		// is not dashed, wrapping after Sunday, or to -1 if none is found.
		if (firstDayIndex == jieshuIndex) { // 选中的是周期开始时间所在天
			int indexTmp = -1;

			for (int i = jieshuIndex + 1; i < 7; i++) {

				if (!dayViews.get(i).isDashed()) {
					indexTmp = i;
					break;
				}
			}

			// 循环回来，从周一到当前时间前找

			if (indexTmp < 0) {
				// 重置从周一开始找，找到当前时间所在周之前周期开始发生的位置
				for (int i = 0; i < jieshuIndex; i++) {
					if (!dayViews.get(i).isDashed()) {
						indexTmp = i;
						break;
					}
				}
			}

			firstDayIndex = indexTmp;
		}

		// 根据重复次数计算结束时间
		calculateCycleTaskEndTime(cycleStartTime);
	}

	/**
	 * 有例外情况下，取消某天的例外：若其后同一周期内的天未全部设为例外，恢复为例外状态
	 *
	 * @param view
	 *            ：周几的view
	 * @param length
	 *            ：周期几天
	 * @param jieshuIndex
	 *            ：选中几，天下标0-6
	 */
	private void handleDayDashed(RoundDayView view, int length, int jieshuIndex) {
		// With a span of 1 the check loop never runs, so un-dashing a day always makes it a cycle
		// start again.
		boolean allDashed = checkConsecutiveDashed(length, jieshuIndex);

		if (!allDashed) {
			// Puts the exception back because the rest of its span is not fully excluded.
			view.setDashed(true);
		} else {
			// Appended at the end, so dayIndexes may no longer be sorted; the end calculation
			// sorts a copy.
			dayIndexes.add(jieshuIndex);
			calculateCycleTaskEndTime(cycleStartTime);
		}
	}

	/**
	 * 计算周期任务结束时间
	 *
	 * @param startTime
	 *            : 要计算的开始时间
	 */
	public void calculateCycleTaskEndTime(long startTime) {

		// Does nothing for a start of 0 or less, so the stored end is left as it was.
		if (startTime > 0) { // 使用当前设置开始时间

			Calendar endTime = Calendar.getInstance(Locale.CHINESE);
			endTime.setTimeInMillis(startTime);

			// Same count that onCheck saves, e.g. countIndex 5 gives 7.
			int count = countIndex + 2;
			if (hasExceptionDays) {
				// 周期起始天的个数，为0时结束时间即开始时间
				int sizeSelected = dayIndexes.size();

				// When no cycle start is left, end equals start.
				if (sizeSelected == 0) {
					taskEntity.setEndtime(startTime);
					refreshEndTime();
					return;
				} else {

					// 开始时间所在天的下标
					int currentIndex = (endTime.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7;

					// 结束任务时间位置
					int endIndex = -1;

					// 判断开始时间当天是否落在某个周期内
					boolean flag = false;

					// hasAvailableDay uses cycleStartTime rather than the startTime argument, and
					// it is true only when that start falls on today.
					for (int i = 0; i < sizeSelected; i++) {

						if (hasAvailableDay(cycleStartTime, cycleDay, dayIndexes.get(i))) {
							endIndex = dayIndexes.get(i);
							flag = true;
							break;
						}
					}
					// Branch taken when a cycle covering today was found and the day after its
					// start is the first day.
					if (flag && (endIndex + 1) % 7 == firstDayIndex) {

						int m, n; // 选中选定周期的周次、和天
						int addDays = 0;

						// Example: count 7 and 5 cycle starts give m = floor(6 / 5) = 1, so 7 days
						// are added.
						m = (int) Math.floor(((float) count - 1) / sizeSelected);
						addDays = m * 7;

						// 记录选中的下标
						ArrayList<Integer> copies = new ArrayList<Integer>();
						copies.addAll(dayIndexes);

						copies = sortIndexes(copies);

						int lastIndex = -1;
						int currentPositon = -1;
						int size = copies.size();
						for (int i = 0; i < size; i++) {
							if (copies.get(i) == endIndex) {
								currentPositon = i;
								lastIndex = copies.get(i);
							}
						}
						// For count 7, 5 starts and m = 1, this gives n = 7 - 6 = 1. With sorted
						// starts [0..4], endIndex 2 and firstDayIndex 3, the next line gives 1 +
						// (3 - 3) % 7 = 1, so the end lands 8 days after the start.
						n = count - (m * sizeSelected + 1);

						int finalDays = n == 0 ? (cycleDay + lastIndex - firstDayIndex) % 7 : (cycleDay
								+ (copies.get((n + currentPositon) % size) - firstDayIndex) % 7);

						endTime.add(Calendar.DAY_OF_MONTH, addDays + finalDays);

						taskEntity.setEndtime(endTime.getTimeInMillis());
						refreshEndTime();

					} else {

						int m, n; // 选中选定周期的周次、和天
						int addDays = 0;
						// Example: count 7 and 5 starts give m = ceil(1.4) = 2, i.e. 14 days
						// added.
						m = (int) Math.ceil((float) count / sizeSelected);

						addDays = m * 7;
						endTime.add(Calendar.DAY_OF_MONTH, addDays);

						// 记录选中的下标
						ArrayList<Integer> copies = new ArrayList<Integer>();
						copies.addAll(dayIndexes);

						copies = sortIndexes(copies);

						// A remainder of 0 is treated as a full round, e.g. count 10 with 5 starts
						// gives n = 5.
						n = count % sizeSelected;

						if (n == 0) {
							n = sizeSelected;
						}
						int lastIndex = -1;
						int currentPisition = -1;
						int size = copies.size();
						for (int i = 0; i < size; i++) {
							if (copies.get(i) == currentIndex) {
								lastIndex = copies.get(i);
								currentPisition = i;
							}
						}

						// Example: sorted starts [0..4], start on Monday (0), n = 2 and cycleDay 1
						// give 0 - 1 - 1 = -2 and then -((-2 + 7) % 7) = -5, so the end is 14 - 5
						// = 9 days after the start.
						int day = lastIndex - copies.get((n + currentPisition - 1 + size) % size) - cycleDay;
						int finalDays = -((day + 7) % 7);
						// The back-off applies only when the start's weekday is itself a cycle
						// start; otherwise the end stays whole weeks later.
						if (lastIndex >= 0 && currentPisition >= 0) {
							endTime.add(Calendar.DAY_OF_MONTH, finalDays);
						}

						taskEntity.setEndtime(endTime.getTimeInMillis());
						refreshEndTime();
					}

				}

			} else { // 不设置例外

				// No exceptions: the end is cycleDay times count days on, e.g. 1 times 7 gives one
				// week after the start.
				endTime.add(Calendar.DAY_OF_MONTH, cycleDay * count);
				taskEntity.setEndtime(endTime.getTimeInMillis());
				refreshEndTime();
			}

		}
	}

	/**
	 * 判断选中天之后同一周期内的其它天是否都是例外
	 *
	 * @param length
	 *            ：周期天数
	 * @param jieshuIndex
	 *            ：选中天下标
	 * @return 都是例外时为true
	 */

	private boolean checkConsecutiveDashed(int length, int jieshuIndex) {
		// Checks the length - 1 days after jieshuIndex, wrapping past Sunday with % 7; a length of
		// 1 checks nothing and returns true.
		boolean allDashed = true;
		for (int i = 0; i < length - 1; i++) {
			if (!dayViews.get((jieshuIndex + 1 + i) % 7).isDashed()) {
				allDashed = false;
				break;
			}
		}

		return allDashed;
	}

	/**
	 * 判断开始时间为今天时，当天是否在以 cycleStartIndex 开始的周期内且不是例外天
	 *
	 * @param startTime
	 *            ：开始时间
	 * @param cycleDay
	 *            ：周期天数
	 * @param cycleStartIndex
	 *            ：周期起始天下标
	 * @return
	 */
	private boolean hasAvailableDay(long startTime, int cycleDay, int cycleStartIndex) {

		// Returns false whenever the start is not today; an unset start falls back to now.
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		if (startTime > 0) { // 当前开始时间存在

			calendar.setTimeInMillis(startTime);
		} else {
			// 若当前开始时间不存在（首次）；使用服务器时间
			calendar.setTimeInMillis(Clock.currentTime());
		}

		// 定义选择的开始时间的年月日
		int startYear = calendar.get(Calendar.YEAR);
		int startMonth = calendar.get(Calendar.MONTH);
		int startDay = calendar.get(Calendar.DAY_OF_MONTH);

		// 定义当前时间
		Calendar current = Calendar.getInstance(Locale.CHINESE);
		current.setTimeInMillis(Clock.currentTime());

		// 定义现在时间的年、月、日
		int currentYear = current.get(Calendar.YEAR);
		int currentMonth = current.get(Calendar.MONTH);
		int currentDay = current.get(Calendar.DAY_OF_MONTH);

		if (startYear == currentYear && startMonth == currentMonth && startDay == currentDay) { // 开始时间与当前时间为同一天
			int weekIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7; // 第一天选中下标

			// Walks the days of the cycle starting at cycleStartIndex, as weekday positions.
			for (int i = 0; i < cycleDay; i++) {

				int place = (i + cycleStartIndex) % 7;

				// Part of the cycle inside the same week: true only if the position is today's
				// weekday and that day is not dashed.
				if (place >= weekIndex && cycleStartIndex + i <= 6) { // 周期未跨周

					if (place == weekIndex) {
						if (!dayViews.get(place).isDashed()) {
							return true;
						}
						continue;
					} else {
						continue;
					}

				} else if (cycleStartIndex + i > 6 && place == weekIndex) { // 周期跨周，落在下一周

					if (!dayViews.get(place).isDashed()) {
						return true;
					}

				} else {
					continue;
				}

			}

		}

		return false;

	}

	//////////////////// 保存前，//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean onCheck() {

		// Returns false after a long toast when a check fails; on success it writes the final
		// values into the entity.
		Integer cycleable = taskEntity.getCycleable();

		if (cycleable != null && cycleable == 1) { // 非周期
			// 开始、结束时间校验

			Calendar current = Calendar.getInstance(Locale.CHINESE);
			current.setTimeInMillis(Clock.currentTime());

			Calendar selected = Calendar.getInstance(Locale.CHINESE);
			selected.add(Calendar.MINUTE, 5);
			selected.setTimeInMillis(taskEntity.getStartime());

			// Rejects a one-off start earlier than the current time.
			if (selected.before(current)) {
				ToastDuration.LONG.toast(getContext(), "任务开始时间必须在5分钟以后，请重新选择开始时间");
				return false;
			}

			taskEntity.setCycleable(1);

			// Since initTaskTimes sets the end to 0, this also rejects a one-off task whose end
			// was never picked.
			if (taskEntity.getStartime() > taskEntity.getEndtime()) {
				ToastDuration.LONG.toast(getContext(), "任务结束时间在开始时间之前，请重新选择结束时间");
				return false;
			}

		} else { // 周期
			taskEntity.setCycleable(0);
			// ////////-----------保存校验---------------
			Long startime = taskEntity.getStartime();
			// Null or non-positive times fail, so a cyclic task needs both times calculated.
			if (startime == null || startime <= 0) {
				ToastDuration.LONG.toast(getContext(), "请选择开始时间");
				return false;
			}

			Long endtime = taskEntity.getEndtime();
			if (endtime == null || endtime <= 0) {
				ToastDuration.LONG.toast(getContext(), "请选择结束时间");
				return false;
			}

			// 保存周期开始时间
			taskEntity.setCycleStartTime(taskEntity.getStartime());

			// 例外不为空，保存例外天
			if (hasExceptionDays) {

				// Stored only when exceptions exist; otherwise the empty string set in
				// initTaskTimes stays.
				String interval = getCycleIntervalString();
				taskEntity.setCycleInterval(interval); // 例外天序号，如 1,2,3
			}
			// 保存重复次数
			taskEntity.setCycleCount(countIndex + 2);

			// 保存扣款百分比
			String depositRate = new StringBuilder(String.valueOf(depositSeekBar.getProgress() / 100f)).toString();

			// Progress is saved as a fraction, e.g. 15 becomes "0.15".
			taskEntity.setCycleAmountPercent(depositRate);

		}

		return true;
	}

	/**
	 * Lists the excluded days as 1-based numbers with Monday as 1, e.g. Tuesday and Sunday give
	 * "2,7"; with no exceptions it returns an empty string.
	 */
	public String getCycleIntervalString() {
		String interval = "";
		int size = dayViews.size();

		for (int i = 0; i < size; i++) {
			interval = dayViews.get(i).isDashed() ? (interval + (i + 1) + ",") : interval;
		}

		if (interval.endsWith(",")) {
			interval = interval.substring(0, interval.length() - 1);
		}

		return interval;
	}

	////////////////////////// 整体父fragment ////////////////////////////////////////////////////////

	@Override
	public View getTaskCreateView() {
		// The fragment adds this view itself to its form.
		return this;
	}

	///////////// UPDATE UI////////////////////////////////////////////////////////////////////////

	private void updateMinProgress(int days) {
		// Derives the minimum deduction as ceil(100 / days), e.g. 3 gives 34. setProgress then
		// goes through onProgressChanged, which never lets it below 10.
		minProgress = (int) Math.ceil(1f / days * 100);
		depositSeekBar.setProgress(minProgress);
	}

	public void refreshStartTime() {
		// Reads the entity through the fragment, unlike the one-off refresh methods, which use the
		// taskEntity field.
		Long currentStartTime = fragment.getTaskEntity().getStartime();
		if (currentStartTime != null && currentStartTime > 0) {
			String startTimeDateStr = TimeUtils.formatTime(currentStartTime, "yyyy.MM.dd");
			startDateText.setText(startTimeDateStr);

			// The time is followed by two spaces and the localized weekday name.
			String tmpStartTimeStr = TimeUtils.formatTime(currentStartTime, "HH:mm  ");
			String weekDayofStartTime = TimeUtils.getDayInWeek(getContext(), currentStartTime);
			String startTimeStr = tmpStartTimeStr + weekDayofStartTime;

			startTimeText.setText(startTimeStr);
		}
		// Every start refresh also recalculates the end, which is why start changes never call the
		// end calculation separately.
		calculateCycleTaskEndTime(currentStartTime);
	}

	public void refreshEndTime() {
		// Non-positive or null ends leave the previous text on screen.
		Long currentEndTime = fragment.getTaskEntity().getEndtime();
		if (currentEndTime != null && currentEndTime > 0) {
			String endTimeDateStr = TimeUtils.formatTime(currentEndTime, "yyyy.MM.dd");
			endDateText.setText(endTimeDateStr);

			String tmpEndTimeStr = TimeUtils.formatTime(currentEndTime, "HH:mm  ");
			String weekDayofEndTime = TimeUtils.getDayInWeek(getContext(), currentEndTime);
			String endTimeStr = tmpEndTimeStr + weekDayofEndTime;

			endTimeText.setText(endTimeStr);
		}
	}

	/**
	 * Joins the labels of dashed days with "、" and drops the trailing separator.
	 */
	private void updateUnselectInfo() {

		StringBuilder builder = new StringBuilder();
		for (RoundDayView view : dayViews) {
			if (view.isDashed()) {
				builder.append(view.getText() + "、");
			}
		}

		String rest = builder.toString();
		if (!TextUtils.isEmpty(rest) && rest.endsWith("、")) {
			rest = rest.substring(0, rest.length() - 1);
		}

		if (!TextUtils.isEmpty(rest)) {
			unselectInfoText.setText(rest + "将不用执行任务");
		} else {
			// Keeps the flag in step with the view: no dashed day means no exceptions.
			hasExceptionDays = false;
			unselectInfoText.setText("每天将执行任务");
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Clamps to at least 10 and then to at least minProgress. The setProgress calls re-enter
		// this method with the clamped value, so the user cannot drag below the floor.
		if (progress < 10) {
			seekBar.setProgress(10);
			progress = 10;
		}
		if (progress < minProgress) {
			seekBar.setProgress(minProgress);
			progress = minProgress;
		}

		depositRateText.setText(progress + "%");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	///////////////// 跳转到周期开始时间选择========================================================================

	protected void jumpToCyclicStartPicker() {

		// Same picker as the one-off start, but marked as cyclic and told whether exceptions
		// exist; it also answers under request code 61441.
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur",
						fragment.getTaskEntity().getStartime())
				.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_cyclic_task", true)
				.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_has_interval", hasExceptionDays)
				.putBoolean("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_start_time", true)
				.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_max", Clock.currentTime())
				.putLong("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_min", Clock.currentTime())
				.jumpForResult(fragment, DateTimePickActivity.class, 61441);
	}

	/**
	 * Sorts the list in place in ascending order and returns the same list.
	 */
	private ArrayList<Integer> sortIndexes(ArrayList<Integer> copies) {
		int size = copies.size();
		int tmp = 0;
		for (int i = 0; i < size - 1; i++) {
			for (int j = i + 1; j < size; j++) {
				if (copies.get(i) > copies.get(j)) {
					tmp = copies.get(i);
					copies.set(i, copies.get(j));
					copies.set(j, tmp);
				}
			}
		}

		return copies;

	}

	//////////////////// 非周期///////////////////////////////////////////////

	public void refreshAcyclicTaskStartTime() {
		// Reads the taskEntity field directly and updates only when the start is positive.
		Long currentStartTime = taskEntity.getStartime();
		if (currentStartTime != null && currentStartTime > 0) {
			String startTimeDateStr = TimeUtils.formatTime(currentStartTime, "yyyy.MM.dd");
			acyclicStartDateText.setText(startTimeDateStr);
			String tmpStartTimeStr = TimeUtils.formatTime(currentStartTime, "HH:mm  ");
			String weekDayofStartTime = TimeUtils.getDayInWeek(getContext(), currentStartTime);
			String startTimeStr = tmpStartTimeStr + weekDayofStartTime;

			acyclicStartTimeText.setText(startTimeStr);
		}
	}

	public void refreshAcyclicTaskEndTime() {
		Long currentEndTime = taskEntity.getEndtime();
		if (currentEndTime != null && currentEndTime > 0) {
			String endTimeDateStr = TimeUtils.formatTime(currentEndTime, "yyyy.MM.dd");
			acyclicEndDateText.setText(endTimeDateStr);

			String tmpEndTimeStr = TimeUtils.formatTime(currentEndTime, "HH:mm  ");
			String weekDayofEndTime = TimeUtils.getDayInWeek(getContext(), currentEndTime);
			String endTimeStr = tmpEndTimeStr + weekDayofEndTime;

			acyclicEndTimeText.setText(endTimeStr);
		}
	}

	private TaskCreateAbstractFragment fragment;

}
