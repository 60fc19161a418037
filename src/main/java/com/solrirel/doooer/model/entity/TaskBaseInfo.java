/*
 * Carries the base details of one task as plain mutable fields with getters and setters and no
 * other logic. Every field except the constant is a reference type, so each reads as null until
 * set. Nested values (a UserInfo, a list of TaskRule, two lists of MediaEntity) are stored and
 * handed back by reference, not copied. Money is held in BigDecimal, counts and codes in Integer,
 * and the two times in Long.
 */
package com.solrirel.doooer.model.entity;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The base information of a task ({@link TaskItem#getTaskBaseInfo()}).
 */
public class TaskBaseInfo implements Serializable {

    /**
     * Fixed serial id for Java serialization. Changing it makes instances serialized under the old
     * id fail to deserialize with InvalidClassException. Every non-transient field, nested ones
     * included, must hold Serializable objects, or writing throws NotSerializableException.
     */
    private static final long serialVersionUID = -6371839965708180714L;
    private Long taskId;
    private String title;
    private String description;
    private Integer category;
    private Integer state;
    private Integer cycleable;
    /**
     * Both times are boxed Long, so a missing time is null rather than 0; unbox them only after a
     * null check.
     */
    private Long startime;
    private Long endtime;
    /**
     * Compare these BigDecimal amounts with compareTo, not equals. equals also checks scale, so
     * 1.0 and 1.00 are unequal under equals, while compareTo returns 0 for them.
     */
    private BigDecimal onceAmount;
    private BigDecimal taskAmount;
    private BigDecimal taskAmountTotal;
    private Integer receiveLimit;
    private Integer executersNumber;
    private Integer supervisorsNumber;
    private Integer witnessTotal;
    private Integer commentTotal;
    private Integer supportTotal;
    /**
     * supportAmount is text while supportAmountTotal beside it is an Integer. Parse supportAmount
     * before doing arithmetic with it; new BigDecimal throws NumberFormatException on text that is
     * not a number.
     */
    private String supportAmount;
    private Integer supportAmountTotal;
    private Integer simpleSupportState;
    private Integer amountSupportState;
    private Integer followerState;
    private Integer followerTotal;
    private UserInfo userInfo;
    /**
     * Declared as ArrayList rather than List, so a setter call must pass an ArrayList.
     */
    private ArrayList<TaskRule> taskRules;
    /**
     * Task resources and evidence resources are separate lists, and each stays null until its own
     * setter runs, even when the other is set.
     */
    private ArrayList<MediaEntity> taskResource;
    private ArrayList<MediaEntity> evidenceResource;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    /**
     * Returns the boxed code. Assigning it to an int unboxes it and throws NullPointerException
     * when the state was never set.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCycleable() {
        return cycleable;
    }

    public void setCycleable(Integer cycleable) {
        this.cycleable = cycleable;
    }

    public Long getStartime() {
        return startime;
    }

    public void setStartime(Long startime) {
        this.startime = startime;
    }

    public Long getEndtime() {
        return endtime;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public BigDecimal getOnceAmount() {
        return onceAmount;
    }

    public void setOnceAmount(BigDecimal onceAmount) {
        this.onceAmount = onceAmount;
    }

    public BigDecimal getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(BigDecimal taskAmount) {
        this.taskAmount = taskAmount;
    }

    public BigDecimal getTaskAmountTotal() {
        return taskAmountTotal;
    }

    public void setTaskAmountTotal(BigDecimal taskAmountTotal) {
        this.taskAmountTotal = taskAmountTotal;
    }

    public Integer getReceiveLimit() {
        return receiveLimit;
    }

    public void setReceiveLimit(Integer receiveLimit) {
        this.receiveLimit = receiveLimit;
    }

    public Integer getExecutersNumber() {
        return executersNumber;
    }

    public void setExecutersNumber(Integer executersNumber) {
        this.executersNumber = executersNumber;
    }

    public Integer getSupervisorsNumber() {
        return supervisorsNumber;
    }

    public void setSupervisorsNumber(Integer supervisorsNumber) {
        this.supervisorsNumber = supervisorsNumber;
    }

    public Integer getWitnessTotal() {
        return witnessTotal;
    }

    public void setWitnessTotal(Integer witnessTotal) {
        this.witnessTotal = witnessTotal;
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

    public String getSupportAmount() {
        return supportAmount;
    }

    public void setSupportAmount(String supportAmount) {
        this.supportAmount = supportAmount;
    }

    public Integer getSupportAmountTotal() {
        return supportAmountTotal;
    }

    public void setSupportAmountTotal(Integer supportAmountTotal) {
        this.supportAmountTotal = supportAmountTotal;
    }

    public Integer getSimpleSupportState() {
        return simpleSupportState;
    }

    public void setSimpleSupportState(Integer simpleSupportState) {
        this.simpleSupportState = simpleSupportState;
    }

    public Integer getAmountSupportState() {
        return amountSupportState;
    }

    public void setAmountSupportState(Integer amountSupportState) {
        this.amountSupportState = amountSupportState;
    }

    public Integer getFollowerState() {
        return followerState;
    }

    public void setFollowerState(Integer followerState) {
        this.followerState = followerState;
    }

    public Integer getFollowerTotal() {
        return followerTotal;
    }

    public void setFollowerTotal(Integer followerTotal) {
        this.followerTotal = followerTotal;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Hands back the stored list itself, so adding or removing rules through it changes this
     * object too.
     */
    public ArrayList<TaskRule> getTaskRules() {
        return taskRules;
    }

    public void setTaskRules(ArrayList<TaskRule> taskRules) {
        this.taskRules = taskRules;
    }

    public ArrayList<MediaEntity> getTaskResource() {
        return taskResource;
    }

    public void setTaskResource(ArrayList<MediaEntity> taskResource) {
        this.taskResource = taskResource;
    }

    public ArrayList<MediaEntity> getEvidenceResource() {
        return evidenceResource;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getEvidenceResource.
     */
    public void setEvidenceResource(ArrayList<MediaEntity> evidenceResource) {
        this.evidenceResource = evidenceResource;
    }
}
