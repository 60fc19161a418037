/*
 * Lets the user pick a date and minute for a task's start or end time, and returns it in
 * milliseconds under INTENT_CUR. The allowed range comes from the intent: INTENT_MIN, which is
 * raised to the start time when an end time is picked, and INTENT_MAX, where 0 means no bound.
 * onCreate fixes the range, title and notice and seeds both pickers. commit() rebuilds the time
 * from the pickers, rejects a value outside the range with a toast, and otherwise sets RESULT_OK
 * and finishes.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择任务的开始或结束时间（日期+时刻），结果放在 intent_cur（毫秒）
 */
public class DateTimePickActivity extends BaseActivity implements View.OnClickListener {

    /**
     * INTENT_CUR carries the initial time in and the picked time out, both in milliseconds.
     */
    public static final String INTENT_CUR = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur";
    public static final String INTENT_IS_CYCLIC_TASK = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_cyclic_task";
    public static final String INTENT_HAS_INTERVAL = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_has_interval";
    public static final String INTENT_IS_START_TIME = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_is_start_time";
    public static final String INTENT_START_TIME = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_start_time";
    public static final String INTENT_MAX = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_max";
    public static final String INTENT_MIN = "com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_min";

    private DatePicker datePicker;
    private TimePicker timePicker;
    /** 可选的最早、最晚时间（0为不限） */
    private long minTime, maxTime;
    private boolean isStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datetimepick);

        datePicker = ViewFinder.findViewById(this, R.id.activity_datetimepick_datepicker);
        timePicker = ViewFinder.findViewById(this, R.id.activity_datetimepick_timepicker);
        TextView titleView = ViewFinder.findViewById(this, R.id.activity_datetimepick_title_name);
        TextView noticeView = ViewFinder.findViewById(this, R.id.activity_datetimepick_notice);
        ViewFinder.findViewById(this, R.id.activity_datetimepick_title_cancle).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.activity_datetimepick_title_commit).setOnClickListener(this);

        Intent intent = getIntent();
        isStartTime = intent.getBooleanExtra(INTENT_IS_START_TIME, true);
        minTime = intent.getLongExtra(INTENT_MIN, 0L);
        // For an end time the lower bound is the later of INTENT_MIN and the start time; for
        // example, min 1000 and start 5000 give 5000.
        if (!isStartTime) {
            minTime = Math.max(minTime, intent.getLongExtra(INTENT_START_TIME, 0L));
        }
        maxTime = intent.getLongExtra(INTENT_MAX, 0L);
        // A max that isn't above the min would leave nothing to pick, so it is dropped and only
        // the min applies; for example, min 5000 and max 5000 give max 0.
        if (maxTime <= minTime) {
            maxTime = 0L;
        }
        titleView.setText(isStartTime ? R.string.activity_task_create_time_start : R.string.activity_task_create_time_stop);
        // The interval notice takes precedence over the min notice; with neither, the notice view
        // keeps its layout text.
        if (intent.getBooleanExtra(INTENT_IS_CYCLIC_TASK, false) && intent.getBooleanExtra(INTENT_HAS_INTERVAL, false)) {
            noticeView.setText(R.string.activity_datetimepick_notice_interval);
        } else if (minTime > 0) {
            noticeView.setText(ResLoader.loadFormats(this, R.string.activity_datetimepick_notice_min,
                    TimeUtils.formatTime(minTime, "yyyy.MM.dd HH:mm")));
        }

        long current = intent.getLongExtra(INTENT_CUR, 0L);
        // The given time is lifted to the min first; if both are 0, the pickers start at the
        // clock's current time.
        if (current < minTime) {
            current = minTime;
        }
        if (current <= 0) {
            current = Clock.currentTime();
        }
        // Calendar months are 0-based, as DatePicker's are, so MONTH is passed through unchanged.
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        calendar.setTimeInMillis(current);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_datetimepick_title_cancle:
                finish();
                break;
            case R.id.activity_datetimepick_title_commit:
                commit();
                break;
        }
    }

    private void commit() {
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        // Seconds and milliseconds are zeroed so the result is a whole minute, which is all the
        // pickers can express.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long picked = calendar.getTimeInMillis();
        // A bound of 0 is skipped, and a time equal to a bound is accepted.
        if (minTime > 0 && picked < minTime) {
            // Only the message depends on the field; both cases are checked against the same
            // minTime.
            ToastDuration.SHORT.toast(this, isStartTime ? R.string.activity_datetimepick_too_early
                    : R.string.activity_datetimepick_end_before_start);
            return;
        }
        if (maxTime > 0 && picked > maxTime) {
            ToastDuration.SHORT.toast(this, R.string.activity_datetimepick_too_late);
            return;
        }
        Intent data = new Intent();
        data.putExtra(INTENT_CUR, picked);
        setResult(RESULT_OK, data);
        finish();
    }
}
