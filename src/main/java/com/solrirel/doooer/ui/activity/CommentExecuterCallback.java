/*
 * Reuses CommentTaskCallback unchanged for executer comments, so success hands the new
 * CommentEntity to deliverResult.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;

/**
 * 评论执行者成功后把新评论交回上一页
 */
class CommentExecuterCallback extends CommentTaskCallback {

    CommentExecuterCallback(CommentCreateActivity activity, Context context, ResultListener listener) {
        super(activity, context, listener);
    }
}
