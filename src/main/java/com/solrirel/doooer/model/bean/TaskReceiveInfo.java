/*
 * Serializable holder for a task's receive limits and counters, with plain getters and setters and
 * no logic. surplusTotal, alrceiveTotal and alrceiveToday are boxed Integers and may be null.
 * Every other field is a primitive int that reads 0 when never set, so for those fields 0 cannot
 * be told apart from a missing value.
 */
package com.solrirel.doooer.model.bean;

import java.io.Serializable;

/**
 * How a task is received: places, limits per day and per person
 * ({@link com.solrirel.doooer.model.entity.TaskItem#getTaskReceiveInfo()}).
 */
public class TaskReceiveInfo implements Serializable {

    private static final long serialVersionUID = -2286030283037620315L;
    /**
     * numberTotal and receiveTotal are primitives, so a value absent from the data arrives as 0
     * and not null.
     */
    private int numberTotal;
    /**
     * Boxed, unlike numberTotal beside it, so a missing value stays null; callers must null-check
     * before unboxing it into an int.
     */
    private Integer surplusTotal;
    private int receiveTotal;
    /**
     * This field and alrceiveToday are boxed and may be null, while alrceiveTotalToday below is a
     * separate primitive count.
     */
    private Integer alrceiveTotal;
    private Integer alrceiveToday;
    private int alrceiveTotalToday;
    /**
     * receiveLimitPerDay and receiveLimitEveryDay are two independent fields; nothing here relates
     * them or checks one against the other.
     */
    private int receiveLimitPerDay;
    private int receiveLimitEveryDay;
    private int receiveNumber;
    private int receiveRepeat;
    private int everyExeTime;
    private int everyTaskJudgeNumber;
    /**
     * A plain int with no enum mapping or range check in this class.
     */
    private int supervisorType;

    public int getNumberTotal() {
        return numberTotal;
    }

    public void setNumberTotal(int numberTotal) {
        this.numberTotal = numberTotal;
    }

    public Integer getSurplusTotal() {
        return surplusTotal;
    }

    public void setSurplusTotal(Integer surplusTotal) {
        this.surplusTotal = surplusTotal;
    }

    public int getReceiveTotal() {
        return receiveTotal;
    }

    public void setReceiveTotal(int receiveTotal) {
        this.receiveTotal = receiveTotal;
    }

    public Integer getAlrceiveTotal() {
        return alrceiveTotal;
    }

    public void setAlrceiveTotal(Integer alrceiveTotal) {
        this.alrceiveTotal = alrceiveTotal;
    }

    public Integer getAlrceiveToday() {
        return alrceiveToday;
    }

    public void setAlrceiveToday(Integer alrceiveToday) {
        this.alrceiveToday = alrceiveToday;
    }

    public int getAlrceiveTotalToday() {
        return alrceiveTotalToday;
    }

    public void setAlrceiveTotalToday(int alrceiveTotalToday) {
        this.alrceiveTotalToday = alrceiveTotalToday;
    }

    public int getReceiveLimitPerDay() {
        return receiveLimitPerDay;
    }

    public void setReceiveLimitPerDay(int receiveLimitPerDay) {
        this.receiveLimitPerDay = receiveLimitPerDay;
    }

    public int getReceiveLimitEveryDay() {
        return receiveLimitEveryDay;
    }

    public void setReceiveLimitEveryDay(int receiveLimitEveryDay) {
        this.receiveLimitEveryDay = receiveLimitEveryDay;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getReceiveRepeat() {
        return receiveRepeat;
    }

    public void setReceiveRepeat(int receiveRepeat) {
        this.receiveRepeat = receiveRepeat;
    }

    public int getEveryExeTime() {
        return everyExeTime;
    }

    public void setEveryExeTime(int everyExeTime) {
        this.everyExeTime = everyExeTime;
    }

    public int getEveryTaskJudgeNumber() {
        return everyTaskJudgeNumber;
    }

    public void setEveryTaskJudgeNumber(int everyTaskJudgeNumber) {
        this.everyTaskJudgeNumber = everyTaskJudgeNumber;
    }

    public int getSupervisorType() {
        return supervisorType;
    }

    public void setSupervisorType(int supervisorType) {
        this.supervisorType = supervisorType;
    }
}
