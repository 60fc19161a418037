/*
 * Handles one page of friend-request messages: after the base callback's success handling, the
 * parsed PushMessage list either extends or replaces the activity's request adapter, depending on
 * the paging option the load was started with. Then the server's total count is recorded on the
 * LoadPaging and flush() is called.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

/**
 * 好友请求的一页
 */
class ContactRequestPagingCallback extends ResultCallback {

    final ContactRequestMessageActivity activity;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    ContactRequestPagingCallback(ContactRequestMessageActivity activity, Context context, ResultListener listener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, listener);
        this.activity = activity;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<PushMessage> requests = result.getEntities(PushMessage.class);
        // Only a next-page load keeps the earlier rows; a first load or a refresh replaces the
        // whole list.
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            activity.requestAdapter.add(requests, false);
        } else {
            activity.requestAdapter.setNewData(requests);
        }
        // The count comes from the response and not from the size of this page, so the paging
        // works against the server's total.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
