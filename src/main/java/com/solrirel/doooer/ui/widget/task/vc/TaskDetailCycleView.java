/*
 * Shows a cycle task's weekly execution days and how many execution days fall within the task
 * period. The cycle interval string selects which day labels are marked. The same flags drive a
 * day-by-day walk from the start time to the end time that counts matching weekdays. The view
 * returns itself as the task view.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.bean.TaskCycleInfo;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.widget.task.TaskView;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.util.Calendar;

/**
 * 周期任务的执行日（周日到周六）与执行天数
 */
public class TaskDetailCycleView extends LinearLayout implements TaskView {

    /**
     * Ordered Sunday first, so each index equals Calendar.DAY_OF_WEEK minus 1.
     */
    private static final int[] DAY_IDS = {R.id.view_task_detail_cycle_sunday, R.id.view_task_detail_cycle_monday,
            R.id.view_task_detail_cycle_tuesday, R.id.view_task_detail_cycle_wednesday,
            R.id.view_task_detail_cycle_thursday, R.id.view_task_detail_cycle_friday,
            R.id.view_task_detail_cycle_saturday};

    private final TextView[] dayTexts = new TextView[DAY_IDS.length];
    private TextView countText;

    public TaskDetailCycleView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        ViewFinder.inflate(context, R.layout.view_taskdetail_cycle, this);
        for (int i = 0; i < DAY_IDS.length; i++) {
            dayTexts[i] = ViewFinder.findViewById(this, DAY_IDS[i]);
        }
        countText = ViewFinder.findViewById(this, R.id.view_task_detail_cycle_count_tv);
    }

    @Override
    public View getTaskView() {
        return this;
    }

    @Override
    public void setTaskRespInfoEntity(TaskItem taskItem) {
        TaskCycleInfo cycleInfo = taskItem.getTaskCycleInfo();
        String interval = cycleInfo == null ? null : cycleInfo.getCycleInterval();
        // 执行日：0 周日，1-6 周一到周六
        boolean[] days = new boolean[DAY_IDS.length];
        // Each index is matched as a digit anywhere in the string, so "135" selects Monday,
        // Wednesday and Friday. With an empty interval, the labels keep their previous selection
        // and no day is counted.
        if (!TextUtils.isEmpty(interval)) {
            for (int i = 0; i < days.length; i++) {
                days[i] = interval.contains(String.valueOf(i));
                dayTexts[i].setSelected(days[i]);
            }
        }

        TaskBaseInfo base = taskItem.getTaskBaseInfo();
        Long start = base.getStartime();
        Long end = base.getEndtime();
        int count = 0;
        // Walks whole days from the start time while not past the end. With a start of Monday
        // 09:00, an end of the next Monday at 08:00 and only Monday selected, the count is 1,
        // since the second Monday at 09:00 falls after the end. Without both times, the count
        // stays 0.
        if (start != null && end != null) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(start);
            while (day.getTimeInMillis() <= end) {
                // DAY_OF_WEEK runs from 1 to 7 and is mapped to indices 0 to 6.
                if (days[day.get(Calendar.DAY_OF_WEEK) - 1]) {
                    count++;
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        countText.setText(ResLoader.loadFormats(getContext(), R.string.view_task_time_rule_total_days, count));
    }
}
