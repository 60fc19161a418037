/*
 * Holds six task counters of a user as primitive ints: counts as executor and as supervisor, each
 * with a running count beside it, plus createTaskCount and followerTaskCount. Every counter reads
 * as 0 when not set, so a missing value cannot be told apart from a real zero.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The task counters of a user (/api/user/query/main).
 */
public class PersonalInfo implements Serializable {

    private static final long serialVersionUID = 7459213682361781718L;
    private int executorTaskCount;
    /**
     * Each running count sits beside its total, but nothing here checks that a running count stays
     * at or below that total.
     */
    private int executorRuningCount;
    /**
     * The field is spelled supervisorsTaskCount while its running count is supervisorRuningCount;
     * the accessors follow each spelling exactly.
     */
    private int supervisorsTaskCount;
    private int supervisorRuningCount;
    private int createTaskCount;
    private int followerTaskCount;

    public int getExecutorTaskCount() {
        return executorTaskCount;
    }

    public void setExecutorTaskCount(int executorTaskCount) {
        this.executorTaskCount = executorTaskCount;
    }

    public int getExecutorRuningCount() {
        return executorRuningCount;
    }

    public void setExecutorRuningCount(int executorRuningCount) {
        this.executorRuningCount = executorRuningCount;
    }

    public int getSupervisorsTaskCount() {
        return supervisorsTaskCount;
    }

    public void setSupervisorsTaskCount(int supervisorsTaskCount) {
        this.supervisorsTaskCount = supervisorsTaskCount;
    }

    public int getSupervisorRuningCount() {
        return supervisorRuningCount;
    }

    public void setSupervisorRuningCount(int supervisorRuningCount) {
        this.supervisorRuningCount = supervisorRuningCount;
    }

    public int getCreateTaskCount() {
        return createTaskCount;
    }

    public void setCreateTaskCount(int createTaskCount) {
        this.createTaskCount = createTaskCount;
    }

    public int getFollowerTaskCount() {
        return followerTaskCount;
    }

    public void setFollowerTaskCount(int followerTaskCount) {
        this.followerTaskCount = followerTaskCount;
    }
}
