/*
 * Handles a successful comment delete by calling CommentActivity.removeComment, which drops the
 * item and lowers the net comment count. super.onSuccess runs first, so the listener (the waiting
 * dialog) reports success before the list changes.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.braronia.ify.request.Request;

/**
 * 评论列表：删除评论成功后从列表中移除
 */
class CommentRemoveCallback extends ResultCallback {
    final CommentActivity activity;
    /**
     * The comment captured when the delete was sent, later passed to adapter.removeData.
     */
    private final CommentEntity comment;

    CommentRemoveCallback(CommentActivity activity, Context context, ResultListener listener, CommentEntity comment) {
        super(context, listener);
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        activity.removeComment(comment);
    }
}
