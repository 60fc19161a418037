/*
 * Holds one occupation with its id, industry and description, plus a selected flag that callers
 * switch with setSelected.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * An occupation (/api/occupation/show); selected is whether the user picked it.
 */
public class Occupation implements Serializable {

    private static final long serialVersionUID = 9143187866994397576L;
    /**
     * Primitive long id, 0 when not set.
     */
    private long occupationId;
    private String industry;
    private String desc;
    /**
     * Primitive boolean, false by default, so a new entry starts unselected; it is serialized with
     * the other fields.
     */
    private boolean selected;

    public long getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(long occupationId) {
        this.occupationId = occupationId;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
