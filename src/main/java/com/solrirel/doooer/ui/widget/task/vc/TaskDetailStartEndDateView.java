/*
 * Shows a task's start and end, each as a date line and a time-plus-weekday line, filled from the
 * task's base info when a TaskItem is bound. The view returns itself as its task view, so a
 * container can add it directly.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.widget.task.TaskView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 非周期任务的开始、结束时间
 */
public class TaskDetailStartEndDateView extends LinearLayout implements TaskView {

    private TextView startDateText;
    private TextView startTimeText;
    private TextView endDateText;
    private TextView endTimeText;

    public TaskDetailStartEndDateView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        ViewFinder.inflate(context, R.layout.view_taskdetail_startend_date, this);
        startDateText = ViewFinder.findViewById(this, R.id.view_taskdetail_start_date_tv);
        startTimeText = ViewFinder.findViewById(this, R.id.view_taskdetail_start_time_tv);
        endDateText = ViewFinder.findViewById(this, R.id.view_taskdetail_end_date_tv);
        endTimeText = ViewFinder.findViewById(this, R.id.view_taskdetail_end_time_tv);
    }

    @Override
    public View getTaskView() {
        return this;
    }

    @Override
    public void setTaskRespInfoEntity(TaskItem taskItem) {
        TaskBaseInfo base = taskItem.getTaskBaseInfo();
        // Start and end are nullable Long times. A null value leaves that pair of text views
        // untouched, so a reused view keeps whatever it showed before.
        Long start = base.getStartime();
        Long end = base.getEndtime();
        if (start != null) {
            startDateText.setText(TimeUtils.formatTime(start, "yyyy.MM.dd"));
            // The time line is "HH:mm", two spaces, then the weekday text from TimeUtils, e.g.
            // "09:30  " followed by the weekday.
            startTimeText.setText(TimeUtils.formatTime(start, "HH:mm") + "  " + TimeUtils.getDayInWeek(getContext(), start));
        }
        if (end != null) {
            endDateText.setText(TimeUtils.formatTime(end, "yyyy.MM.dd"));
            endTimeText.setText(TimeUtils.formatTime(end, "HH:mm") + "  " + TimeUtils.getDayInWeek(getContext(), end));
        }
    }
}
