/*
 * Loads one page of platform notices for SystemNoticeActivity. The PushMessage list from the
 * response is appended to noticeAdapter when the option is LOADNEXTPAGE, and replaces the
 * adapter's data otherwise. The response's total count then goes to the shared LoadPaging, which
 * is flushed so paging can tell whether more pages remain.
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
 * 平台通知的一页
 */
class TaskPushListener extends ResultCallback {

    final SystemNoticeActivity activity;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskPushListener(SystemNoticeActivity activity, Context context, ResultListener listener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, listener);
        this.activity = activity;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<PushMessage> messages = result.getEntities(PushMessage.class);
        // Any option other than LOADNEXTPAGE, including LOADFIRST and REFRESH, resets the list to
        // just this page.
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            activity.noticeAdapter.add(messages, false);
        } else {
            activity.noticeAdapter.setNewData(messages);
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
