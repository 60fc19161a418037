/*
 * Ends CommentCreateActivity with the new comment: it puts the CommentEntity in the result intent
 * under CommentCreateActivity.EXTRA_RESULT, sets RESULT_OK on the activity and finishes it.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.solrirel.doooer.model.entity.CommentEntity;

/**
 * 评论提交成功，稍后带着新评论返回
 */
class DeliverResultRunnable implements Runnable {
    final CommentCreateActivity activity;
    private final Context context;
    private final CommentEntity entity;

    DeliverResultRunnable(CommentCreateActivity activity, Context context, CommentEntity entity) {
        this.activity = activity;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void run() {
        Intent data = new Intent();
        data.putExtra(CommentCreateActivity.EXTRA_RESULT, entity);
        activity.setResult(CommentCreateActivity.RESULT_OK, data);
        activity.finish();
    }
}
