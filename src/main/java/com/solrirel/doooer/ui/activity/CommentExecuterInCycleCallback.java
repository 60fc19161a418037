/*
 * Reuses CommentTaskCallback unchanged for comments on an executer within a cycle, so success
 * hands the new CommentEntity to deliverResult.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultListener;

/**
 * 评论执行者的某个周期成功后把新评论交回上一页
 */
class CommentExecuterInCycleCallback extends CommentTaskCallback {

    CommentExecuterInCycleCallback(CommentCreateActivity activity, Context context, ResultListener listener) {
        super(activity, context, listener);
    }
}
