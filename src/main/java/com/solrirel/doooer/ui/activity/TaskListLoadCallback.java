/*
 * Loads one page of search-and-filter results into the activity's task list. On success the
 * TaskItem list from the response either goes after the rows already in taskAdapter or replaces
 * them, depending on the paging option that started the request. The server's total count is then
 * given to the shared LoadPaging, which is flushed.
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

/**
 * 搜索筛选：分页加载搜索结果
 */
class TaskListLoadCallback extends ResultCallback {
    /**
     * Activity whose taskAdapter receives the rows; it is reached directly, so the field and the
     * adapter are package-private.
     */
    final TaskSearchAndFilterActivity activity;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskListLoadCallback(TaskSearchAndFilterActivity activity, Context context, ResultListener resultListener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.activity = activity;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<TaskItem> taskItemList = result.getEntities(TaskItem.class);
        // Only LOADNEXTPAGE appends; LOADFIRST, REFRESH and any other option replace the list, so
        // a refresh drops the earlier pages.
        switch (options) {
            case LOADNEXTPAGE:
                activity.taskAdapter.add(taskItemList, false);
                break;
            case LOADFIRST:
            case REFRESH:
            default:
                activity.taskAdapter.setNewData(taskItemList);
                break;
        }
        // The total is set before flush, so the flush works from this response's count.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
