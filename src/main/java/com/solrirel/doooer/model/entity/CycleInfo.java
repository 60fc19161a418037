/*
 * Describes one cycle as a serializable bean: its id and ordinal, its state code, three amounts
 * kept as strings and its time range. Every field is a boxed type, so each may be null when not
 * set.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * One cycle of a cyclic task (with its start and end time); state 9 not started, 10 running, 11 ended.
 */
public class CycleInfo implements Serializable {

    private static final long serialVersionUID = 4861414252859786982L;
    private Long cycleId;
    private Integer severalCycle;
    /**
     * Boxed, so auto-unboxing a null state into an int throws NullPointerException.
     */
    private Integer state;
    /**
     * The amounts are strings, not numbers, so any arithmetic on them must parse them first, for
     * example with new BigDecimal(amount).
     */
    private String amount;
    private String cycleAmount;
    private String totalAmount;
    /**
     * Start and end times are Long objects; compare them with compareTo or after unboxing, since
     * == on two Long objects compares references.
     */
    private Long startTime;
    private Long endTime;

    public Long getCycleId() {
        return cycleId;
    }

    public void setCycleId(Long cycleId) {
        this.cycleId = cycleId;
    }

    public Integer getSeveralCycle() {
        return severalCycle;
    }

    public void setSeveralCycle(Integer severalCycle) {
        this.severalCycle = severalCycle;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCycleAmount() {
        return cycleAmount;
    }

    public void setCycleAmount(String cycleAmount) {
        this.cycleAmount = cycleAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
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
