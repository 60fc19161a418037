/*
 * Base success handler for comment requests sent from CommentCreateActivity: after the parent
 * ResultCallback has notified its listener, it reads the single CommentEntity from the response
 * and hands it to deliverResult. Both executer callbacks subclass it without changes.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.braronia.ify.request.Request;

/**
 * 评论任务成功后把新评论交回上一页
 */
class CommentTaskCallback extends ResultCallback {
    final CommentCreateActivity activity;

    CommentTaskCallback(CommentCreateActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        activity.deliverResult(result.getEntity(CommentEntity.class));
    }
}
