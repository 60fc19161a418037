/*
 * Serializable holder for one supervisor of a task: a boxed type that may be null, an avatar
 * string and a nickname, with plain accessors and no logic.
 */
package com.solrirel.doooer.model.bean;

import java.io.Serializable;

/**
 * A supervisor of a task; type 1 is a Doooer user, otherwise a phone contact.
 */
public class TaskSupervisorInfo implements Serializable {

    private static final long serialVersionUID = 7715849848649958950L;
    /**
     * Boxed, so a null type matches no value and must be checked before unboxing.
     */
    private Integer type;
    private String avatar;
    private String nickname;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
