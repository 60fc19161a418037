/*
 * Handles the result of deleting a comment on the evidence detail page. Only a successful request
 * removes the held comment from the fragment's list, so a failed delete leaves it on screen. The
 * base callback runs first in both cases.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.braronia.ify.request.Request;

/**
 * 证据详情页：删除评论成功后从列表中移除
 */
class DeleteCommentAction extends ResultCallback {

    final EvidenceDetailFragment fragment;
    private final CommentEntity comment;

    DeleteCommentAction(EvidenceDetailFragment fragment, Context context, ResultListener resultListener, CommentEntity comment) {
        super(context, resultListener);
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        fragment.removeCommentEntity(comment);
    }
}
