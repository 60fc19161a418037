package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * How many executers of a supervisor's tasks share one avatar ({@link TaskSupervisorInfo2#getSpExeStatistic()}).
 */
public class ExecuterStatistic implements Serializable {

    private static final long serialVersionUID = -8512197456802499817L;
    private String avatar;
    private int count;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
