/*
 * Shows and validates the start and end time of a non-recurring task held in a shared TaskEntity.
 * Tapping either date row asks the owning fragment to pick a time. The widget does not observe the
 * entity, so a new value appears only after refreshStartTime or refreshEndTime runs. onCheck
 * enforces the time window and shows a toast on failure.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateWidget;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;

/**
 * 非周期任务的开始与结束时间
 */
public class ViewTaskCreateAcyclicTaskTime extends LinearLayout implements TaskCreateWidget, View.OnClickListener {

    private TextView startDateText, startTimeText, endDateText, endTimeText;
    private TaskCreateAbstractFragment fragment;
    private TaskEntity taskEntity;

    public ViewTaskCreateAcyclicTaskTime(Context context) {
        this(context, null);
    }

    public ViewTaskCreateAcyclicTaskTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewFinder.inflate(getContext(), R.layout.view_task_create_acyclic_task_time, this);
        startDateText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_start_date_tv);
        startTimeText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_start_time_tv);
        endDateText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_end_date_tv);
        endTimeText = ViewFinder.findViewById(this, R.id.view_task_create_acyclic_end_time_tv);
        ViewFinder.findViewById(this, R.id.view_task_create_acyclic_start_date_llt).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.view_task_create_acyclic_end_date_llt).setOnClickListener(this);
    }

    @Override
    public void setFragment(TaskCreateAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setTaskEntity(TaskEntity entity) {
        taskEntity = entity;
        // Binding marks the shared entity as cycleable 1 before showing its times, so this widget
        // changes the task as well as displaying it.
        taskEntity.setCycleable(1);
        refreshStartTime();
        refreshEndTime();
    }

    @Override
    public void onClick(View v) {
        // The fragment must already be set; a tap before setFragment would dereference null.
        switch (v.getId()) {
            case R.id.view_task_create_acyclic_start_date_llt:
                fragment.pickStartTime();
                break;
            case R.id.view_task_create_acyclic_end_date_llt:
                fragment.pickEndTime();
                break;
        }
    }

    public void refreshStartTime() {
        showTime(taskEntity.getStartime(), startDateText, startTimeText);
    }

    public void refreshEndTime() {
        showTime(taskEntity.getEndtime(), endDateText, endTimeText);
    }

    private void showTime(Long time, TextView dateText, TextView timeText) {
        // A null or non-positive time blanks both lines rather than formatting a zero time.
        if (time != null && time > 0) {
            dateText.setText(TimeUtils.formatTime(time, "yyyy.MM.dd"));
            // The pattern itself carries the two spaces before the weekday, e.g. "08:15  " plus
            // the weekday text.
            timeText.setText(TimeUtils.formatTime(time, "HH:mm  ") + TimeUtils.getDayInWeek(getContext(), time));
        } else {
            dateText.setText("");
            timeText.setText("");
        }
    }

    @Override
    public boolean onCheck() {
        Long start = taskEntity.getStartime();
        Long end = taskEntity.getEndtime();
        // Start must be at least 5 minutes (300000 ms) after Clock.currentTime(). With now at
        // 1,000,000 ms, a start of 1,299,999 fails and 1,300,000 passes. A null start also fails.
        if (start == null || start < Clock.currentTime() + 5 * 60 * 1000L) {
            ToastDuration.LONG.toast(getContext(), "任务开始时间必须在5分钟以后，请重新选择开始时间");
            return false;
        }
        // End must be strictly after start. An end equal to start fails with the same message as
        // an earlier one.
        if (end == null || end <= start) {
            ToastDuration.LONG.toast(getContext(), "任务结束时间在开始时间之前，请重新选择结束时间");
            return false;
        }
        return true;
    }

    @Override
    public View getTaskCreateView() {
        return this;
    }
}
