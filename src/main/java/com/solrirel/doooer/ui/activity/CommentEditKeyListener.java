/*
 * Guards the "reply to xx:" prefix in CommentCreateActivity's editor: a delete key press that
 * would erase part of replyPrefix is consumed.
 */
package com.solrirel.doooer.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * 回复时删除键不删除"回复 xx："前缀
 */
class CommentEditKeyListener implements View.OnKeyListener {
    final CommentCreateActivity activity;

    CommentEditKeyListener(CommentCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down delete presses are checked, and only while a reply prefix is set; every
        // other key returns false.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && !TextUtils.isEmpty(activity.replyPrefix)) {
            int start = activity.editText.getSelectionStart();
            int end = activity.editText.getSelectionEnd();
            int prefixLength = activity.replyPrefix.length();
            // True swallows the key. With no selection the caret must be past the prefix: for a
            // prefix of length 5, caret 5 is blocked and caret 6 deletes. A selection is blocked
            // only when it starts inside the prefix.
            return start == end ? start <= prefixLength : start < prefixLength;
        }
        return false;
    }
}
