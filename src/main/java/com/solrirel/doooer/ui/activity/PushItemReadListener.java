/*
 * After the server confirms a notice as read, marks the held PushMessage as read, redraws the
 * notice list and starts an asynchronous refresh of the unhandled-push info. It does the same work
 * as PushReadListener, but it also passes a ResultListener to the base callback.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.braronia.ify.request.Request;

/**
 * 打开通知的任务后把通知设为已读
 */
class PushItemReadListener extends ResultCallback {

    final SystemNoticeActivity activity;
    private final PushMessage pushMessage;

    PushItemReadListener(SystemNoticeActivity activity, Context context, ResultListener listener,
            PushMessage pushMessage) {
        super(context, listener);
        this.activity = activity;
        this.pushMessage = pushMessage;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // The state is set before notifyDataSetChanged, so the redraw already shows the notice as
        // read.
        pushMessage.setPushState(PushAction.Read.value());
        activity.noticeAdapter.notifyDataSetChanged();
        Session.getSession().getAppBiz().asyncBizPushUnHandleInfo();
    }
}
