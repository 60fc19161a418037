/*
 * Holds one support entry as a serializable bean: type and state codes, a text, a money amount as
 * BigDecimal, a time, a cycle ordinal, a role code, the task title, a UserInfo and an Executer.
 * CommentItem embeds it next to a comment.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A support of a task or of an executer, with or without money (/api/support/show);
 * state 0 is supported.
 */
public class SupportEntity implements Serializable {

    private static final long serialVersionUID = 8292155676571558178L;
    private int type;
    /**
     * Primitive int, so an unset state reads as 0, the same value that means supported; a missing
     * state cannot be told apart from a supported one.
     */
    private int state;
    private String content;
    /**
     * Reference type, so it may be null; compare amounts with compareTo rather than equals, since
     * equals also weighs scale.
     */
    private BigDecimal supportAmount;
    private long createTime;
    /**
     * severalCycle and taskRole are boxed and may be null, unlike the primitive type, state and
     * createTime.
     */
    private Integer severalCycle;
    private Integer taskRole;
    private String taskTitle;
    private UserInfo userInfo;
    private Executer executer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BigDecimal getSupportAmount() {
        return supportAmount;
    }

    public void setSupportAmount(BigDecimal supportAmount) {
        this.supportAmount = supportAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Integer getSeveralCycle() {
        return severalCycle;
    }

    public void setSeveralCycle(Integer severalCycle) {
        this.severalCycle = severalCycle;
    }

    public Integer getTaskRole() {
        return taskRole;
    }

    public void setTaskRole(Integer taskRole) {
        this.taskRole = taskRole;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Executer getExecuter() {
        return executer;
    }

    public void setExecuter(Executer executer) {
        this.executer = executer;
    }
}
