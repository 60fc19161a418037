/*
 * Applies one group of today's supervised tasks to the fragment's list and updates its paging. The
 * running flag chooses the list: true fills the running tasks and false fills the upcoming ones.
 * In both cases the data is replaced from a copied ArrayList, not appended. The server's total
 * count is set on the paging before flush.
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
 * 今日监督的一组任务（正在监督的或即将开始的）加载结果
 */
class SupervisedTodayGroupCallback extends ResultCallback {

    final TaskSupervisedTodayFragment fragment;
    private final LoadPaging paging;
    private final boolean running;

    SupervisedTodayGroupCallback(TaskSupervisedTodayFragment fragment, Context context, ResultListener resultListener, LoadPaging paging, boolean running) {
        super(context, resultListener);
        this.fragment = fragment;
        this.paging = paging;
        this.running = running;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        ArrayList<TaskItem> tasks = new ArrayList<TaskItem>(result.getEntities(TaskItem.class));
        if (running) {
            fragment.listAdapter.setRunningTasksData(tasks);
        } else {
            fragment.listAdapter.setReadyToRunTasksDate(tasks);
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
