package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * An interest as a flat row: pid is the id of its parent, 0 for a first level interest.
 */
public class InterestEntity implements Serializable {

    private static final long serialVersionUID = -2050270678474320705L;
    private long interestId;
    private long pid;
    private String interest;

    public long getInterestId() {
        return interestId;
    }

    public void setInterestId(long interestId) {
        this.interestId = interestId;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
