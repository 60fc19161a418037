/*
 * Writes a page of TaskItem results for HallFragment into its taskAdapter, replacing the data on a
 * first load or refresh and appending it on a next-page load. It then passes the server's total
 * count to LoadPaging and flushes it.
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

class HallPagingCallback extends ResultCallback {

    final HallFragment fragment;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    HallPagingCallback(HallFragment fragment, Context context, ResultListener resultListener, LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        List<TaskItem> taskItemList = result.getEntities(TaskItem.class);
        switch (options) {
            case LOADFIRST:
                fragment.taskAdapter.setNewData(taskItemList);
                break;
            case LOADNEXTPAGE:
                fragment.taskAdapter.add(taskItemList, false);
                break;
            case REFRESH:
                fragment.taskAdapter.setNewData(taskItemList);
                break;
        }
        // The total count is set and flush is called after the adapter is updated, whichever
        // branch ran.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
