/*
 * Holds one supervisor's user info, a few counters and a list of per-executer statistics, as plain
 * fields with getters and setters.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A supervisor of a task with his statistics (/api/task/supervisors/showstatistic).
 */
public class TaskSupervisorInfo2 implements Serializable {

    private static final long serialVersionUID = -7188829985217139259L;
    /**
     * supervisorsInfo is a SupervisorUserInfo, not a UserInfo.
     */
    private SupervisorUserInfo supervisorsInfo;
    /**
     * These three counters are boxed Integer and read null when absent, while
     * supervisorsExecutorTotal is a primitive int that reads 0 instead.
     */
    private Integer supervisorsTaskTotal;
    private Integer evidenceTotal;
    private Integer executorTaskTotal;
    /**
     * Reads 0 when unset, so a missing total cannot be told apart from a real zero.
     */
    private int supervisorsExecutorTotal;
    /**
     * Null until set, and the getter returns the stored list itself, so check for null before
     * iterating.
     */
    private ArrayList<ExecuterStatistic> spExeStatistic;

    public SupervisorUserInfo getSupervisorsInfo() {
        return supervisorsInfo;
    }

    public void setSupervisorsInfo(SupervisorUserInfo supervisorsInfo) {
        this.supervisorsInfo = supervisorsInfo;
    }

    public Integer getSupervisorsTaskTotal() {
        return supervisorsTaskTotal;
    }

    public void setSupervisorsTaskTotal(Integer supervisorsTaskTotal) {
        this.supervisorsTaskTotal = supervisorsTaskTotal;
    }

    public Integer getEvidenceTotal() {
        return evidenceTotal;
    }

    public void setEvidenceTotal(Integer evidenceTotal) {
        this.evidenceTotal = evidenceTotal;
    }

    public Integer getExecutorTaskTotal() {
        return executorTaskTotal;
    }

    public void setExecutorTaskTotal(Integer executorTaskTotal) {
        this.executorTaskTotal = executorTaskTotal;
    }

    public int getSupervisorsExecutorTotal() {
        return supervisorsExecutorTotal;
    }

    public void setSupervisorsExecutorTotal(int supervisorsExecutorTotal) {
        this.supervisorsExecutorTotal = supervisorsExecutorTotal;
    }

    public ArrayList<ExecuterStatistic> getSpExeStatistic() {
        return spExeStatistic;
    }

    public void setSpExeStatistic(ArrayList<ExecuterStatistic> spExeStatistic) {
        this.spExeStatistic = spExeStatistic;
    }
}
