/*
 * Holds one comment as a plain serializable bean: ids of the comment, its task and its cycle, the
 * author's display data, the name being replied to, the text and a nested Executer. It has no
 * logic; each setter stores the given value, and Java serialization carries the whole graph,
 * including the Executer.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A comment on a task or on an executer (/api/comment/task/show).
 */
public class CommentEntity implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes data written under the current
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -7549742936021283046L;
    private long id;
    private long taskId;
    private long cycleId;
    /**
     * Boxed, unlike the long ids, so it stays null when no cycle number is set, while the
     * primitive ids read as 0.
     */
    private Integer severalCycle;
    private String taskTitle;
    private long userId;
    private String nickName;
    private String avatar;
    private String replyNickName;
    private String content;
    private long createTime;
    /**
     * The nested executer is part of the serialized form, which works because Executer is itself
     * Serializable.
     */
    private Executer executer;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getCycleId() {
        return cycleId;
    }

    public void setCycleId(long cycleId) {
        this.cycleId = cycleId;
    }

    public Integer getSeveralCycle() {
        return severalCycle;
    }

    public void setSeveralCycle(Integer severalCycle) {
        this.severalCycle = severalCycle;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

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

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Executer getExecuter() {
        return executer;
    }

    public void setExecuter(Executer executer) {
        this.executer = executer;
    }
}
