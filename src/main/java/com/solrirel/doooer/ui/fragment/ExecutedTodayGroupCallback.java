/*
 * Applies one page of today's upcoming executed tasks to the fragment's list and updates the
 * paging. The entities are copied into a new ArrayList and then placed according to the load
 * option. The server's total count is set before flush so the paging state matches it.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.ArrayList;

/**
 * 今日参与的任务中即将开始的一组加载结果
 */
class ExecutedTodayGroupCallback extends ResultCallback {

    final TaskExecutedTodayFragment fragment;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    ExecutedTodayGroupCallback(TaskExecutedTodayFragment fragment, Context context, ResultListener resultListener, LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        ArrayList<TaskItem> tasks = new ArrayList<TaskItem>(result.getEntities(TaskItem.class));
        // LOADFIRST and REFRESH replace the list, and LOADNEXTPAGE appends to it. Any other option
        // changes no data, but the paging is still updated.
        switch (options) {
            case LOADFIRST:
            case REFRESH:
                fragment.listAdapter.setReadyToRunTasksDate(tasks);
                break;
            case LOADNEXTPAGE:
                fragment.listAdapter.addReadyToRunningTasksData(tasks);
                break;
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
