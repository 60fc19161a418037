/*
 * Holds the CommentEntity whose removal was requested. Once the request succeeds and the base
 * handling has run, it asks TaskDetailActivity to remove that same entity. onSuccess is the only
 * place in this class that removes it from the activity.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.braronia.ify.request.Request;

class RemoveCommentCallback extends ResultCallback {
    final TaskDetailActivity activity;
    private final CommentEntity commentEntity;

    RemoveCommentCallback(TaskDetailActivity taskDetailActivity, Context context,
            ResultListener resultListener, CommentEntity commentEntity) {
        super(context, resultListener);
        activity = taskDetailActivity;
        this.commentEntity = commentEntity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        activity.removeCommentEntity(commentEntity);
    }
}
