package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A task category of the search filter: its name and type code.
 */
public class TaskCategory implements Serializable {

    private static final long serialVersionUID = 8587156650573126857L;
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
