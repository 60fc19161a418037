/*
 * Applies a successful page of supervised tasks to TaskSupervisedFragment's adapter, then passes
 * the server total to the pager and flushes it.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

class TaskSupervisedPagingCallback extends ResultCallback {

    final TaskSupervisedFragment fragment;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskSupervisedPagingCallback(TaskSupervisedFragment fragment, Context context, ResultListener resultListener, LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        // The base handling with the result listener runs before the adapter is changed.
        super.onSuccess(context, request, result, msg);
        List<TaskItem> tasks = result.getEntities(TaskItem.class);
        // LOADFIRST and REFRESH replace all rows and LOADNEXTPAGE appends. Any other option leaves
        // the adapter as it is, but the pager is still updated below.
        switch (options) {
            case LOADFIRST:
            case REFRESH:
                fragment.listAdapter.setNewData(tasks);
                break;
            case LOADNEXTPAGE:
                fragment.listAdapter.add(tasks, false);
                break;
        }
        // The total is set before flush, so flush uses the count from this response.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
