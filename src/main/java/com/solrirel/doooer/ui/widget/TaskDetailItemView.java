/*
 * Binds one task-related push message into a card. The task JSON in the message data is parsed
 * into a TaskItem, whose base info fills the amount, title and description, the optional date and
 * cycle rows, and the embedded NoticeBar. setShowDateAndCycle has to be called before setData,
 * because the flag is read only while binding. The push type and listener are passed on to the
 * bar, so its buttons render and report for this message.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.bean.TaskCycleInfo;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

/**
 * 任务通知的条目：推送所关于的任务（金额，标题，描述，起止时间，周期）及其处理栏
 */
public class TaskDetailItemView extends LinearLayout {

	private TextView supportView, totalView, titleView, contentView;
	private LinearLayout startEndDateLayout, cycleLayout;
	private TextView startDateView, startTimeView, endDateView, endTimeView, cycleView;
	private NoticeBar noticeBar;

	/**
	 * Both rows are shown by default.
	 */
	private boolean showDateAndCycle = true;

	public TaskDetailItemView(Context context) {
		super(context);
		init();
	}

	public TaskDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		ViewFinder.inflate(getContext(), R.layout.view_task_detail_item, this);
		supportView = ViewFinder.findViewById(this, R.id.view_task_info_type_1_amount_support);
		totalView = ViewFinder.findViewById(this, R.id.view_task_info_type_1_amount_total);
		titleView = ViewFinder.findViewById(this, R.id.view_taskbase_layout_content_title);
		contentView = ViewFinder.findViewById(this, R.id.view_taskbase_layout_content_content);
		startEndDateLayout = ViewFinder.findViewById(this, R.id.view_task_info_type_1_start_end_date);
		startDateView = ViewFinder.findViewById(this, R.id.view_task_notice_start_date_tv);
		startTimeView = ViewFinder.findViewById(this, R.id.view_task_notice_start_time_tv);
		endDateView = ViewFinder.findViewById(this, R.id.view_task_notice_end_date_tv);
		endTimeView = ViewFinder.findViewById(this, R.id.view_task_notice_end_time_tv);
		cycleLayout = ViewFinder.findViewById(this, R.id.view_task_info_type_1_cycle_days_container);
		cycleView = ViewFinder.findViewById(this, R.id.view_task_detail_cycle_count_tv);
		noticeBar = ViewFinder.findViewById(this, R.id.view_task_info_type_1_noticebar);
	}

	/**
	 * 是否显示起止时间和周期（评判消息不显示）
	 */
	public void setShowDateAndCycle(boolean show) {
		showDateAndCycle = show;
	}

	public void setData(PushMessage pushMessage, PushType pushType, NoticeBar.OnNoticeActionListener listener) {
		// Parsed afresh on each bind; the message data is expected to hold a task with base info.
		TaskItem task = JSON.parseObject(pushMessage.getData(), TaskItem.class);
		TaskBaseInfo base = task.getTaskBaseInfo();
		// The support amount and its total fill one format string, and the task amount fills
		// another.
		supportView.setText(ResLoader.loadFormats(getContext(), R.string.fragment_task_hall_support_total,
				base.getSupportAmount(), base.getSupportAmountTotal()));
		totalView.setText(ResLoader.loadFormats(getContext(), R.string.fragment_task_hall_amount_total,
				base.getTaskAmount()));
		titleView.setText(base.getTitle());
		contentView.setText(base.getDescription());

		// The date row needs the flag and both times; otherwise it is hidden and its old texts are
		// left untouched.
		boolean hasDate = showDateAndCycle && base.getStartime() != null && base.getEndtime() != null;
		startEndDateLayout.setVisibility(hasDate ? View.VISIBLE : View.GONE);
		if (hasDate) {
			// Each time is split into a date part and an hour-minute part.
			startDateView.setText(TimeUtils.formatTime(base.getStartime(), "yyyy-MM-dd"));
			startTimeView.setText(TimeUtils.formatTime(base.getStartime(), "HH:mm"));
			endDateView.setText(TimeUtils.formatTime(base.getEndtime(), "yyyy-MM-dd"));
			endTimeView.setText(TimeUtils.formatTime(base.getEndtime(), "HH:mm"));
		}
		TaskCycleInfo cycle = task.getTaskCycleInfo();
		// Shown only when the task has cycle info with a cycle count.
		boolean hasCycle = showDateAndCycle && cycle != null && cycle.getSeveralCycle() != null;
		cycleLayout.setVisibility(hasCycle ? View.VISIBLE : View.GONE);
		if (hasCycle) {
			cycleView.setText(ResLoader.loadFormats(getContext(), R.string.task_cycle, cycle.getSeveralCycle()));
		}

		// The type must reach the bar before the message, because the bar chooses its texts inside
		// setPushBodyEntity. The listener is read only on click, so it can be set last.
		noticeBar.setPushType(pushType);
		noticeBar.setPushBodyEntity(pushMessage);
		noticeBar.setOnNoticeAcitonListener(listener);
	}
}
