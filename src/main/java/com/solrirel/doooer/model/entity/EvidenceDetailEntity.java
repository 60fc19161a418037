/*
 * Gathers what is shown about one executer's evidence in one cycle as a serializable bean: ids of
 * the task, executer and user, state and judgement codes, the current cycle plus lists of cycles
 * and executers, evidence, comment and support counters, supervisor vote counts with three ticket
 * lists, appeal data and a time range. It has no logic: each getter returns the stored value and
 * each setter stores the given reference, so the lists are shared with whoever set them.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An executer's evidence of a task in one cycle, with its judgement, support and appeal
 * (/api/evidence/executers/detail); appealAble 2 is that the executer may appeal.
 */
public class EvidenceDetailEntity implements Serializable {

    /**
     * Java serialization version id; each nested object held here must also be Serializable, or
     * writing this object throws NotSerializableException.
     */
    private static final long serialVersionUID = -7702933017422823839L;
    /**
     * taskId, executersId and userId are primitive longs, so an unset id reads as 0, not null.
     */
    private long taskId;
    private long executersId;
    private long userId;
    private String avatar;
    /**
     * State, category and judgement codes are boxed Integers; unboxing one that was never set
     * throws NullPointerException.
     */
    private Integer taskState;
    private Integer taskCategory;
    private Integer judgeState;
    private Integer taskSupResultId;
    /**
     * cycleInfo holds a single cycle, while cids holds a list of the same CycleInfo type.
     */
    private CycleInfo cycleInfo;
    private ArrayList<CycleInfo> cids;
    /**
     * List of Executer entries, kept as the given ArrayList without copying.
     */
    private ArrayList<Executer> eids;
    /**
     * Boxed Boolean: check it for null before using it in a condition, since unboxing null throws
     * NullPointerException.
     */
    private Boolean addEvidence;
    /**
     * Primitive int flag that reads as 0 when unset, unlike the boxed counters around it.
     */
    private int amountFlag;
    /**
     * The amount is a string, so arithmetic needs parsing first, for example with new
     * BigDecimal(onceAmount).
     */
    private String onceAmount;
    private Integer evidenceTotal;
    private Integer commentTotal;
    private Integer supportTotal;
    private String supportAmount;
    /**
     * supportAmountTotal is an Integer while supportAmount is a String, so the two cannot be
     * compared without converting one of them.
     */
    private Integer supportAmountTotal;
    private Integer simpleSupportState;
    /**
     * Nothing in this class keeps supervisorsSuccessTotal plus supervisorsFailedTotal equal to
     * supervisorsTotal; each count is stored exactly as set.
     */
    private Integer supervisorsTotal;
    private Integer supervisorsSuccessTotal;
    private Integer supervisorsFailedTotal;
    /**
     * Three independent JudgeInfo lists, each of which may be null if never set.
     */
    private ArrayList<JudgeInfo> successTicket;
    /**
     * Java serialization matches fields by name, so renaming this field would leave it null when
     * reading copies serialized under the current name.
     */
    private ArrayList<JudgeInfo> faulureTicket;
    private ArrayList<JudgeInfo> noBallot;
    /**
     * Primitive int that reads as 0 when never set.
     */
    private int appealAble;
    private TaskAppealDto taskAppealDto;
    /**
     * Boxed Longs that may be null; their names differ in spelling from CycleInfo's startTime and
     * endTime, so moving values between the two needs explicit code.
     */
    private Long startime;
    private Long endtime;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }

    public Integer getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(Integer taskCategory) {
        this.taskCategory = taskCategory;
    }

    public Integer getJudgeState() {
        return judgeState;
    }

    public void setJudgeState(Integer judgeState) {
        this.judgeState = judgeState;
    }

    public Integer getTaskSupResultId() {
        return taskSupResultId;
    }

    public void setTaskSupResultId(Integer taskSupResultId) {
        this.taskSupResultId = taskSupResultId;
    }

    public CycleInfo getCycleInfo() {
        return cycleInfo;
    }

    public void setCycleInfo(CycleInfo cycleInfo) {
        this.cycleInfo = cycleInfo;
    }

    public ArrayList<CycleInfo> getCids() {
        return cids;
    }

    public void setCids(ArrayList<CycleInfo> cids) {
        this.cids = cids;
    }

    public ArrayList<Executer> getEids() {
        return eids;
    }

    public void setEids(ArrayList<Executer> eids) {
        this.eids = eids;
    }

    public Boolean getAddEvidence() {
        return addEvidence;
    }

    public void setAddEvidence(Boolean addEvidence) {
        this.addEvidence = addEvidence;
    }

    public int getAmountFlag() {
        return amountFlag;
    }

    public void setAmountFlag(int amountFlag) {
        this.amountFlag = amountFlag;
    }

    public String getOnceAmount() {
        return onceAmount;
    }

    public void setOnceAmount(String onceAmount) {
        this.onceAmount = onceAmount;
    }

    public Integer getEvidenceTotal() {
        return evidenceTotal;
    }

    public void setEvidenceTotal(Integer evidenceTotal) {
        this.evidenceTotal = evidenceTotal;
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

    public Integer getSupervisorsTotal() {
        return supervisorsTotal;
    }

    public void setSupervisorsTotal(Integer supervisorsTotal) {
        this.supervisorsTotal = supervisorsTotal;
    }

    public Integer getSupervisorsSuccessTotal() {
        return supervisorsSuccessTotal;
    }

    public void setSupervisorsSuccessTotal(Integer supervisorsSuccessTotal) {
        this.supervisorsSuccessTotal = supervisorsSuccessTotal;
    }

    public Integer getSupervisorsFailedTotal() {
        return supervisorsFailedTotal;
    }

    public void setSupervisorsFailedTotal(Integer supervisorsFailedTotal) {
        this.supervisorsFailedTotal = supervisorsFailedTotal;
    }

    public ArrayList<JudgeInfo> getSuccessTicket() {
        return successTicket;
    }

    public void setSuccessTicket(ArrayList<JudgeInfo> successTicket) {
        this.successTicket = successTicket;
    }

    public ArrayList<JudgeInfo> getFaulureTicket() {
        return faulureTicket;
    }

    public void setFaulureTicket(ArrayList<JudgeInfo> faulureTicket) {
        this.faulureTicket = faulureTicket;
    }

    public ArrayList<JudgeInfo> getNoBallot() {
        return noBallot;
    }

    public void setNoBallot(ArrayList<JudgeInfo> noBallot) {
        this.noBallot = noBallot;
    }

    public int getAppealAble() {
        return appealAble;
    }

    public void setAppealAble(int appealAble) {
        this.appealAble = appealAble;
    }

    public TaskAppealDto getTaskAppealDto() {
        return taskAppealDto;
    }

    public void setTaskAppealDto(TaskAppealDto taskAppealDto) {
        this.taskAppealDto = taskAppealDto;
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
}
