/*
 * Click handler for the comment delete dialog. Each click dismisses it, and only the confirm
 * button passes the item type and comment captured at construction to the listener. Any other
 * button just closes the dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.CommentItem;

/**
 * 删除评论消息对话框：确定删除或取消
 */
class ItemDeleteClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final PopViewHelper.ItemDeleteListener listener;
    private final int itemType;
    private final CommentItem comment;

    ItemDeleteClickListener(Dialog dialog, PopViewHelper.ItemDeleteListener listener, int itemType,
            CommentItem comment) {
        this.dialog = dialog;
        this.listener = listener;
        this.itemType = itemType;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.dialog_comment_delete_ok && listener != null) {
            listener.onItemDelete(itemType, comment);
        }
    }
}
