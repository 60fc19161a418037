/*
 * Handles the result of a chat-members request for RooChatMembersActivity. On success it loads the
 * member list and title count into the activity's views, and on success or failure it ends the
 * members grid's refresh.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.component.im.entity.ChatMembers;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

import java.util.List;

class ChatMembersCallback extends ResultCallback {
    /**
     * The callback writes straight into this activity's adapter, title view and grid.
     */
    final RooChatMembersActivity activity;

    ChatMembersCallback( RooChatMembersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        ChatMembers chatMembers = response.getEntity(ChatMembers.class);
        if(chatMembers != null) {
            List<UserInfo> members = chatMembers.getMembers();
            // A null member list keeps the adapter's current data, but the title count is still
            // updated.
            if(members != null) {
                activity.membersAdapter.setNewData(members);
            }
            activity.titleCountView.setText(activity.formatTitleCount(chatMembers.getAffiliations_count()));
        }
        // This runs even when the entity is null, so the grid's refresh always finishes.
        activity.membersGrid.onRefreshComplete();
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        super.onFailure(context, request, requestException, data);
        // The failure path also ends the refresh, leaving the existing list and title unchanged.
        activity.membersGrid.onRefreshComplete();
    }
}
