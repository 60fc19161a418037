/*
 * Applies a successful page of task executers to the fragment's adapter. The executers in the
 * response either extend the current rows or replace them, depending on the paging option the
 * request was issued with, and the server total then goes to the pager.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.ExecuterInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 执行者列表分页加载
 */
class TaskExecuterListCallback extends ResultCallback {

    final TaskExecuterListFragment fragment;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskExecuterListCallback(TaskExecuterListFragment fragment, Context context, ResultListener resultListener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        ExecuterInfo executerInfo = result.getEntity(ExecuterInfo.class);
        // Only LOADNEXTPAGE appends. LOADFIRST, REFRESH and any other option fall to the else
        // branch and replace the whole list.
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            fragment.adapter.add(executerInfo.getExecuters(), false);
        } else {
            fragment.adapter.setNewData(executerInfo.getExecuters());
        }
        // The total is set before flush, so flush runs with the count from this response.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
