/*
 * Bundles one executer's view of a task as a serializable bean: task and executer ids, display
 * data, a judgement state, comment and support totals, and a list of CycleInfo entries. The setter
 * stores the given ArrayList reference without copying it, so a caller that changes that list
 * after setCycleInfo also changes what this object returns.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An executer's evidence of a task with all its cycles (/api/evidence/executers/detail);
 * the cycle list is null for a task without cycles.
 */
public class CycleTaskA implements Serializable {

    private static final long serialVersionUID = -7672935706988624775L;
    private long taskId;
    private long executersId;
    private String avatar;
    private String nickname;
    /**
     * The judgement state and both totals are boxed and may be null, so callers that unbox them
     * must check first.
     */
    private Integer judgeState;
    private Integer commentTotal;
    private Integer supportTotal;
    /**
     * ArrayList is Serializable, which keeps the whole bean serializable as long as each CycleInfo
     * in it is too.
     */
    private ArrayList<CycleInfo> cycleInfo;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getExecutersId() {
        return executersId;
    }

    public void setExecutersId(long executersId) {
        this.executersId = executersId;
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

    public Integer getJudgeState() {
        return judgeState;
    }

    public void setJudgeState(Integer judgeState) {
        this.judgeState = judgeState;
    }

    public Integer getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(Integer commentTotal) {
        this.commentTotal = commentTotal;
    }

    public Integer getSupportTotal() {
        return supportTotal;
    }

    public void setSupportTotal(Integer supportTotal) {
        this.supportTotal = supportTotal;
    }

    public ArrayList<CycleInfo> getCycleInfo() {
        return cycleInfo;
    }

    public void setCycleInfo(ArrayList<CycleInfo> cycleInfo) {
        this.cycleInfo = cycleInfo;
    }
}
