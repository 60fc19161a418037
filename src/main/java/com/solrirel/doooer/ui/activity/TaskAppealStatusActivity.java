/*
 * Shows the progress of an appeal from the EvidenceDetailEntity passed in the intent extra. It
 * shows the cycle number, the chosen preset reasons, the free-text reason and the handling result.
 * If the extra is missing, of another type, or has no appeal data, it shows a toast and finishes
 * before setting any layout.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.TaskAppealDto;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

/**
 * 申诉进度：申诉的周期、理由、补充说明与处理结果
 */
public class TaskAppealStatusActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_EVIDENCE_DETAIL = "TaskAppealStatusActivity_evidence_detail_data";

    /**
     * String resources for preset appeal reasons 1 to 4, in that order. The appeal type values are
     * 1-based indices into this array.
     */
    private static final int[] REASONS = {R.string.task_appeal_reason_1, R.string.task_appeal_reason_2,
            R.string.task_appeal_reason_3, R.string.task_appeal_reason_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_EVIDENCE_DETAIL);
        // The instanceof check also rejects a null extra. Returning before setContentView means
        // bind never runs without appeal data.
        if (!(extra instanceof EvidenceDetailEntity) || ((EvidenceDetailEntity) extra).getTaskAppealDto() == null) {
            ToastDuration.SHORT.toast(this, "error");
            finish();
            return;
        }
        setContentView(R.layout.act_task_appeal_status);
        ViewFinder.findViewById(this, R.id.act_task_appeal_status_back).setOnClickListener(this);
        bind((EvidenceDetailEntity) extra);
    }

    private void bind(EvidenceDetailEntity detail) {
        TaskAppealDto appeal = detail.getTaskAppealDto();

        TextView cycleText = ViewFinder.findViewById(this, R.id.act_task_appeal_status_cycle);
        CycleInfo cycle = detail.getCycleInfo();
        // The cycle line is hidden when either the cycle info or its cycle number is missing.
        if (cycle != null && cycle.getSeveralCycle() != null) {
            cycleText.setText(ResLoader.loadFormats(this, R.string.view_task_detail_cycle_number, cycle.getSeveralCycle()));
        } else {
            cycleText.setVisibility(View.GONE);
        }

        LinearLayout reasonContainer = ViewFinder.findViewById(this, R.id.act_task_appeal_status_reason_container);
        // appealType is a comma-separated list of 1-based reason numbers. For example, "1, 3" adds
        // the views for reasons 1 and 3. Numbers outside 1 to 4 are skipped, and an empty or null
        // list adds nothing.
        String types = appeal.getAppealType();
        if (!TextUtils.isEmpty(types)) {
            for (String type : types.split(",")) {
                int index = Integer.parseInt(type.trim()) - 1;
                if (index >= 0 && index < REASONS.length) {
                    TextView reason = new TextView(this);
                    reason.setText(REASONS[index]);
                    reasonContainer.addView(reason);
                }
            }
        }

        TextView otherReason = ViewFinder.findViewById(this, R.id.act_task_appeal_status_other_reason);
        otherReason.setText(appeal.getAppealReason());

        TextView result = ViewFinder.findViewById(this, R.id.act_task_appeal_status_result);
        // State 2 shows success and 3 shows failure. Every other state value is shown as still
        // being handled.
        switch (appeal.getState()) {
        case 2:
            result.setText(R.string.task_appeal_state_success);
            break;
        case 3:
            result.setText(R.string.task_appeal_state_failure);
            break;
        default:
            result.setText(R.string.task_appeal_state_handling);
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.act_task_appeal_status_back) {
            finish();
        }
    }
}
