/*
 * Imitation held in memory: conversations live in a map keyed by user and then by peer, and
 * messages for users who are not logged in wait in offlineMessages until deliverOfflineMessages
 * runs.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate IM SDK's EMChatManager (the SDK and its IM server can't be had here): keeps each
 * user's conversations and sends messages. A sent message succeeds on the main thread and is delivered to its
 * recipient (for a chat room message, to each other member of the room): at once, to the registered message
 * listeners, when the recipient is the logged-in user, else when the recipient next logs in. A received message
 * counts as unread until its conversation is read.
 */
public class EMChatManager {

    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser =
            new HashMap<String, Map<String, EMConversation>>();
    private final Map<String, List<EMMessage>> offlineMessages = new HashMap<String, List<EMMessage>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new HashMap<String, EMConversation>() : conversationsOf(user);
    }

    public EMConversation getConversation(String username) {
        return getAllConversations().get(username);
    }

    /**
     * deleteMessages is ignored here and the conversation only leaves the map, whereas the
     * Hyphenate SDK also deletes the conversation's stored messages when the flag is true.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        return getAllConversations().remove(username) != null;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void sendMessage(final EMMessage message) {
        if (message.getFrom() == null || !message.getFrom().equals(client.getCurrentUser())) {
            message.status = EMMessage.Status.FAIL;
            client.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (message.statusCallback != null) {
                        message.statusCallback.onError(USER_NOT_LOGIN, "the sender is not logged in");
                    }
                }
            });
            return;
        }
        message.status = EMMessage.Status.INPROGRESS;
        conversation(message.getFrom(), peerOf(message)).messages.add(message);
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                message.status = EMMessage.Status.SUCCESS;
                if (message.statusCallback != null) {
                    message.statusCallback.onSuccess();
                }
                for (String recipient : recipients(message)) {
                    EMMessage received = message.receivedCopy();
                    if (recipient.equals(client.getCurrentUser())) {
                        receive(recipient, Collections.singletonList(received));
                    } else {
                        List<EMMessage> waiting = offlineMessages.get(recipient);
                        if (waiting == null) {
                            waiting = new ArrayList<EMMessage>();
                            offlineMessages.put(recipient, waiting);
                        }
                        waiting.add(received);
                    }
                }
            }
        });
    }

    /** A room message goes to the room's other members, any other to its recipient. */
    private Collection<String> recipients(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            Set<String> members = new LinkedHashSet<String>(client.chatroomManager().members(message.getTo()));
            members.remove(message.getFrom());
            return members;
        }
        return Collections.singletonList(message.getTo());
    }

    /** The conversation a message belongs to: its room, or the other user. */
    private static String peerOf(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            return message.getTo();
        }
        return message.direct() == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
    }

    void deliverOfflineMessages(String username) {
        List<EMMessage> waiting = offlineMessages.remove(username);
        if (waiting != null) {
            receive(username, waiting);
        }
    }

    private void receive(String user, List<EMMessage> messages) {
        for (EMMessage message : messages) {
            conversation(user, peerOf(message)).messages.add(message);
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, EMConversation>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String user, String peer) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }
}
