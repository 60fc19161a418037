/*
 * Applies a successful page of push messages to TaskNoticeFragment's adapter. The PushMessage
 * entities are appended for LOADNEXTPAGE and replace the rows for any other option, after which
 * the pager gets the server total and is flushed.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

class TaskNoticePagingCallback extends ResultCallback {

    final TaskNoticeFragment fragment;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskNoticePagingCallback(TaskNoticeFragment fragment, Context context, ResultListener resultListener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        // The base handling, with the listener given to the constructor, runs before any adapter
        // change.
        super.onSuccess(context, request, result, msg);
        List<PushMessage> messages = result.getEntities(PushMessage.class);
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            fragment.noticeAdapter.add(messages, false);
        } else {
            fragment.noticeAdapter.setNewData(messages);
        }
        // The total is set before flush, so flush sees the count from this response.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
