/*
 * Handles the server's answer to a like or unlike on the support screen. The returned
 * SupportEntity state is stored in the shared SupportCounter singleton and the support total there
 * moves by one. The activity then reloads its supporter list so the rows match the new count.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.common.SupportCounter;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;

/**
 * 支持页：点赞/取消点赞后重新加载支持者
 */
class TaskSupportListener extends ResultCallback {
    final SupportActivity activity;

    TaskSupportListener(SupportActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        SupportEntity entity = result.getEntity(SupportEntity.class);
        SupportCounter counter = SupportCounter.getInstance();
        counter.setMentalSupportState(entity.getState());
        // State 0 adds one to the total; any other state subtracts one.
        if (entity.getState() == 0) {
            counter.setSupportTotal(counter.getSupportTotal() + 1);
        } else {
            // Clamped at zero, so a total of 0 stays 0 instead of becoming -1.
            counter.setSupportTotal(Math.max(0, counter.getSupportTotal() - 1));
        }
        activity.onRefresh(null);
    }
}
