/*
 * Collects the settings of a task under creation in mutable fields, exposed through getters and
 * setters; the one method with logic, addAllResource, merges picked items into the resource list.
 * resource, executerRoles and supervisorRoles start as empty lists, so they can be appended to
 * before any setter runs. The primitive fields start at 0 or false, and the boxed ones (cycleable,
 * startime, endtime, the amounts, the strings) start at null. Callers fill the fields in any
 * order; nothing here checks or links them.
 */
package com.solrirel.doooer.model.entity;

import com.solrirel.doooer.model.picker.PickedItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A task being created, sent by TaskApi.createTask. Its resources are the task's photos
 * (MediaEntity), its roles the picked executers and supervisors.
 */
public class TaskEntity implements Serializable {

    private static final long serialVersionUID = -1953080804541691924L;
    private int type;
    private int category;
    private String title;
    private String description;
    private List<TaskRule> taskRules;
    /**
     * Raw List, so elements of any type are accepted without a compile-time check. It starts empty
     * so addAllResource works without a prior setResource call.
     */
    private List resource = new ArrayList();
    private BigDecimal taskAmount;
    private BigDecimal onceAmount;
    /**
     * This int and the primitive ints below read 0 when never set, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int numberTotal;
    /**
     * startime and endtime are boxed and read null when unset, unlike the primitive
     * cycleStartTime, which reads 0.
     */
    private Long startime;
    private Long endtime;
    private Integer cycleable;
    private int cycleDay;
    private int cycleCount;
    /**
     * cycleInterval and cycleAmountPercent are kept as text; this class does not parse them into
     * numbers.
     */
    private String cycleInterval;
    private long cycleStartTime;
    private String cycleAmountPercent;
    private int witness;
    private int isopenup;
    private String orderNo;
    /**
     * receiveLimit and the receive counts after it are plain ints with no range checks here, so
     * negative values are stored as given.
     */
    private int receiveLimit;
    private int receiveLimitEveryDay;
    private int receiveLimitPerDay;
    private int receiveNumber;
    private int receiveRepeat;
    private int everyExeTime;
    private int everyTaskJudgeNumber;
    private int supervisorType;
    private int randomInviteCount;
    /**
     * Both role lists start empty and non-null, but the setters accept any list, including null,
     * and store it as is.
     */
    private ArrayList<PickedItem> executerRoles = new ArrayList<PickedItem>();
    private ArrayList<PickedItem> supervisorRoles = new ArrayList<PickedItem>();
    private boolean sendSms;
    private String userRealName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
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

    public List<TaskRule> getTaskRules() {
        return taskRules;
    }

    public void setTaskRules(List<TaskRule> taskRules) {
        this.taskRules = taskRules;
    }

    /**
     * Returns the live list, so changes made through it change this task's resources.
     */
    public List getResource() {
        return resource;
    }

    /**
     * Stores the caller's list itself, so a later addAllResource clears or appends to that same
     * list. An unmodifiable list makes those calls throw UnsupportedOperationException.
     */
    public void setResource(List resource) {
        this.resource = resource;
    }

    public BigDecimal getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(BigDecimal taskAmount) {
        this.taskAmount = taskAmount;
    }

    /**
     * onceAmount, like taskAmount, is null until set; compare BigDecimal values with compareTo,
     * since equals also checks scale.
     */
    public BigDecimal getOnceAmount() {
        return onceAmount;
    }

    public void setOnceAmount(BigDecimal onceAmount) {
        this.onceAmount = onceAmount;
    }

    public int getNumberTotal() {
        return numberTotal;
    }

    public void setNumberTotal(int numberTotal) {
        this.numberTotal = numberTotal;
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

    public Integer getCycleable() {
        return cycleable;
    }

    public void setCycleable(Integer cycleable) {
        this.cycleable = cycleable;
    }

    public int getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(int cycleDay) {
        this.cycleDay = cycleDay;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public String getCycleInterval() {
        return cycleInterval;
    }

    public void setCycleInterval(String cycleInterval) {
        this.cycleInterval = cycleInterval;
    }

    public long getCycleStartTime() {
        return cycleStartTime;
    }

    public void setCycleStartTime(long cycleStartTime) {
        this.cycleStartTime = cycleStartTime;
    }

    public String getCycleAmountPercent() {
        return cycleAmountPercent;
    }

    public void setCycleAmountPercent(String cycleAmountPercent) {
        this.cycleAmountPercent = cycleAmountPercent;
    }

    public int getWitness() {
        return witness;
    }

    public void setWitness(int witness) {
        this.witness = witness;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getIsopenup() {
        return isopenup;
    }

    public void setIsopenup(int isopenup) {
        this.isopenup = isopenup;
    }

    public int getReceiveLimit() {
        return receiveLimit;
    }

    public void setReceiveLimit(int receiveLimit) {
        this.receiveLimit = receiveLimit;
    }

    public int getReceiveLimitEveryDay() {
        return receiveLimitEveryDay;
    }

    public void setReceiveLimitEveryDay(int receiveLimitEveryDay) {
        this.receiveLimitEveryDay = receiveLimitEveryDay;
    }

    public int getReceiveLimitPerDay() {
        return receiveLimitPerDay;
    }

    public void setReceiveLimitPerDay(int receiveLimitPerDay) {
        this.receiveLimitPerDay = receiveLimitPerDay;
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

    public int getRandomInviteCount() {
        return randomInviteCount;
    }

    public void setRandomInviteCount(int randomInviteCount) {
        this.randomInviteCount = randomInviteCount;
    }

    /**
     * Returns the live list of picked executers; add to it directly or replace it with
     * setExecuterRoles.
     */
    public ArrayList<PickedItem> getExecuterRoles() {
        return executerRoles;
    }

    public void setExecuterRoles(ArrayList<PickedItem> executerRoles) {
        this.executerRoles = executerRoles;
    }

    public ArrayList<PickedItem> getSupervisorRoles() {
        return supervisorRoles;
    }

    public void setSupervisorRoles(ArrayList<PickedItem> supervisorRoles) {
        this.supervisorRoles = supervisorRoles;
    }

    public boolean isSendSms() {
        return sendSms;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    /**
     * Adds picked resources to the task.
     *
     * @param resources the resources
     * @param clear     true to replace the resources the task holds (the picker hands back the whole selection)
     */
    public void addAllResource(Collection<?> resources, boolean clear) {
        // Clearing first turns the call into a replace. For example, resource [a, b] with picked
        // [b, c] ends as [b, c], while clear=false gives [a, b, b, c], since duplicates are not
        // filtered.
        if (clear) {
            resource.clear();
        }
        // Runs after the clear, so passing the task's own resource list with clear=true empties it
        // and then adds nothing. A null collection throws NullPointerException, and an empty one
        // leaves the list as it was after the optional clear.
        resource.addAll(resources);
    }
}
