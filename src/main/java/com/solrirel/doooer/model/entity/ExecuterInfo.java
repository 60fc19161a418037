/*
 * Groups the executers of a task as a list of ExecuterItem, a count of those waiting for judgement
 * and a list of CycleInfo entries, all in one serializable bean.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The executers of a task with their statistics (/api/task/executer/showstatistic).
 */
public class ExecuterInfo implements Serializable {

    private static final long serialVersionUID = -1511535841355772464L;
    /**
     * Declared as List, so whether it serializes depends on the list class actually set; ArrayList
     * does.
     */
    private List<ExecuterItem> executers;
    private int waitJudgeCount;
    private ArrayList<CycleInfo> cids;

    public List<ExecuterItem> getExecuters() {
        return executers;
    }

    public void setExecuters(List<ExecuterItem> executers) {
        this.executers = executers;
    }

    public int getWaitJudgeCount() {
        return waitJudgeCount;
    }

    public void setWaitJudgeCount(int waitJudgeCount) {
        this.waitJudgeCount = waitJudgeCount;
    }

    public ArrayList<CycleInfo> getCids() {
        return cids;
    }

    public void setCids(ArrayList<CycleInfo> cids) {
        this.cids = cids;
    }
}
