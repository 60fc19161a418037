/*
 * On a successful request, it takes the response's data string as the remote id of a room chat. It
 * then opens ChatActivity2 with that id, the task title and the task id from the owning
 * TaskDetailActivity, using push and fade animations.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.component.im.ChatType;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.log.Log;
import com.braronia.ify.request.Request;

class ChatJumpCallback extends ResultCallback {
    final TaskDetailActivity activity;

    ChatJumpCallback(TaskDetailActivity taskDetailActivity, Context context,
            ResultListener resultListener) {
        super(context, resultListener);
        activity = taskDetailActivity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        // The data string is used as the chat's remote id without parsing and is also written to
        // the debug log.
        String jumpData = result.getData();
        Log.d(jumpData);
        // The extras are keyed with the ChatActivity name prefix, while the jump target is
        // ChatActivity2. The remote name comes from activity.taskInfo, which must be non-null here
        // or the call throws, and the avatar is sent as an empty string.
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt("com.solrirel.doooer.ui.activity.ChatActivity.chat_type",
                        ChatType.RoomChat.value())
                .putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteid", jumpData)
                .putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remotename",
                        activity.taskInfo.getTaskBaseInfo().getTitle())
                .putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteavatar", "")
                .putLong("com.solrirel.doooer.ui.activity.ChatActivity.chat_taskid", activity.taskId)
                .jump(activity, ChatActivity2.class);
    }
}
