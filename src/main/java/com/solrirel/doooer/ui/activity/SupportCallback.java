/*
 * After a successful support request, it updates the held TaskBaseInfo in place: it sets the
 * amount support state to 0, raises the support total by one and asks TaskDetailActivity to
 * refresh the shown count.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.braronia.ify.request.Request;

class SupportCallback extends ResultCallback {
    final TaskDetailActivity activity;
    private final TaskBaseInfo taskBaseInfo;

    SupportCallback(TaskDetailActivity taskDetailActivity, Context context,
            ResultListener resultListener, TaskBaseInfo taskBaseInfo) {
        super(context, resultListener);
        activity = taskDetailActivity;
        this.taskBaseInfo = taskBaseInfo;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        taskBaseInfo.setAmountSupportState(0);
        // The count is changed locally rather than reloaded; for example, a total of 7 becomes 8.
        // getSupportTotal must be non-null because intValue is called on it.
        taskBaseInfo.setSupportTotal(taskBaseInfo.getSupportTotal().intValue() + 1);
        activity.refreshSupportCount();
    }
}
