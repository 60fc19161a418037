/*
 * Handles a page of executer data for TaskExecutersExtrasActivity. It shows or hides a warning
 * carrying the count that waits for judgement, and hides the strip container when there are no
 * cycles. On a first load it fills the adapter with the task's id, title and description and moves
 * the pager to the first cycle in state 10. Finally it updates the shared LoadPaging with the
 * total and flushes it. The load option and the paging object are fixed per request at
 * construction.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.ExecuterInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.view.util.LoadPaging;

import java.util.ArrayList;

class ExecutersExtrasCallback extends ResultCallback {
    final TaskExecutersExtrasActivity activity;
    /**
     * Selects which branch of the switch runs. Only LOADFIRST sets up the adapter and pager here;
     * every other option goes straight to the paging update.
     */
    private final LoadPaging.Options loadOptions;
    private final LoadPaging paging;

    ExecutersExtrasCallback(TaskExecutersExtrasActivity extrasActivity, Context context,
            ResultListener resultListener, LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        activity = extrasActivity;
        loadOptions = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        ExecuterInfo executerInfo = result.getEntity(ExecuterInfo.class);
        int waitJudgeCount = executerInfo.getWaitJudgeCount();
        // A count of zero or less hides the warning layout. For example, a count of 3 shows the
        // layout with the string formatted from 3.
        if (waitJudgeCount > 0) {
            activity.judgeWarningLayout.setVisibility(View.VISIBLE);
            String warningText = ResLoader.loadFormats(activity,
                    R.string.activity_taskexecutersextras_judge_warming, waitJudgeCount);
            activity.judgeWarningText.setText(warningText);
        } else {
            activity.judgeWarningLayout.setVisibility(View.GONE);
        }
        ArrayList<CycleInfo> cids = executerInfo.getCids();
        // A null or empty list hides the strip. Nothing in this method makes the container visible
        // again, so a later non-empty result leaves it as it was.
        if (cids == null || cids.size() == 0) {
            activity.stripContainer.setVisibility(View.GONE);
        }
        switch (loadOptions) {
            case LOADFIRST:
                activity.adapter.setTaskExecuterAbaoutEntity(executerInfo,
                        activity.task.getTaskBaseInfo().getTaskId(),
                        activity.task.getTaskBaseInfo().getTitle(),
                        activity.task.getTaskBaseInfo().getDescription());
                activity.tabStrip.notifyDataSetChanged();
                // Scans the cycles in order and moves the pager to the first one with state 10.
                // For example, states [20, 10, 10] select page 1. A null state is skipped, and if
                // nothing matches, the current page stays as it is.
                if (cids != null && cids.size() > 0)
                    for (int i = 0; i < cids.size(); i++) {
                        Integer evidenceState = cids.get(i).getState();
                        if (evidenceState != null && evidenceState == 10) {
                            activity.viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                break;
        }
        // Runs for every load option after the adapter and pager work, using the total from the
        // response.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
