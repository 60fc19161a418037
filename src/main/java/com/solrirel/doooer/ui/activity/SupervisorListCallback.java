/*
 * Loads a page of supervisors for SupervisorListActivity and drives LoadPaging. The list goes into
 * the adapter according to the load option that started the request. The pager then gets the
 * server's total count and is flushed.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskSupervisorInfo2;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

class SupervisorListCallback extends ResultCallback {
    final SupervisorListActivity activity;
    private final LoadPaging.Options loadOptions;
    private final LoadPaging pager;

    SupervisorListCallback(SupervisorListActivity activity, Context context, ResultListener resultListener, LoadPaging.Options loadOptions, LoadPaging pager) {
        super(context, resultListener);
        this.activity = activity;
        this.loadOptions = loadOptions;
        this.pager = pager;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        List<TaskSupervisorInfo2> dataList = response.getEntities(TaskSupervisorInfo2.class);
        // First load and refresh replace the adapter's data, and the next page is appended with
        // add(list, false). Any other option leaves the adapter as it was.
        switch (loadOptions) {
            case LOADFIRST:
                activity.supervisorAdapter.setNewData(dataList);
                break;
            case LOADNEXTPAGE:
                activity.supervisorAdapter.add(dataList, false);
                break;
            case REFRESH:
                activity.supervisorAdapter.setNewData(dataList);
                break;
            default:
                break;
        }
        // The total is set and the pager flushed for every option, including options that left the
        // adapter unchanged.
        pager.setTotalCount( response.getTotalCount());
        pager.flush();
    }
}
