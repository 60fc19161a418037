/*
 * Handles the delete-comment dialog. Any click closes it, and only the OK button reports the item
 * type and comment given at construction.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.CommentEntity;

/**
 * 删除评论对话框：确定删除或取消
 */
class CommentDeleteClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final PopViewHelper.CommentDeleteListener listener;
    private final int itemType;
    private final CommentEntity comment;

    CommentDeleteClickListener(Dialog dialog, PopViewHelper.CommentDeleteListener listener, int itemType,
            CommentEntity comment) {
        this.dialog = dialog;
        this.listener = listener;
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Cancel, any other id, or a null listener just close the dialog without a callback.
        if (v.getId() == R.id.dialog_comment_delete_ok && listener != null) {
            listener.onCommentDelete(itemType, comment);
        }
    }
}
