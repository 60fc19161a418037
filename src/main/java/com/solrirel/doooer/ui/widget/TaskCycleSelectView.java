/*
 * Lets the user set up a repeating task. Seven weekday check boxes mark blocks of consecutive
 * days, two toggles switch repetition and weekday intervals on or off, two popup pickers choose
 * the cycle length and the repeat count, and a seek bar sets a penalty percentage. Checking or
 * unchecking a day updates the blocks in selectedDayIndexes and recalculates the end time. Toggle
 * and date-strip events recompute cycleStartTime first and the end time second, because the end
 * calculation reads cycleStartTime. Results leave the view through the getters and the two
 * optional refresh listeners, and day indexes 0 to 6 mean Monday to Sunday throughout.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ToggleButton;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The view is its own listener for every child widget, so all events land in this one object and
 * share its fields.
 */
public class TaskCycleSelectView extends LinearLayout implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener, DateSelectView.OnStartDateSelectListener,
		ToggleButton.OnToggleChanged {

	private CheckBox mondayCheckBox;
	private CheckBox tuesdayCheckBox;
	private CheckBox wednesdayCheckBox;
	private CheckBox thursdayCheckBox;
	private CheckBox fridayCheckBox;
	private CheckBox saturdayCheckBox;
	private CheckBox sundayCheckBox;
	/**
	 * Filled Monday to Sunday in initData, so a list index is the same 0 to 6 weekday index that
	 * Calendar.DAY_OF_WEEK - 2 yields elsewhere.
	 */
	private ArrayList<CheckBox> checkBoxList = new ArrayList<CheckBox>();
	private LinearLayout intervalRepeatLayout;
	TextView singleCycleText;
	TextView repeatCyclesText;
	private LinearLayout repeatCyclesLayout;
	private LinearLayout singleCycleLayout;
	private LinearLayout intervalLayout;
	private SeekBar punishRateSeekBar;
	private TextView cycleIntervalText;
	private TextView punishRateText;
	DateSelectView dateSelectView;// 快速选择周期任务的按钮
	private ToggleButton intervalRepetitionToggle;
	private TextView intervalRepetitionText;
	private ToggleButton cycleIntervalToggle;

	/**
	 * Holds "1" to "7", so the entry at index i stands for i + 1 days.
	 */
	ArrayList<String> singleCycleOptions = new ArrayList<String>();
	int singleCycleIndex = 0;

	/**
	 * Holds "2" to "999", so repeatCycleIndex i means i + 2 repetitions; calculateCycleTaskEndTime
	 * reads the count from here.
	 */
	ArrayList<String> repeatCycleOptions = new ArrayList<String>();
	int repeatCycleIndex = 0;

	/**
	 * Cleared while applyDayChecked runs, so the nested setChecked(true) calls on the rest of a
	 * block do not start their own block logic.
	 */
	private boolean dayChecking = true;
	/**
	 * Cleared while clearDaysInRange runs; nested unchecks then only reset their drawable.
	 */
	private boolean dayUnchecking = true;
	
	private OnTaskStartTimeRefreshListener taskStartTimeListener;
	private OnTaskEndTimeRefreshListener taskEndTimeListener;

	/**
	 * Stores only the first day of each checked block; a 3-day block starting at 5 checks 5, 6 and
	 * 0 but stores just 5.
	 */
	ArrayList<Integer> selectedDayIndexes = new ArrayList<Integer>();// 选中的按钮

	protected boolean cycleInterval = false;// 周期间隔
	protected long startTime = 0;// 开始时间
	/**
	 * Starts equal to startTime and is moved to the chosen weekday when interval mode is on; the
	 * end time is computed from it.
	 */
	long cycleStartTime = 0;// 周期任务的开始时间

	int singleCycleDays = 1;// 单次周期的天数
	protected boolean cycleTask = false;// 周期任务
	int cycleCounts = 2;// 重复周期数,大于1

	private OptionsPopupWindow.OnOptionsSelectListener singleCycleListener;
	private OptionsPopupWindow.OnOptionsSelectListener repeatCycleListener;

	/**
	 * Lower bound enforced by onProgressChanged, derived from the repeat count in
	 * applyPunishRateMin.
	 */
	private int minPunishRate = 50;// 最低惩罚比例

	public TaskCycleSelectView(Context context) {
		super(context);
		initView();
	}

	public TaskCycleSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TaskCycleSelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public void setOnTaskStartTimeRefreshListener(OnTaskStartTimeRefreshListener listener) {
		this.taskStartTimeListener = listener;
	}
	
	public void setOnTaskEndTimeRefreshListener(OnTaskEndTimeRefreshListener listener) {
		this.taskEndTimeListener = listener;
	}
	
	private void initView() {
		// Inflation and binding must come before initData, which reads the bound widgets.
		ViewFinder.inflate(getContext(), R.layout.view_task_cycle_select, this);
		bindViews();
		initData();
	}

	private void bindViews() {
		mondayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_monday_cbx);
		tuesdayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_tuesday_cbx);
		wednesdayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_wednesday_cbx);
		thursdayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_thursday_cbx);
		fridayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_friday_cbx);
		saturdayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_saturday_cbx);
		sundayCheckBox = ViewFinder.findViewById(this, R.id.view_task_cycle_sunday_cbx);
		dateSelectView = ViewFinder.findViewById(this, R.id.view_task_cycle_dateselectview);
		intervalRepeatLayout = ViewFinder.findViewById(this, R.id.view_task_cycle_interval_repeat_llt);
		intervalRepetitionToggle = ViewFinder.findViewById(this, R.id.view_task_cycle_interval_and_repetition_toggle);
		intervalRepetitionText = ViewFinder.findViewById(this, R.id.view_task_cycle_interval_and_repetition_tv);
		cycleIntervalToggle = ViewFinder.findViewById(this, R.id.view_task_cycle_cycle_interval_toggle);
		singleCycleLayout = ViewFinder.findViewById(this, R.id.view_task_cycle_single_cycle_llt);
		singleCycleText = ViewFinder.findViewById(this, R.id.view_task_cycle_task_single_cycle_tv);
		repeatCyclesLayout = ViewFinder.findViewById(this, R.id.view_task_cycle_repeat_cycles_llt);
		repeatCyclesText = ViewFinder.findViewById(this, R.id.view_task_cycle_repeat_cycles_tv);
		cycleIntervalText = ViewFinder.findViewById(this, R.id.view_task_cycle_cycle_interval_tv);
		intervalLayout = ViewFinder.findViewById(this, R.id.view_task_cycle_interval_llt);
		punishRateSeekBar = ViewFinder.findViewById(this, R.id.view_task_cycle_punish_rate_seekbar);
		punishRateText = ViewFinder.findViewById(this, R.id.view_task_cycle_punishrate_tv);
		
		mondayCheckBox.setOnCheckedChangeListener(this);
		tuesdayCheckBox.setOnCheckedChangeListener(this);
		wednesdayCheckBox.setOnCheckedChangeListener(this);
		thursdayCheckBox.setOnCheckedChangeListener(this);
		fridayCheckBox.setOnCheckedChangeListener(this);
		saturdayCheckBox.setOnCheckedChangeListener(this);
		sundayCheckBox.setOnCheckedChangeListener(this);
		intervalRepetitionToggle.setOnToggleChanged(this);
		cycleIntervalToggle.setOnToggleChanged(this);
		singleCycleLayout.setOnClickListener(this);
		repeatCyclesLayout.setOnClickListener(this);
		dateSelectView.setOnStartDateSelectListener(this);
		punishRateSeekBar.setOnSeekBarChangeListener(this);
	}
	
	private void initData() {
		checkBoxList.add(mondayCheckBox);
		checkBoxList.add(tuesdayCheckBox);
		checkBoxList.add(wednesdayCheckBox);
		checkBoxList.add(thursdayCheckBox);
		checkBoxList.add(fridayCheckBox);
		checkBoxList.add(saturdayCheckBox);
		checkBoxList.add(sundayCheckBox);
		for (int i = 0; i < 7; i++) {
			singleCycleOptions.add((i + 1) +"");
		}
		for (int i = 2; i < 1000; i++) {
			repeatCycleOptions.add(i + "");
		}
		// Matches repeatCycleIndex 0, whose option is "2".
		repeatCyclesText.setText("2");
		// With the default count of 2 this sets the minimum and the bar to 50.
		applyPunishRateMin(cycleCounts);
		singleCycleListener = new SingleCycleSelectListener(this);//单次周期
		repeatCycleListener = new RepeatCycleSelectListener(this);//重复周期

	}

	// 获得惩罚档次
	public int getCycleTaskPunishData() {
		// Already clamped by onProgressChanged to at least 10 and at least minPunishRate.
		return punishRateSeekBar.getProgress();
	}

	// 获得要重复周期的天数
	public int getSingleCycleDays() {
		return singleCycleDays;
	}

	// 获得反复周期次数
	public int getCycleCounts() {
		return cycleCounts;
	}

	// 获得周期间隔
	public String getCycleIntervalString() {
		// Collects the 1-based numbers of the unchecked days; with only Monday and Wednesday
		// checked the result is "2,4,5,6,7", and with all checked it is empty.
		String cycleInterval = "";
		int len = checkBoxList.size();
		for (int i = 0; i < len; i++) {
			if (!checkBoxList.get(i).isChecked()) {
				cycleInterval += (i + 1) + ",";
			}
		}
		if (cycleInterval.endsWith(",")) {
			cycleInterval = cycleInterval.substring(0, cycleInterval.length() - 1);
		}
		return cycleInterval;
	}

	// 获得是否周期任务
	public boolean isCycleTask() {
		return cycleTask;
	}
	
	// 是否选中周期间隔
	public boolean isCycleInterval() {
		return cycleInterval;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
		// Resets any weekday-adjusted start back to the plain task start.
		cycleStartTime = startTime;//初始时为任务的开始时间
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.view_task_cycle_single_cycle_llt: {
			// The popup opens on the current index and reports back through the listener built in
			// initData.
			PopViewHelper.showTaskSingleCycleDaysPopupWindow(getContext(), this, singleCycleOptions, singleCycleIndex, singleCycleListener);
		}
			break;

		case R.id.view_task_cycle_repeat_cycles_llt: {
			PopViewHelper.showRepeatCycleDaysPopupWindow(getContext(), this, repeatCycleOptions, repeatCycleIndex, repeatCycleListener);
			
		}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
		// Only an outer check runs the block logic; checks fired from inside applyDayChecked pass
		// through.
		if (isChecked && dayChecking) {
			dayChecking = false;
			if (checkBox == mondayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 0);
			} else if (checkBox == tuesdayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 1);
			} else if (checkBox == wednesdayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 2);
			} else if (checkBox == thursdayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 3);
			} else if (checkBox == fridayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 4);
			} else if (checkBox == saturdayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 5);
			} else if (checkBox == sundayCheckBox) {
				applyDayChecked(checkBox, singleCycleDays, 6);
			}
			dayChecking = true;
		} else if (!isChecked) {
			if (dayUnchecking) {
				dayUnchecking = false;
				// Every uncheck, outer or nested, restores the plain check-box image at the bottom
				// of the box.
				Drawable drawable = ResLoader.loadDrawable(getContext(), R.drawable.ic_checkbox_normal);
				drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight()));
				checkBox.setCompoundDrawables(null, null, null, drawable);
				// The unchecked day is matched to the block that contains it, which is then
				// cleared as a whole.
				if (checkBox == mondayCheckBox) {
					clearDaysInRange(singleCycleDays, 0);
				} else if (checkBox == tuesdayCheckBox) {
					clearDaysInRange(singleCycleDays, 1);
				} else if (checkBox == wednesdayCheckBox) {
					clearDaysInRange(singleCycleDays, 2);
				} else if (checkBox == thursdayCheckBox) {
					clearDaysInRange(singleCycleDays, 3);
				} else if (checkBox == fridayCheckBox) {
					clearDaysInRange(singleCycleDays, 4);
				} else if (checkBox == saturdayCheckBox) {
					clearDaysInRange(singleCycleDays, 5);
				} else if (checkBox == sundayCheckBox) {
					clearDaysInRange(singleCycleDays, 6);
				}
				dayUnchecking = true;
			} else {
				// Nested unchecks issued by clearDaysInRange only need their image reset.
				Drawable drawable = ResLoader.loadDrawable(getContext(), R.drawable.ic_checkbox_normal);
				drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight()));
				checkBox.setCompoundDrawables(null, null, null, drawable);
			}
		}

	}

	// 开关按钮状态发生改变
	@Override
	public void onToggle(ToggleButton toggleButton, boolean on) {

		switch (toggleButton.getId()) {
		case R.id.view_task_cycle_interval_and_repetition_toggle: {
			 // Any change here sets cycleTask before the end-time calculation, which reads it when
			 // interval mode is off.
			 cycleTask = on;
			if (on) {//反复和周期
				intervalRepeatLayout.setVisibility(View.VISIBLE);
				intervalRepetitionText.setText(R.string.activity_task_create_cycle_cycle_and_repeat_task);
				if (cycleInterval) {//选中周期间隔
					// Checking the default day already triggers an end-time pass; the start is
					// then recomputed and the end computed again from the new cycleStartTime.
					setDefaultSelectedCycle(startTime);
					calculateCycleTaskStartTime();
					calculateCycleTaskEndTime(cycleStartTime);
				} else {//未选周期间隔
					cycleStartTime = startTime;
					if(taskStartTimeListener != null){
						taskStartTimeListener.onTaskStartTimeRefresh(cycleStartTime);
					}

					calculateCycleTaskEndTime(startTime);
				}
			} else {//非反复和周期
				intervalRepeatLayout.setVisibility(View.GONE);
				intervalRepetitionText.setText(R.string.activity_task_create_cycle_cycle_and_repeat_none);
				cycleStartTime = startTime;
				if(taskStartTimeListener != null){
					taskStartTimeListener.onTaskStartTimeRefresh(cycleStartTime);
				}
				if(taskEndTimeListener != null){
					// Sends 0 as the end time when repetition is switched off.
					taskEndTimeListener.onTaskEndTimeRefresh(new Long(0), true);
				}
			}
		}
			break;

		case R.id.view_task_cycle_cycle_interval_toggle: {
			//周期间隔
			cycleInterval = on;
			if (on) {
				cycleIntervalText.setText("");
				intervalLayout.setVisibility(View.VISIBLE);
				// Same order as above: default day, then start, then end.
				setDefaultSelectedCycle(startTime);
				calculateCycleTaskStartTime();
				calculateCycleTaskEndTime(cycleStartTime);
			} else {
				cycleIntervalText.setText(R.string.activity_task_create_cycle_interval_none);
				intervalLayout.setVisibility(View.GONE);
				cycleStartTime = startTime;
				if(taskStartTimeListener != null){
					taskStartTimeListener.onTaskStartTimeRefresh(cycleStartTime);
				}
				// 参数是潜在的开始时间
				calculateCycleTaskEndTime(startTime);
			}
		}
			break;

		default:
			break;
		}

	}

	// 向上加减
	private void applyDayChecked(CompoundButton checkBox, int days, int start) {
		// A block needs its following days - 1 days free; if any is checked the new check is
		// undone.
		if (isDayRangeFree(days, start)) {//检查是否在范围内可选
			selectedDayIndexes.add(start);
			Drawable drawable = getDayDrawable(start);
			drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight()));
			checkBoxList.get(start).setCompoundDrawables(null, null, null, drawable);
			for (int i = 0; i < days - 1; i++) {
				Drawable drawable1 = getDayDrawable(start);
				drawable1.setBounds(new Rect(0, 0, drawable1.getIntrinsicWidth(),drawable1.getIntrinsicHeight()));
				// Wraps past Sunday, so start 5 with 3 days marks 5, 6 and 0, each with the image
				// of the starting day.
				checkBoxList.get((start + i + 1) % 7).setCompoundDrawables(null, null, null, drawable1);
				checkBoxList.get((start + i + 1) % 7).setChecked(true);
			}
			
			// Only true when the start date is today and today's weekday lies inside this block
			// and is checked.
			if (isCycleDayChecked(startTime, days, start)) {//周期内
				Calendar calendar = Calendar.getInstance(Locale.CHINESE);
				if(startTime > 0) {
					calendar.setTimeInMillis(startTime);
				}else {
					calendar.setTimeInMillis(Clock.currentTime());
				}
				
				// DAY_OF_WEEK - 2 is not wrapped here, so Monday is 0 and Sunday is -1.
				int oldDay = calendar.get(Calendar.DAY_OF_WEEK) - 2;
				dateSelectView.setCanSelect(start, true);
				if (oldDay + 1 < start + days) {
					dateSelectView.setCanSelect((oldDay + 1) % 7, true);
				}
			} else {
				dateSelectView.setCanSelect(start, true);
			}

			//计算结束时间，左边天数选择控件没有变化不用计算开始时间
			calculateCycleTaskEndTime(cycleStartTime);

		} else {
			// Unchecking re-enters onCheckedChanged on the uncheck path, which restores the plain
			// image.
			checkBox.setChecked(false);
		}
	}

	//按周来的，向下选择
	private void clearDaysInRange(int days, int day) {
		// Finds the first stored block that contains day, unchecks its other days and disables
		// them in the date strip, then drops its start from selectedDayIndexes.
		int size = selectedDayIndexes.size();
		ArrayList<Integer> retains = new ArrayList<Integer>();
		for (int i = 0; i < size; i++) {
			int selectedDay = selectedDayIndexes.get(i);
			// Case where day lies in the part of the block before the week wraps, for example
			// block 2 with 3 days and day 3.
			if (day >= selectedDay && day < selectedDay + days) {
				retains.add(selectedDay);
				for (int j = 0; j < days; j++) {
					int selectDay = (selectedDay + j) % 7;
					if (selectDay != day) {
						// The unchecked day itself is skipped because it is already off.
						checkBoxList.get(selectDay).setChecked(false);
					}
					dateSelectView.setCanSelect(selectDay,false);
				}
				break;
			} 
			
			// Case where day lies in the wrapped part: block 5 with 3 days covers 5, 6 and 0, (5 +
			// 3) % 7 is 1, and 8 > 7, so day 0 matches.
			if(day < selectedDay && day < (selectedDay + days)%7 && selectedDay+days>7){
				retains.add(selectedDay);
				for (int j = 0; j < days; j++) {
					int selectDay = (selectedDay + j) % 7;

					checkBoxList.get(selectDay).setChecked(false);
					dateSelectView.setCanSelect(selectDay,false);
				}
				break;
			}
		}
		// Removes every stored entry equal to the cleared block start.
		selectedDayIndexes.removeAll(retains);
		//计算结束时间
		calculateCycleTaskEndTime(cycleStartTime);
	}

	// 根据选择的日期来算出开始时间
	public void calculateCycleTaskStartTime() {
		// Does nothing unless interval mode is on. It moves the base day to tomorrow when the base
		// is today, then forward to the weekday selected in the date strip, and sets the hour and
		// minute to 0.
		if (cycleInterval) {// 选中周期间隔
			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			// A start of 0 or less falls back to the current time; the same rule holds in the
			// other calendar helpers.
			if(startTime > 0) {
				calendar.setTimeInMillis(startTime);
			}else {
				calendar.setTimeInMillis(Clock.currentTime());
			}
			
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			
			Calendar nowCalendar = Calendar.getInstance(Locale.CHINESE);
			nowCalendar.setTimeInMillis(Clock.currentTime());
			
			int currentYear = nowCalendar.get(Calendar.YEAR);
			int currentMonth = nowCalendar.get(Calendar.MONTH);
			int currentDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
			
			if(year == currentYear && month == currentMonth && day == currentDay ){
				calendar.add(Calendar.DATE, 1);
			}

			int oldDay = calendar.get(Calendar.DAY_OF_WEEK) - 2;
			int selectedDay = dateSelectView.getSelectedDatePosition();
			// Adding 7 keeps the modulo non-negative: base Sunday (-1) with Sunday selected (6)
			// gives 0 days, and base Monday (0) with Wednesday (2) gives 2.
			int diff = (selectedDay - oldDay + 7) % 7;
			calendar.add(Calendar.DATE, diff);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			cycleStartTime = calendar.getTimeInMillis();
			
			if(taskStartTimeListener != null){
				taskStartTimeListener.onTaskStartTimeRefresh(cycleStartTime);
			}
		}
		
	}

	// 根据算法的初始时间重新算出结束时间
	public void calculateCycleTaskEndTime(long startTime) {
		
		// A start of 0 or less produces no notification at all.
		if (startTime > 0) {// 开始时间不能等于0
			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			calendar.setTimeInMillis(startTime);
			// The count comes from the picker index rather than from cycleCounts; index 0 gives 2.
			int times = Integer.valueOf(repeatCycleOptions.get(repeatCycleIndex));
			int currentWeek = -1;
			int finalWeek = -1;
			if (cycleInterval) {// 选中周期间隔
				int len = selectedDayIndexes.size();
				if (len != 0) {// 至少选择一个日期
					// Wrapped form of the weekday, so Sunday is 6 here.
					int oldDay = (calendar.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7;// oldDay在用户选择的几个日的集合当中(旧日旧天)
					int nn = 0;
					boolean isLoop = false;

					for (int j = 0; j < len; j++) {
						// Tests each block against the field cycleStartTime, not against the
						// startTime parameter.
						if (isCycleDayChecked(cycleStartTime, singleCycleDays, selectedDayIndexes.get(j))) {
							isLoop = true;
							nn = (selectedDayIndexes.get(j));
							break;
						}
					}

					// Taken when a block covering today was found and the date strip points at the
					// day right after that block's start.
					if (isLoop && (nn + 1) % 7 == dateSelectView.getSelectedDatePosition()) {//当前周期在日期中
						// Whole weeks before the last round: times 5 over 2 selected days gives
						// floor(4 / 2) = 2, so 14 days are added.
						int loop3 = (int) Math.floor((float) (times - 1) / len);// 刚开始执行了times - 1次，每次一圈
						calendar.add(Calendar.DATE, loop3 * 7);// 算到了总次数前一圈的同一天

						ArrayList<Integer> list_order = new ArrayList<Integer>();
						list_order.addAll(selectedDayIndexes);
						sortAscending(list_order);// 防止乱序
						int size = list_order.size();
						int index = -1;
						for (int i = 0; i < size; i++) {

							if (list_order.get(i) == nn) {
								index = i;
								finalWeek = list_order.get(i);
							}
						}

						// Cycles left after those whole rounds and the current one; 5 - (2 * 2 +
						// 1) = 0 gives the y == 0 branch.
						int y = times - (loop3 * len + 1);
						if (y == 0) {
							calendar.add(Calendar.DATE, (singleCycleDays + finalWeek - dateSelectView.getSelectedDatePosition()) % 7);
						} else {
							calendar.add(Calendar.DATE,
									(list_order.get((index + y) % size) - dateSelectView.getSelectedDatePosition()) % 7 + singleCycleDays);
						}
						if(taskEndTimeListener != null){
							taskEndTimeListener.onTaskEndTimeRefresh(calendar.getTimeInMillis(), true);
						}
					} else {// 当前周期不在日期中
						// Adds ceil(times / len) weeks and then steps back over the unused slots
						// of the final week. With blocks at Monday and Thursday (0, 3), times 3, a
						// Monday start and 1-day cycles: 14 days are added, money is 1, the target
						// entry is 0, and (0 - 0 - 1 + 7) % 7 = 6 days are removed, for an end 8
						// days after the start.
						calendar.add(Calendar.DATE, (int) Math.ceil((float) times / len) * 7);
						ArrayList<Integer> list_order = new ArrayList<Integer>();
						list_order.addAll(selectedDayIndexes);
						sortAscending(list_order);
						int index = -1;
						// Number of selected days left unused in the last counted week; 0 when
						// times divides evenly by len.
						int money = (len - times % len) % len;
						int size = list_order.size();
						for (int i = 0; i < size; i++) {
							if (list_order.get(i) == oldDay) {
								currentWeek = list_order.get(i);
								index = i;
							}

						}
						// If the start weekday is not one of the selected block starts, only the
						// whole weeks are added.
						if (currentWeek >= 0 && index >= 0) {
							calendar.add(Calendar.DATE, -((currentWeek - list_order.get((index - money - 1 + size) % size) - singleCycleDays + 7) % 7));
						}
						if(taskEndTimeListener != null){
							taskEndTimeListener.onTaskEndTimeRefresh(calendar.getTimeInMillis(), true);
						}
					}
				} else {// 一个日期都不选
					// With no block checked the end equals the start.
					if(taskEndTimeListener != null){
						taskEndTimeListener.onTaskEndTimeRefresh(startTime, true);
					}
				}
			} else {
				// With both modes off nothing is sent.
				if (cycleTask) {// 获取任务的周期
					// 开始时间+重复次数*单次周期天数
					calendar.add(Calendar.DATE, times * singleCycleDays);
					if(taskEndTimeListener != null){
						taskEndTimeListener.onTaskEndTimeRefresh(calendar.getTimeInMillis(), true);
					}
				}

			}
		}

	}

	// 查看1+n个日子是否没有和复选框重叠
	private boolean isDayRangeFree(int days, int start) {
		// Checks only the days after start; start 6 with 2 days looks at index 0.
		for (int i = 0; i < days - 1; i++) {
			if (checkBoxList.get((start + i + 1) % 7).isChecked()) {
				return false;
			}
		}
		return true;
	}

//	 是否重新计时 true表示该天已选中或选其他的天不需要重新计时
	private boolean isCycleDayChecked(long startTime, int days, int start) {
		// Returns false unless the base date is today. Otherwise it walks the block's days and
		// returns true when one of them is today's weekday and is checked.
		boolean clear = false;// 是否重新计时
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		if(startTime > 0) {
			calendar.setTimeInMillis(startTime);
		}else {
			calendar.setTimeInMillis(Clock.currentTime());
		}
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		Calendar nowCalendar = Calendar.getInstance(Locale.CHINESE);
		nowCalendar.setTimeInMillis(Clock.currentTime());
		
		int currentYear = nowCalendar.get(Calendar.YEAR);
		int currentMonth = nowCalendar.get(Calendar.MONTH);
		int currentDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
		

		
		if(year == currentYear && month == currentMonth && day == currentDay){
			int oldDay = (calendar.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7;
			for (int i = 0; i < days; i++) {
				if ((i + start) % 7 >= oldDay && i + start <= 6) {
					if ((i + start) % 7 == oldDay && checkBoxList.get((i + start) % 7).isChecked()) {
						clear = true;
						break;
					}
				} else if (start + i > 7) {
					if ((i + start) % 7 == oldDay && checkBoxList.get((i + start) % 7).isChecked()) {
						clear = true;
						break;
					}
				}
			}
		}
		return clear;
	}

//	 设置默认选中的周期（当天，如果时间过去，默认第二天）
	public void setDefaultSelectedCycle(long startTime) {
		// Picks the base weekday, or the next one if the base is today, and checks that box, which
		// runs applyDayChecked through onCheckedChanged.
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		if(startTime > 0) {
			calendar.setTimeInMillis(startTime);
		}else {
			calendar.setTimeInMillis(Clock.currentTime());
		}
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		Calendar nowCalendar = Calendar.getInstance(Locale.CHINESE);
		nowCalendar.setTimeInMillis(Clock.currentTime());
		
		int currentYear = nowCalendar.get(Calendar.YEAR);
		int currentMonth = nowCalendar.get(Calendar.MONTH);
		int currentDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
		
		if(year == currentYear && month == currentMonth && day == currentDay){
			calendar.add(Calendar.DATE, 1);
		}

		int oldDay = (calendar.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7;
		checkBoxList.get(oldDay).setChecked(true);
	}
	
	final void reserved() {
	} 

	// 刷新全部
	public void setAllChecked(boolean checked) {
		// Each change fires onCheckedChanged, so the block and uncheck logic runs once per box.
		mondayCheckBox.setChecked(checked);
		tuesdayCheckBox.setChecked(checked);
		wednesdayCheckBox.setChecked(checked);
		thursdayCheckBox.setChecked(checked);
		fridayCheckBox.setChecked(checked);
		saturdayCheckBox.setChecked(checked);
		sundayCheckBox.setChecked(checked);
	}

	private void applyPunishRateMin(int cycleCounts) {
		// Rounds up 100 / cycleCounts: 2 gives 50, 3 gives 34. Moving the bar fires
		// onProgressChanged, which applies the new minimum.
		minPunishRate = (int) Math.ceil(1.0f / cycleCounts * 100.0f);
		punishRateSeekBar.setProgress(minPunishRate);

	}

	// 获取对应资源id的Drawable，selector
	private Drawable getDayDrawable(int index) {
		// Returns null for any index outside 0 to 6; callers pass block starts, which are in
		// range.
		Drawable drawable = null;
		switch (index) {
		case 0:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_monday);
			break;
		case 1:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_tuesday);
			break;
		case 2:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_wednesday);
			break;
		case 3:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_thursday);
			break;
		case 4:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_friday);
			break;
		case 5:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_saturday);
			break;
		case 6:
			drawable = ResLoader.loadDrawable(getContext(), R.drawable.selector_checkbox_sunday);
			break;
		default:
			break;
		}
		return drawable;
	}

	private ArrayList<Integer> sortAscending(ArrayList<Integer> list_temp) {
		// Sorts in place and returns the same list; callers rely on the in-place change.
		int lenDe = list_temp.size();
		for (int i = 0; i < lenDe - 1; i++) {
			for (int j = i + 1; j < lenDe; j++) {
				if (list_temp.get(i) > list_temp.get(j)) {
					int temp = list_temp.get(i);
					list_temp.set(i, list_temp.get(j));
					list_temp.set(j, temp);
				}
			}

		}
		return list_temp;
	}

	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {

		// Setting the progress here re-enters this method with the clamped value, so the text
		// always shows the clamped value.
		if (progress < 10) {
			arg0.setProgress(10);
			progress = 10;
		}

		if (progress < minPunishRate) {
			arg0.setProgress(minPunishRate);
			progress = minPunishRate;
		}
		punishRateText.setText(progress + "%");
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {

	}

	@Override
	public void onStartDateSelect(int position) {
		// Start before end, since the end calculation reads cycleStartTime.
		calculateCycleTaskStartTime();
		calculateCycleTaskEndTime(cycleStartTime);
		
	}
	
	public void resetDateSelectViewDate(long timeInMillis) {
		// Passes the new base time to the date strip.
		dateSelectView.resetCurrentDate(timeInMillis);
	}
	
	public void resetSpotUnselected() {
		dateSelectView.resetSpotUnselected();
	}
	
	public interface OnTaskStartTimeRefreshListener{
		/**
		 * Receives the cycle start after each recomputation.
		 */
		void onTaskStartTimeRefresh(long startTime);
	}
	
	public interface OnTaskEndTimeRefreshListener{
		/**
		 * Receives the computed end; every call here passes true as the second argument, and 0 as
		 * the time when repetition is switched off.
		 */
		void onTaskEndTimeRefresh(long time, boolean isLunarTime);
	}
}
