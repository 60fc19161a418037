/*
 * Turns a successful response into an ExecuterInfo, takes its executer list and the response's
 * total count, and hands both to TaskDetailActivity.applyExecuters. It is built with a context
 * only, unlike the callbacks that also pass a ResultListener.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.ExecuterInfo;
import com.solrirel.doooer.model.entity.ExecuterItem;
import com.braronia.ify.request.Request;

import java.util.List;

class ExecutersCallback extends ResultCallback {
    final TaskDetailActivity activity;

    ExecutersCallback(TaskDetailActivity taskDetailActivity, Context context) {
        super(context);
        activity = taskDetailActivity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        ExecuterInfo executerInfo = result.getEntity(ExecuterInfo.class);
        List<ExecuterItem> executers = executerInfo.getExecuters();
        // The total is read from the response itself rather than counted from the list.
        int totalCount = result.getTotalCount();
        activity.applyExecuters(executers, totalCount);
    }
}
