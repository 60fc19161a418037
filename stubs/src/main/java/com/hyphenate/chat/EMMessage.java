package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Hyphenate IM SDK's EMMessage (the SDK and its IM server can't be had here): a text, image or
 * voice message from the logged-in user to another user or to a chat room; the recipient's copy is received and
 * unread. String attributes travel with the message.
 */
public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    /**
     * Only text, image and voice messages exist in this stub; the SDK's Type also has video,
     * location, file and command kinds.
     */
    public enum Type {
        TXT, IMAGE, VOICE
    }

    /**
     * The SDK's ChatType also has GroupChat; this stub knows only one-to-one and chat-room
     * messages.
     */
    public enum ChatType {
        Chat, ChatRoom
    }

    private final String msgId;
    private final long msgTime;
    private final Type type;
    private final EMMessageBody body;
    private final Direct direct;
    private final String from;
    private final String to;
    Status status = Status.CREATE;
    boolean unread;
    private boolean listened;
    EMCallBack statusCallback;
    private ChatType chatType = ChatType.Chat;
    private final Map<String, String> attributes = new HashMap<String, String>();

    private EMMessage(String msgId, long msgTime, Type type, EMMessageBody body, Direct direct, String from,
            String to) {
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.type = type;
        this.body = body;
        this.direct = direct;
        this.from = from;
        this.to = to;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), System.currentTimeMillis(), type, body, Direct.SEND,
                EMClient.getInstance().getCurrentUser(), to);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /** The image is sent as it is, original or not: no server compresses it here. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(new File(filePath)), username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(new File(filePath), timeLength), username);
    }

    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, msgTime, type, body, Direct.RECEIVE, from, to);
        copy.status = Status.SUCCESS;
        copy.unread = true;
        copy.chatType = chatType;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Status status() {
        return status;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /**
     * Attributes here are strings only; the SDK's EMMessage also has setAttribute overloads for
     * int and boolean values, among others.
     */
    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        String value = attributes.get(attribute);
        return value == null ? defaultValue : value;
    }
}
