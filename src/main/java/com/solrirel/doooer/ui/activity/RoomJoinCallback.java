/*
 * Handles the result of joining a chat room. Success makes the chat activity load its messages;
 * failure shows the library's error text and closes the chat.
 */
package com.solrirel.doooer.ui.activity;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.solrirel.doooer.util.ToastDuration;

/**
 * 加入任务的聊天室后列出消息；加入失败时提示并关闭聊天
 */
class RoomJoinCallback implements EMValueCallBack<EMChatRoom> {

    final ChatActivity2 activity;

    RoomJoinCallback(ChatActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EMChatRoom room) {
        activity.loadMessages();
    }

    @Override
    public void onError(int error, String errorMsg) {
        ToastDuration.SHORT.toast(activity, errorMsg);
        activity.finish();
    }
}
