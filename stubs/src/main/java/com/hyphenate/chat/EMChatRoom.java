package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMChatRoom (the SDK and its IM server can't be had here): a chat room by
 * its id.
 */
public class EMChatRoom {

    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
