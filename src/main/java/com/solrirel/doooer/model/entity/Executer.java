/*
 * Describes one executer of a task as a serializable bean: its own id, the task and user ids, a
 * type and a state code, and display data. Comments, supports and evidence beans in this package
 * embed it, so its serialized form becomes part of theirs.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * An executer of a task; type 1 is a Doooer user, otherwise a phone contact.
 */
public class Executer implements Serializable {

    private static final long serialVersionUID = -4879416438862901596L;
    private long executersId;
    private long taskId;
    private long userId;
    /**
     * type and state are boxed, so an unset value is null; comparing type with 1 through equals
     * avoids unboxing a null.
     */
    private Integer type;
    private Integer state;
    private String avatar;
    private String nickname;

    public long getExecutersId() {
        return executersId;
    }

    public void setExecutersId(long executersId) {
        this.executersId = executersId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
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
