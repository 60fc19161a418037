/*
 * Serializable holder for a cyclic task's current cycle, with plain getters and setters and no
 * logic. The cycle number and the start and end times are boxed, so each may be null when absent;
 * the interval and amount percent are kept as strings.
 */
package com.solrirel.doooer.model.bean;

import java.io.Serializable;

/**
 * The current cycle of a cyclic task ({@link com.solrirel.doooer.model.entity.TaskItem#getTaskCycleInfo()}).
 */
public class TaskCycleInfo implements Serializable {

    private static final long serialVersionUID = -956900124895722937L;
    private Integer severalCycle;
    private String cycleInterval;
    /**
     * Held as a string, so any numeric use must parse it first.
     */
    private String cycleAmountPercent;
    /**
     * Boxed, so it is null when unset, and callers must check before unboxing.
     */
    private Long startTime;
    private Long endTime;

    public Integer getSeveralCycle() {
        return severalCycle;
    }

    public void setSeveralCycle(Integer severalCycle) {
        this.severalCycle = severalCycle;
    }

    public String getCycleInterval() {
        return cycleInterval;
    }

    public void setCycleInterval(String cycleInterval) {
        this.cycleInterval = cycleInterval;
    }

    public String getCycleAmountPercent() {
        return cycleAmountPercent;
    }

    public void setCycleAmountPercent(String cycleAmountPercent) {
        this.cycleAmountPercent = cycleAmountPercent;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
