package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Hyphenate IM SDK's EMChatRoomManager (the SDK and its IM server can't be had here): the
 * logged-in user joins and leaves chat rooms; a room's messages go to the users in it. Callbacks are called on
 * the main thread.
 */
public class EMChatRoomManager {

    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    private final Map<String, Set<String>> members = new HashMap<String, Set<String>>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String user = client.getCurrentUser();
                if (user == null) {
                    callback.onError(USER_NOT_LOGIN, "the user is not logged in");
                    return;
                }
                members(roomId).add(user);
                callback.onSuccess(new EMChatRoom(roomId));
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        members(roomId).remove(client.getCurrentUser());
    }

    Set<String> members(String roomId) {
        Set<String> users = members.get(roomId);
        if (users == null) {
            users = new LinkedHashSet<String>();
            members.put(roomId, users);
        }
        return users;
    }
}
