/*
 * Turns a successful response into TaskItem entities for the adapter of TaskFollowedActivity. A
 * first load or a refresh replaces the list, and a next-page load appends to it. It then pushes
 * the response's total count into the shared LoadPaging and flushes it, so paging reflects the new
 * data.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

class FollowedCallback extends ResultCallback {
    final TaskFollowedActivity activity;
    private final LoadPaging.Options loadOptions;
    private final LoadPaging paging;

    FollowedCallback(TaskFollowedActivity followedActivity, Context context,
            ResultListener resultListener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        activity = followedActivity;
        loadOptions = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        List items = result.getEntities(TaskItem.class);
        switch (loadOptions) {
            case LOADFIRST:
                // First load and refresh both replace the adapter data, so any earlier pages are
                // dropped.
                activity.adapter.setNewData(items);
                break;
            case REFRESH:
                activity.adapter.setNewData(items);
                break;
            case LOADNEXTPAGE:
                activity.adapter.add(items, false);
        }
        // The paging update runs after the adapter change for every option, including any option
        // the switch does not list.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
