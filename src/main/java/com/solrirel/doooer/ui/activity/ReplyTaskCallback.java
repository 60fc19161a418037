/*
 * Adds nothing of its own: all behaviour comes from CommentTaskCallback, built with the same
 * activity, context and listener.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;

/**
 * 回复任务中的评论者成功后把新评论交回上一页
 */
class ReplyTaskCallback extends CommentTaskCallback {

    ReplyTaskCallback(CommentCreateActivity activity, Context context, ResultListener listener) {
        super(activity, context, listener);
    }
}
