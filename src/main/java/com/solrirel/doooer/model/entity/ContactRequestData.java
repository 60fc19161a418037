/*
 * Carries the sender's nickname and avatar, the request text and its creation time as a
 * serializable bean filled through setters.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A request to become a contact, the data of its push message.
 */
public class ContactRequestData implements Serializable {

    /**
     * Java serialization version id; keep it unchanged while the fields stay compatible, or copies
     * serialized earlier no longer load.
     */
    private static final long serialVersionUID = -8216328776276019669L;
    private String nickName;
    private String avatar;
    private String askMessage;
    /**
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    private long createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAskMessage() {
        return askMessage;
    }

    public void setAskMessage(String askMessage) {
        this.askMessage = askMessage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
