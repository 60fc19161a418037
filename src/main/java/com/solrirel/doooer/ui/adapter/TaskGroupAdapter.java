/*
 * Feeds an expandable list with two fixed groups of task cards: group 0 holds running or
 * supervised tasks, and group 1 holds tasks about to start. Each child row shows two cards side by
 * side. Callers pass in the two lists through the set methods and extend them with the add
 * methods, and each change calls notifyDataSetChanged. getChildrenCount turns each list size into
 * a row count. getChildView maps a row to list indexes and hands each card's views to bindTaskCard
 * or bindTaskCardWithContainer, which fill title, avatars, amount, state colours and, for group 0
 * only, a deadline prompt and a time progress bar. Group rows and the header view share one layout
 * and the same label logic.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.bean.TaskCycleInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.AutoDrawableTextView;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.PathImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The mode given to the constructor only changes the label of group 0: 1 selects the executing
 * label and 2 the supervising label. Any other value leaves that label's text unset by this
 * adapter.
 */
public class TaskGroupAdapter extends
		ExpandPlusListView.ExpandPlusListAdapter {

	/**
	 * Used to inflate layouts and to load colours, drawables and format strings for every view
	 * this adapter builds.
	 */
	Context context;

	/**
	 * Backing list for group 0, held by reference, so addRunningTasksData appends to the very list
	 * the caller passed in.
	 */
	private ArrayList<TaskItem> runningTasks;
	/**
	 * Backing list for group 1, held by reference in the same way as runningTasks.
	 */
	private ArrayList<TaskItem> readyToRunTasks;

	/**
	 * Stays -1 until the constructor sets it; only the values 1 and 2 change what getGroupView and
	 * configureGroupHeaderView write.
	 */
	private int mode = -1;

	public TaskGroupAdapter(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	/**
	 * 设置正在执行任务数据
	 */
	public void setRunningTasksData(ArrayList<TaskItem> datas) {
		// Replaces the list reference outright. Passing null makes group 0 report zero rows and a
		// count of 0 in its label.
		runningTasks = datas;
		this.notifyDataSetChanged();
	}

	/**
	 * 设置即将开始的任务数据
	 */
	public void setReadyToRunTasksDate(ArrayList<TaskItem> datas) {
		// Same contract as setRunningTasksData, applied to group 1.
		readyToRunTasks = datas;
		notifyDataSetChanged();
	}

	/**
	 * 加载更多正在执行的任务
	 */
	public void addRunningTasksData(ArrayList<TaskItem> datas) {
		// Appending is skipped while no list has been set, so the first page has to arrive through
		// setRunningTasksData. A null page is ignored and triggers no refresh.
		if (runningTasks != null && datas != null) {
			runningTasks.addAll(datas);
			notifyDataSetChanged();
		}
	}

	/**
	 * 加载更多即将开始的任务
	 */
	public void addReadyToRunningTasksData(ArrayList<TaskItem> datas) {
		// Same guard as for running tasks: it only appends onto a list already set, and it does
		// not refresh when nothing was added.
		if (readyToRunTasks != null && datas != null) {
			readyToRunTasks.addAll(datas);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getGroupCount() {
		// Both groups always exist, even when both lists are null or empty, so both group labels
		// show with a count of 0.
		return 2;
	}

	@Override
	public int getChildrenCount(int groupActualPosition) {
		// Each row holds two cards, so the row count is the list size halved and rounded up. For
		// example, 4 tasks give 2 rows, and 5 tasks give 3 rows with the last row carrying one
		// card. A null list, an empty list or a position other than 0 and 1 gives 0.
		int count = 0;
		if (groupActualPosition == 0) {
			if (runningTasks != null && runningTasks.size() != 0) {
				int size = runningTasks.size();
				if (size % 2 == 0) {
					count = size / 2;
				} else {
					count = size / 2 + 1;
				}
			}
		} else if (groupActualPosition == 1) {
			if (readyToRunTasks != null && readyToRunTasks.size() != 0) {
				int size = readyToRunTasks.size();
				if (size % 2 == 0) {
					count = size / 2;
				} else {
					count = size / 2 + 1;
				}
			}
		}

		return count;
	}

	@Override
	public Object getGroup(int groupActualPosition) {
		// No data objects are exposed; getGroupView and getChildView read runningTasks and
		// readyToRunTasks directly.
		return null;
	}

	@Override
	public Object getChild(int groupActualPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupActualPosition) {
		// Ids are plain positions and hasStableIds returns false, so an id does not follow a task
		// when the lists change.
		return groupActualPosition;
	}

	@Override
	public long getChildId(int groupActualPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupActualPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A recycled convertView is reused; only a missing one is inflated from the group layout.
		if (convertView == null) {
			convertView = ViewFinder.inflate(context,
					R.layout.adapter_task_today_group, null);
		}
		AutoDrawableTextView nameTextView = (AutoDrawableTextView) ViewFinder
				.findViewById(convertView, R.id.adapter_task_today_group_name);
		// Group 0 takes its colour resource and running-circle icon, and its label depends on
		// mode.
		int count = 0;
		if (groupActualPosition == 0) {
			nameTextView.setTextColor(context.getResources().getColor(
					R.color.color_6ba425));
			// The label counts tasks, not rows, so 5 running tasks read as 5 even though they fill
			// 3 rows.
			count = runningTasks != null ? runningTasks.size() : 0;
			if (mode == 1) {
				nameTextView.setText("正在执行的任务" + "  " + count + "个");
			} else if (mode == 2) {
				nameTextView.setText("正在监督的任务" + "  " + count + "个");
			}

			nameTextView.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(
							R.drawable.ic_task_running_circle), null, null,
					null);
		} else {
			// Every position other than 0 is labelled as the upcoming group, with its own colour
			// and ready-to-run icon.
			nameTextView.setTextColor(context.getResources().getColor(
					R.color.color_da834d));
			// count starts at 0, so a null list still shows 0 in the label.
			count = readyToRunTasks != null ? readyToRunTasks.size() : count;
			nameTextView.setText("即将开始的任务" + "  " + count + "个");
			nameTextView.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(
							R.drawable.ic_task_ready_to_run_circle), null,
					null, null);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupActualPosition, int actualPosition) {
		return false;
	}

	@Override
	public View getGroupHeaderView(ViewGroup parent) {
		// Builds a new view on each call, from the same layout as the group rows, so
		// configureGroupHeaderView finds the same name view inside it.
		View v = ViewFinder.inflate(context,
				R.layout.adapter_task_today_group, null);
		return v;
	}

	@Override
	public void configureGroupHeaderView(View headerView,
			int groupActualPosition, int groupFirstPosition,
			int groupLastPosition) {
		// Writes the same strings, colours and icons as getGroupView for the group position it is
		// given, keeping the header and the group row alike.
		TextView nameTextView = (TextView) ViewFinder
				.findViewById(headerView, R.id.adapter_task_today_group_name);
		int count = 0;
		if (groupActualPosition == 0) {
			nameTextView.setTextColor(context.getResources().getColor(
					R.color.color_6ba425));
			count = runningTasks != null ? runningTasks.size() : 0;
			if (mode == 1) {
				nameTextView.setText("正在执行的任务" + "  " + count + "个");
			} else if (mode == 2) {
				nameTextView.setText("正在监督的任务" + "  " + count + "个");
			}

			nameTextView.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(
							R.drawable.ic_task_running_circle), null, null,
					null);
		} else {
			nameTextView.setTextColor(context.getResources().getColor(
					R.color.color_da834d));
			count = readyToRunTasks != null ? readyToRunTasks.size() : count;
			nameTextView.setText("即将开始的任务" + "  " + count + "个");
			nameTextView.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(
							R.drawable.ic_task_ready_to_run_circle), null,
					null, null);
		}
	}

	@Override
	public View getChildView(int groupActualPosition, int row,
			boolean isLastChild, View convertView, ViewGroup parent) {

		View v = null;

		v = convertView;

		// Reuses convertView when given. Every view below is looked up and rebound on each call,
		// and a view that a branch does not touch keeps what an earlier row set on it.
		if (v == null) {
			v = ViewFinder.inflate(context,
					R.layout.adapter_task_created_list_item, null);
		}

		TaskItem leftTask = null;
		TaskItem rightTask = null;

		// ====================================left view
		LinearLayout leftContainer = (LinearLayout) ViewFinder.findViewById(v,
				R.id.adapter_task_left_container);
		PathImage leftCreatedAvatar = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_left_created_avatar);

		PathImage leftExeAvatarOne = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_created_left_exe_avatar1);
		PathImage leftExeAvatarTwo = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_created_left_exe_avatar2);
		PathImage leftExeAvatarThree = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_created_left_exe_avatar3);

		TextView leftMoneyAmount = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_left_created_money);
		TextView leftTitle = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_left_created_title);
		TextView leftEvidencePrompt = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_left_evidence_prompt);
		ImageView leftProgress = (ImageView) ViewFinder.findViewById(v,
				R.id.adapter_task_left_created_progress);
		View leftCategoryContainer = ViewFinder.findViewById(v,
				R.id.adapter_task_left_task_category_bg);
		ImageView leftCategory = (ImageView) ViewFinder.findViewById(v,
				R.id.adapter_task_left_task_category);
		// 记循环信息
		LinearLayout leftCycleInfoLlt = (LinearLayout) ViewFinder.findViewById(
				v, R.id.adapter_task_left_task_cycle_info_llt);
		TextView leftCycleIndexTv = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_left_task_cycle_index_tv);

		// =================================right view

		LinearLayout rightContainer = (LinearLayout) ViewFinder.findViewById(v,
				R.id.adapter_task_right_container);
		PathImage rightCreatedAvatar = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_right_created_avatar);
		PathImage rightExeAvatarOne = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_created_right_exe_avatar1);
		PathImage rightExeAvatarTwo = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_created_right_exe_avatar2);
		PathImage rightExeAvatarThree = (PathImage) ViewFinder.findViewById(v,
				R.id.adapter_task_created_right_exe_avatar3);

		TextView rightMoneyAmount = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_right_created_money);
		TextView rightTitle = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_right_created_title);
		TextView rightEvidencePrompt = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_right_evidence_prompt);
		ImageView rightProgress = (ImageView) ViewFinder.findViewById(v,
				R.id.adapter_task_right_created_progress);
		View rightCategoryContainer = ViewFinder.findViewById(v,
				R.id.adapter_task_right_task_category_bg);
		ImageView rightCategory = (ImageView) ViewFinder.findViewById(v,
				R.id.adapter_task_right_task_category);
		// 记循环信息
		LinearLayout rightCycleInfoLlt = (LinearLayout) ViewFinder.findViewById(
				v, R.id.adapter_task_right_task_cycle_info_llt);
		TextView rightCycleIndexTv = (TextView) ViewFinder.findViewById(v,
				R.id.adapter_task_right_task_cycle_index_tv);

		// Row r shows list index 2r on the left and 2r+1 on the right; row 2, for instance, covers
		// indexes 4 and 5.
		int position = row * 2;

		// The list is read without a null check. Rows are requested only when getChildrenCount
		// counted some, and that needs a non-null list.
		if (groupActualPosition == 0) {

			// When the left index is the final element, only the left card is bound. For 5 tasks,
			// row 2 has position 4 and 4 + 1 == 5. The right card is made INVISIBLE, which still
			// keeps its space in the layout.
			if (position <= runningTasks.size()) {
				if (position + 1 == runningTasks.size()) {
					rightContainer.setVisibility(View.INVISIBLE);
					// 只绑定左边的数据
					leftTask = runningTasks.get(position);
					bindTaskCard(groupActualPosition, leftCreatedAvatar,
							leftExeAvatarOne, leftExeAvatarTwo,
							leftExeAvatarThree, leftMoneyAmount, leftTitle,
							leftProgress, leftEvidencePrompt,
							leftCategoryContainer, leftCategory,
							leftCycleInfoLlt, leftCycleIndexTv, leftTask);
					// Each bind installs a new listener carrying this adapter and the card's task,
					// replacing the one a recycled row held.
					leftContainer.setOnClickListener(
							new TaskCardClickListener(this, leftTask));
				} else {
					// 两边都绑定
					leftTask = runningTasks.get(position);
					rightTask = runningTasks.get(position + 1);
					bindTaskCard(groupActualPosition, leftCreatedAvatar,
							leftExeAvatarOne, leftExeAvatarTwo,
							leftExeAvatarThree, leftMoneyAmount, leftTitle,
							leftProgress, leftEvidencePrompt,
							leftCategoryContainer, leftCategory,
							leftCycleInfoLlt, leftCycleIndexTv, leftTask);

					// The right card goes through bindTaskCardWithContainer, which first makes the
					// container visible again after a single-card row may have hidden it.
					bindTaskCardWithContainer(groupActualPosition,
							rightContainer, rightCreatedAvatar,
							rightExeAvatarOne, rightExeAvatarTwo,
							rightExeAvatarThree, rightMoneyAmount,
							rightTitle, rightProgress, rightEvidencePrompt,
							rightCategoryContainer, rightCategory,
							rightCycleInfoLlt, rightCycleIndexTv, rightTask);
					leftContainer.setOnClickListener(
							new TaskCardClickListener(this, leftTask));
					rightContainer.setOnClickListener(
							new TaskCardClickListener(this, rightTask));
				}
			}
		} else if (groupActualPosition == 1) {

			// Same pairing as group 0, applied to the upcoming list, with group position 1 so the
			// cards skip the deadline prompt.
			if (position <= readyToRunTasks.size()) {
				if (position + 1 == readyToRunTasks.size()) {
					rightContainer.setVisibility(View.INVISIBLE);
					// 只绑定左边的数据
					leftTask = readyToRunTasks.get(position);
					bindTaskCard(groupActualPosition, leftCreatedAvatar,
							leftExeAvatarOne, leftExeAvatarTwo,
							leftExeAvatarThree, leftMoneyAmount, leftTitle,
							leftProgress, leftEvidencePrompt,
							leftCategoryContainer, leftCategory,
							leftCycleInfoLlt, leftCycleIndexTv, leftTask);
					leftContainer.setOnClickListener(
							new TaskCardClickListener(this, leftTask));
				} else {
					// 两边都绑定
					leftTask = readyToRunTasks.get(position);
					rightTask = readyToRunTasks.get(position + 1);
					bindTaskCard(groupActualPosition, leftCreatedAvatar,
							leftExeAvatarOne, leftExeAvatarTwo,
							leftExeAvatarThree, leftMoneyAmount, leftTitle,
							leftProgress, leftEvidencePrompt,
							leftCategoryContainer, leftCategory,
							leftCycleInfoLlt, leftCycleIndexTv, leftTask);

					bindTaskCardWithContainer(groupActualPosition,
							rightContainer, rightCreatedAvatar,
							rightExeAvatarOne, rightExeAvatarTwo,
							rightExeAvatarThree, rightMoneyAmount,
							rightTitle, rightProgress, rightEvidencePrompt,
							rightCategoryContainer, rightCategory,
							rightCycleInfoLlt, rightCycleIndexTv, rightTask);
					leftContainer.setOnClickListener(
							new TaskCardClickListener(this, leftTask));
					rightContainer.setOnClickListener(
							new TaskCardClickListener(this, rightTask));
				}
			}
		}

		return v;
	}

	/**
	 * 绑定单个任务卡片信息
	 * 
	 * @param groupActualPosition
	 *            组的位置
	 * @param leftCreatedAvatar
	 *            头像资源
	 * @param leftExeAvatarOne
	 *            执行者1头像
	 * @param leftExeAvatarTwo
	 *            执行者2头像
	 * @param leftExeAvatarThree
	 *            执行者3头像
	 * @param leftMoneyAmount
	 *            金额资源
	 * @param leftTitle
	 *            标题资源
	 * @param leftProgress
	 *            UI左标记资源
	 * @param leftEvidencePrompt
	 *            证据文本资源
	 * @param leftCategoryContainer
	 *            类别资源
	 * @param leftCategory
	 *            类别资源
	 * @param leftCycleInfoLlt
	 *            周期资源
	 * @param leftCycleIndexTv
	 *            具体周期资源
	 * @param leftTask
	 *            数据资源
	 */
	private void bindTaskCard(int groupActualPosition,
			PathImage leftCreatedAvatar, PathImage leftExeAvatarOne,
			PathImage leftExeAvatarTwo, PathImage leftExeAvatarThree,
			TextView leftMoneyAmount, TextView leftTitle,
			ImageView leftProgress, TextView leftEvidencePrompt,
			View leftCategoryContainer, ImageView leftCategory,
			LinearLayout leftCycleInfoLlt, TextView leftCycleIndexTv,
			TaskItem leftTask) {

		// Stays 0 when the state matches none of 1 to 4; setBackgroundColor(0) then draws the
		// amount background fully transparent.
		int moneyColor = 0;

		// The task's base info and its user info are dereferenced directly, so both must be
		// present. The title and the creator avatar are set first.
		TaskBaseInfo taskBaseInfo = leftTask.getTaskBaseInfo();
		leftTitle.setText(taskBaseInfo.getTitle());

		// 先画出头像，有可能会闪
		ImageDisplayer.getInstance()
				.displayAvatar(taskBaseInfo.getUserInfo().getAvatar(),
						leftCreatedAvatar);

		// The cycle badge appears only when cycleable is 0 and the task has cycle info with a
		// severalCycle value; a severalCycle of 3, for example, shows "3". Every other case hides
		// the badge, so a recycled card never keeps an old number.
		Integer cycleable = taskBaseInfo.getCycleable();
		if (cycleable != null && cycleable == 0) {
			TaskCycleInfo taskCycleInfo = leftTask.getTaskCycleInfo();
			if (taskCycleInfo != null) {
				Integer severalCycle = taskCycleInfo.getSeveralCycle();
				if (severalCycle != null) {
					leftCycleInfoLlt.setVisibility(View.VISIBLE);
					leftCycleIndexTv.setText(String.valueOf(severalCycle));
				} else {
					leftCycleInfoLlt.setVisibility(View.GONE);
				}
			} else {
				leftCycleInfoLlt.setVisibility(View.GONE);
			}
		} else {
			leftCycleInfoLlt.setVisibility(View.GONE);
		}

		// All three executor avatars are made visible first and then hidden as needed, so a card
		// recycled from a task with fewer executors shows them again. Five executors show the
		// first three; two executors fill slots one and two and hide the third.
		ArrayList<Executer> executers = leftTask.getTaskExecutorInfo()
				.getExecuters();
		if (executers != null) {
			int size = executers.size();
			leftExeAvatarOne.setVisibility(View.VISIBLE);
			leftExeAvatarTwo.setVisibility(View.VISIBLE);
			leftExeAvatarThree.setVisibility(View.VISIBLE);
			if (size >= 3) {
				ImageDisplayer.getInstance().displayAvatar(
						executers.get(0).getAvatar(), leftExeAvatarOne);
				ImageDisplayer.getInstance().displayAvatar(
						executers.get(1).getAvatar(), leftExeAvatarTwo);
				ImageDisplayer.getInstance().displayAvatar(
						executers.get(2).getAvatar(), leftExeAvatarThree);
			} else {
				switch (size) {
				case 0:
					leftExeAvatarOne.setVisibility(View.GONE);
					leftExeAvatarTwo.setVisibility(View.GONE);
					leftExeAvatarThree.setVisibility(View.GONE);
					break;
				case 1:
					ImageDisplayer.getInstance().displayAvatar(
							executers.get(0).getAvatar(), leftExeAvatarOne);
					leftExeAvatarTwo.setVisibility(View.GONE);
					leftExeAvatarThree.setVisibility(View.GONE);
					break;
				case 2:
					ImageDisplayer.getInstance().displayAvatar(
							executers.get(0).getAvatar(), leftExeAvatarOne);
					ImageDisplayer.getInstance().displayAvatar(
							executers.get(1).getAvatar(), leftExeAvatarTwo);
					leftExeAvatarThree.setVisibility(View.GONE);
					break;
				}
			}
		} else {
			leftExeAvatarOne.setVisibility(View.GONE);
			leftExeAvatarTwo.setVisibility(View.GONE);
			leftExeAvatarThree.setVisibility(View.GONE);
		}

		// Category 1 formats with the add string and the reward icon. It uses onceAmount when
		// receiveLimit is 1 and taskAmountTotal otherwise. Category 2 formats onceAmount with the
		// minus string and the punish icon. A missing amount formats as "0". Any other category
		// leaves money null, so the amount text ends up empty.
		String money = null;
		Integer catetory = taskBaseInfo.getCategory();
		if (catetory != null) {
			switch (catetory) {
			case 1:
				Integer receiveLimit = taskBaseInfo.getReceiveLimit();
				if (receiveLimit != null && receiveLimit == 1) {
					BigDecimal onceAmount = taskBaseInfo.getOnceAmount();
					if (onceAmount == null) {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add, "0");
					} else {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add,
								formatAmount(onceAmount));

					}
				} else {
					BigDecimal taskAmountTotal = taskBaseInfo
							.getTaskAmountTotal();
					if (taskAmountTotal == null) {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add, "0");
					} else {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add,
								formatAmount(taskAmountTotal));
					}
				}
				leftCategory.setBackgroundResource(R.drawable.ic_task_type_reward);
				break;
			case 2:
				BigDecimal onceAmount = taskBaseInfo.getOnceAmount();
				if (onceAmount == null) {
					money = ResLoader.loadFormats(context,
							R.string.task_money_amount_total_minus, "0");
				} else {
					money = ResLoader.loadFormats(context,
							R.string.task_money_amount_total_minus,
							formatAmount(onceAmount));
				}
				leftCategory.setBackgroundResource(R.drawable.ic_task_type_punish);
				break;
			}
		}

		leftMoneyAmount.setText(money);

		// The state picks both the amount background colour and the shape behind the category
		// icon. An unmatched state keeps moneyColor at 0.
		int state = taskBaseInfo.getState();
		switch (state) {
		case 1:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_append);
			leftCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_append_left);
			break;
		case 2:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_running);
			leftCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_running_left);
			break;
		case 3:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_judge);
			leftCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_judge_left);
			break;
		case 4:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_stop);
			leftCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_stop_left);
			break;
		}
		leftMoneyAmount.setBackgroundColor(moneyColor);

		// The progress view's background has to be a ClipDrawable, otherwise this cast throws
		// ClassCastException.
		ClipDrawable progress = (ClipDrawable) leftProgress.getBackground();

		// Only group 0 shows the prompt and moves the progress bar. The text is cleared first, so
		// a recycled card shows nothing when neither the today nor the tomorrow test matches.
		if (groupActualPosition == 0) {
			leftEvidencePrompt.setVisibility(View.VISIBLE);
			leftEvidencePrompt.setText("");
			// 正在执行中的UI标记，显示任务结束时间和进度
			if (cycleable != null && cycleable == 0) {
				TaskCycleInfo taskCycleInfo = leftTask.getTaskCycleInfo();
				Long endTime = taskCycleInfo != null ? taskCycleInfo.getEndTime() : null;
				if (endTime != null) {
					// calendar becomes the start of tomorrow: today's date with hour, minute and
					// second zeroed, then one day added. An end at or before that moment gets the
					// today prefix, and so does an end already past. Traced from 10:00 now: an end
					// at 18:00 today is labelled today. An end at 09:00 tomorrow fails the first
					// test, so calendar moves to the start of the day after and the end gets the
					// tomorrow prefix. An end three days ahead matches neither test and leaves the
					// prompt empty.
					Calendar calendar = Calendar.getInstance(Locale.CHINESE);
					calendar.setTimeInMillis(Clock.currentTime());
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.add(Calendar.DATE, 1);
					Calendar endCalendar = Calendar.getInstance(Locale.CHINESE);
					endCalendar.setTimeInMillis(endTime);
					if (endCalendar.compareTo(calendar) <= 0) {
						leftEvidencePrompt.setText("今日"
								+ TimeUtils.formatTime(endTime, "HH:mm")
								+ "结束");
					} else {
						calendar.add(Calendar.DATE, 1);
						if (endCalendar.compareTo(calendar) <= 0) {
							leftEvidencePrompt.setText("明日"
									+ TimeUtils.formatTime(endTime, "HH:mm")
									+ "结束");
						}
					}
				}
				Long startTime = taskCycleInfo != null ? taskCycleInfo.getStartTime() : null;
				if (startTime != null && endTime != null) {
					// ClipDrawable levels run from 0 to 10000, so the value is scaled by 100; a
					// timePercent of 50 sets level 5000 and reveals half the bar. The level is
					// left untouched when either time is missing.
					int timePercent = TimeUtils.getTimePercent(
							startTime,
							Clock.currentTime(),
							endTime);
					progress.setLevel(timePercent * 100);
				}
			} else {
				// Same today and tomorrow test as the cyclic branch, using the task's own endtime
				// and the submit-evidence wording.
				Long endtime = taskBaseInfo.getEndtime();
				if (endtime != null) {
					Calendar calendar = Calendar.getInstance(Locale.CHINESE);
					calendar.setTimeInMillis(Clock.currentTime());
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.add(Calendar.DATE, 1);
					Calendar endCalendar = Calendar.getInstance(Locale.CHINESE);
					endCalendar.setTimeInMillis(endtime);
					if (endCalendar.compareTo(calendar) <= 0) {
						leftEvidencePrompt.setText("今日"
								+ TimeUtils.formatTime(endtime, "HH:mm")
								+ "提交证据");
					} else {
						calendar.add(Calendar.DATE, 1);
						if (endCalendar.compareTo(calendar) <= 0) {
							leftEvidencePrompt.setText("明日"
									+ TimeUtils.formatTime(endtime, "HH:mm")
									+ "提交证据");
						}
					}
				}
				// Progress for non-cyclic tasks runs from the base start time to the base end
				// time, scaled the same way as above.
				Long startime = taskBaseInfo.getStartime();
				if (startime != null && endtime != null) {
					int timePercent = TimeUtils.getTimePercent(
							startime,
							Clock.currentTime(),
							endtime);
					progress.setLevel(timePercent * 100);
				}
			}
		} else {
			// The upcoming group never shows the prompt, and its progress level is not changed
			// here.
			leftEvidencePrompt.setVisibility(View.GONE);

		}
	}

	/**
	 * 格式化字符串
	 * 
	 * @param str
	 *            包含浮点型数字的字符串
	 * @param count
	 *            保留的小数位数
	 */
	String formatDecimal(String str, int count) {
		// Cuts, without rounding, to at most count digits after the point, then strips trailing
		// zeros. With a count of 2, "12.3456" gives "12.34", "5.10" gives "5.1" and "8.00" gives
		// "8". A string without a point comes back unchanged, and null or empty input gives null.
		String v = null;
		if (TextUtils.isEmpty(str)) {
			return v;
		}

		int indexOf = str.indexOf(".");
		if (indexOf >= 0) {
			// len is the number of digits after the point, and val caps it at count so the
			// substring never runs past the end. For example, "3.1" with a count of 2 gives len 1
			// and keeps "3.1".
			int len = str.length() - indexOf - 1;
			int val = (len < count) ? len : count;
			v = str.substring(0, str.indexOf(".") + val + 1);
			v = stripTrailingZeros(v);
		} else {
			v = str;
		}

		return v;
	}

	/**
	 * 去掉浮点数末尾的多余的0
	 */
	String stripTrailingZeros(String str) {
		// Only strings with a point after the first character are changed, so "100" keeps its
		// zeros. The first pattern removes the trailing run of zeros and the second removes a
		// point left dangling: "7.00" becomes "7." and then "7".
		if (str.indexOf(".") > 0) {
			str = str.replaceAll("0+?$", "");
			str = str.replaceAll("[.]$", "");
		}
		return str;
	}

	private String formatAmount(BigDecimal amount) {
		// BigDecimal.toString keeps the value's scale, so an amount held as 20.00 arrives as
		// "20.00" and is shown as "20". 19.999 is shown as "19.99", because the cut does not
		// round.
		return formatDecimal(amount.toString(), 2);
	}

	private void bindTaskCardWithContainer(int groupActualPosition,
			LinearLayout rightContainer, PathImage rightCreatedAvatar,
			PathImage rightExeAvatarOne, PathImage rightExeAvatarTwo,
			PathImage rightExeAvatarThree, TextView rightMoneyAmount,
			TextView rightTitle, ImageView rightProgress,
			TextView rightEvidencePrompt, View rightCategoryContainer,
			ImageView rightCategory, LinearLayout rightCycleInfoLlt,
			TextView rightCycleIndexTv, TaskItem rightTask) {
		// Undoes the INVISIBLE that getChildView sets when this recycled row last held a single
		// card. The rest mirrors bindTaskCard for the right-hand views, so card binding lives in
		// two copies that change together.
		rightContainer.setVisibility(View.VISIBLE);

		int moneyColor = 0;

		TaskBaseInfo taskBaseInfo = rightTask.getTaskBaseInfo();
		rightTitle.setText(taskBaseInfo.getTitle());

		ImageDisplayer.getInstance()
				.displayAvatar(taskBaseInfo.getUserInfo().getAvatar(),
						rightCreatedAvatar);

		// Same cycle badge rule as the left card: visible only for cycleable 0 with a severalCycle
		// value, hidden in every other case.
		Integer cycleable = taskBaseInfo.getCycleable();
		if (cycleable != null && cycleable == 0) {
			TaskCycleInfo taskCycleInfo = rightTask.getTaskCycleInfo();
			if (taskCycleInfo != null) {
				Integer severalCycle = taskCycleInfo.getSeveralCycle();
				if (severalCycle != null) {
					rightCycleInfoLlt.setVisibility(View.VISIBLE);
					rightCycleIndexTv.setText(String.valueOf(severalCycle));
				} else {
					rightCycleInfoLlt.setVisibility(View.GONE);
				}
			} else {
				rightCycleInfoLlt.setVisibility(View.GONE);
			}
		} else {
			rightCycleInfoLlt.setVisibility(View.GONE);
		}

		// Visibility is reset before the executor avatars are bound, exactly as on the left card,
		// so a recycled right card shows the right number of avatars.
		ArrayList<Executer> executers = rightTask.getTaskExecutorInfo()
				.getExecuters();
		if (executers != null) {
			int size = executers.size();
			rightExeAvatarOne.setVisibility(View.VISIBLE);
			rightExeAvatarTwo.setVisibility(View.VISIBLE);
			rightExeAvatarThree.setVisibility(View.VISIBLE);
			if (size >= 3) {
				ImageDisplayer.getInstance().displayAvatar(
						executers.get(0).getAvatar(), rightExeAvatarOne);
				ImageDisplayer.getInstance().displayAvatar(
						executers.get(1).getAvatar(), rightExeAvatarTwo);
				ImageDisplayer.getInstance().displayAvatar(
						executers.get(2).getAvatar(), rightExeAvatarThree);
			} else {
				switch (size) {
				case 0:
					rightExeAvatarOne.setVisibility(View.GONE);
					rightExeAvatarTwo.setVisibility(View.GONE);
					rightExeAvatarThree.setVisibility(View.GONE);
					break;
				case 1:
					ImageDisplayer.getInstance().displayAvatar(
							executers.get(0).getAvatar(), rightExeAvatarOne);
					rightExeAvatarTwo.setVisibility(View.GONE);
					rightExeAvatarThree.setVisibility(View.GONE);
					break;
				case 2:
					ImageDisplayer.getInstance().displayAvatar(
							executers.get(0).getAvatar(), rightExeAvatarOne);
					ImageDisplayer.getInstance().displayAvatar(
							executers.get(1).getAvatar(), rightExeAvatarTwo);
					rightExeAvatarThree.setVisibility(View.GONE);
					break;
				}
			}
		} else {
			rightExeAvatarOne.setVisibility(View.GONE);
			rightExeAvatarTwo.setVisibility(View.GONE);
			rightExeAvatarThree.setVisibility(View.GONE);
		}

		// Amount text and category icon follow the same rules as the left card. An unknown
		// category leaves the text empty.
		String money = null;
		Integer catetory = taskBaseInfo.getCategory();
		if (catetory != null) {
			switch (catetory) {
			case 1:
				Integer receiveLimit = taskBaseInfo.getReceiveLimit();
				if (receiveLimit != null && receiveLimit == 1) {
					BigDecimal onceAmount = taskBaseInfo.getOnceAmount();
					if (onceAmount == null) {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add, "0");
					} else {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add,
								formatAmount(onceAmount));
					}
				} else {
					BigDecimal taskAmountTotal = taskBaseInfo
							.getTaskAmountTotal();
					if (taskAmountTotal == null) {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add, "0");
					} else {
						money = ResLoader.loadFormats(context,
								R.string.task_money_amount_total_add,
								formatAmount(taskAmountTotal));
					}
				}
				rightCategory.setBackgroundResource(R.drawable.ic_task_type_reward);
				break;
			case 2:
				BigDecimal onceAmount = taskBaseInfo.getOnceAmount();
				if (onceAmount == null) {
					money = ResLoader.loadFormats(context,
							R.string.task_money_amount_total_minus, "0");
				} else {
					money = ResLoader.loadFormats(context,
							R.string.task_money_amount_total_minus,
							formatAmount(onceAmount));
				}
				rightCategory.setBackgroundResource(R.drawable.ic_task_type_punish);
				break;
			}
		}

		rightMoneyAmount.setText(money);

		// States 1 to 4 select the colour and shape. Any other state keeps moneyColor at 0, a
		// transparent background.
		int state = taskBaseInfo.getState();
		switch (state) {
		case 1:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_append);
			rightCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_append_left);
			break;
		case 2:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_running);
			rightCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_running_left);
			break;
		case 3:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_judge);
			rightCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_judge_left);
			break;
		case 4:
			moneyColor = ResLoader.loadColor(context,
					R.color.color_hall_task_state_stop);
			rightCategoryContainer
					.setBackgroundResource(R.drawable.shape_task_state_stop_left);
			break;
		}
		rightMoneyAmount.setBackgroundColor(moneyColor);

		ClipDrawable progress = (ClipDrawable) rightProgress.getBackground();

		// Group 0 only: the prompt is cleared and then set by the same today and tomorrow calendar
		// test as bindTaskCard.
		if (groupActualPosition == 0) {
			rightEvidencePrompt.setVisibility(View.VISIBLE);
			rightEvidencePrompt.setText("");
			// 循环或循环次的
			if (cycleable != null && cycleable == 0) {
				TaskCycleInfo taskCycleInfo = rightTask.getTaskCycleInfo();
				Long endTime = taskCycleInfo != null ? taskCycleInfo.getEndTime() : null;
				if (endTime != null) {
					// Start of tomorrow, computed as on the left card. A second one-day step below
					// bounds the tomorrow window.
					Calendar calendar = Calendar.getInstance(Locale.CHINESE);
					calendar.setTimeInMillis(Clock.currentTime());
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.add(Calendar.DATE, 1);
					Calendar endCalendar = Calendar.getInstance(Locale.CHINESE);
					endCalendar.setTimeInMillis(endTime);
					if (endCalendar.compareTo(calendar) <= 0) {
						rightEvidencePrompt.setText("今日"
								+ TimeUtils.formatTime(endTime, "HH:mm")
								+ "结束");
					} else {
						calendar.add(Calendar.DATE, 1);
						if (endCalendar.compareTo(calendar) <= 0) {
							rightEvidencePrompt.setText("明日"
									+ TimeUtils.formatTime(endTime, "HH:mm")
									+ "结束");
						}
					}
				}
				Long startTime = taskCycleInfo != null ? taskCycleInfo.getStartTime() : null;
				if (startTime != null && endTime != null) {
					int timePercent = TimeUtils.getTimePercent(
							startTime,
							Clock.currentTime(),
							endTime);
					// The percentage times 100 gives the ClipDrawable level, so 25 becomes 2500.
					progress.setLevel(timePercent * 100);
				}
			} else {
				// Non-cyclic branch, using the base endtime and the submit-evidence wording.
				Long endtime = taskBaseInfo.getEndtime();
				if (endtime != null) {
					Calendar calendar = Calendar.getInstance(Locale.CHINESE);
					calendar.setTimeInMillis(Clock.currentTime());
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.add(Calendar.DATE, 1);
					Calendar endCalendar = Calendar.getInstance(Locale.CHINESE);
					endCalendar.setTimeInMillis(endtime);
					if (endCalendar.compareTo(calendar) <= 0) {
						rightEvidencePrompt.setText("今日"
								+ TimeUtils.formatTime(endtime, "HH:mm")
								+ "提交证据");
					} else {
						calendar.add(Calendar.DATE, 1);
						if (endCalendar.compareTo(calendar) <= 0) {
							rightEvidencePrompt.setText("明日"
									+ TimeUtils.formatTime(endtime, "HH:mm")
									+ "提交证据");
						}
					}
				}
				Long startime = taskBaseInfo.getStartime();
				if (startime != null && endtime != null) {
					int timePercent = TimeUtils.getTimePercent(
							startime,
							Clock.currentTime(),
							endtime);
					progress.setLevel(timePercent * 100);
				}
			}
		} else {
			// Hidden for the upcoming group, matching the left card.
			rightEvidencePrompt.setVisibility(View.GONE);
		}
	}

}
