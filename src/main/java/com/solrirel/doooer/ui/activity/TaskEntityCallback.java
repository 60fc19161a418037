/*
 * On success, reads the response as a TaskItem and, when one is present, passes it to
 * TaskDetailActivity.applyTaskInfo; a null entity leaves the activity unchanged.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.braronia.ify.request.Request;

class TaskEntityCallback extends ResultCallback {
    final TaskDetailActivity activity;

    TaskEntityCallback(TaskDetailActivity taskDetailActivity, Context context,
            ResultListener resultListener) {
        super(context, resultListener);
        activity = taskDetailActivity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        TaskItem taskItem = result.getEntity(TaskItem.class);
        if (taskItem != null)
            activity.applyTaskInfo(taskItem);
    }
}
