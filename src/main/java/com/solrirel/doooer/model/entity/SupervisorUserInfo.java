/*
 * Holds the id, avatar and nickname of a supervisor's user as a serializable bean.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The user behind a {@link TaskSupervisorInfo2}.
 */
public class SupervisorUserInfo implements Serializable {

    private static final long serialVersionUID = -6867894951087780985L;
    /**
     * Primitive long, so an unset id reads as 0; the display strings stay null until set.
     */
    private long userId;
    private String avatar;
    private String nickname;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
