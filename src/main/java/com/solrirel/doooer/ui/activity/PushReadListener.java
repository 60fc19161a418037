/*
 * Marks a notice as read once the server call succeeds: the PushMessage held here changes state,
 * the list redraws, and the app's unhandled-push info is refreshed asynchronously. Unlike
 * PushItemReadListener, it gives the base callback no ResultListener.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.braronia.ify.request.Request;

/**
 * 通知设为已读：去掉未读标记，刷新未读数
 */
class PushReadListener extends ResultCallback {

    final SystemNoticeActivity activity;
    private final PushMessage pushMessage;

    PushReadListener(SystemNoticeActivity activity, Context context, PushMessage pushMessage) {
        super(context);
        this.activity = activity;
        this.pushMessage = pushMessage;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // The message is updated locally before the redraw; nothing is reloaded from the server
        // here.
        pushMessage.setPushState(PushAction.Read.value());
        activity.noticeAdapter.notifyDataSetChanged();
        Session.getSession().getAppBiz().asyncBizPushUnHandleInfo();
    }
}
