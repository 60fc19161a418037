/*
 * On success, runs the base ResultCallback handling first, then maps the response into a
 * CycleTaskA and passes it to TaskEvidenceDetailActivity.setTaskInfo so the evidence screen can
 * show it.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CycleTaskA;
import com.braronia.ify.request.Request;

class EvidenceDetailCallback extends ResultCallback {
    final TaskEvidenceDetailActivity activity;

    EvidenceDetailCallback(TaskEvidenceDetailActivity evidenceDetailActivity, Context context,
            ResultListener resultListener) {
        super(context, resultListener);
        activity = evidenceDetailActivity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        // Whatever getEntity returns is handed to setTaskInfo with no null check in this method.
        CycleTaskA cycleTaskA = result.getEntity(CycleTaskA.class);
        activity.setTaskInfo(cycleTaskA);
    }
}
