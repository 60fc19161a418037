package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The executer's appeal against the judgement of his evidence ({@link EvidenceDetailEntity#getTaskAppealDto()}),
 * null while he has not appealed.
 */
public class TaskAppealDto implements Serializable {

    private static final long serialVersionUID = -8207013935524127414L;
    /** 申诉理由的编号，逗号分隔（1-4） */
    private String appealType;
    /** 补充说明 */
    private String appealReason;
    /** 1 处理中，2 申诉成功，3 申诉失败 */
    private int state;

    public String getAppealType() {
        return appealType;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
