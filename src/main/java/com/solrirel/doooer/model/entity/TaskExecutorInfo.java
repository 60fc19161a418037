/*
 * Wraps the executers of a task in one list that is null until set; the getter returns the stored
 * list itself, not a copy.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The executers of a task ({@link TaskItem#getTaskExecutorInfo()}).
 */
public class TaskExecutorInfo implements Serializable {

    private static final long serialVersionUID = -7072679506939134261L;
    private ArrayList<Executer> executers;

    public ArrayList<Executer> getExecuters() {
        return executers;
    }

    public void setExecuters(ArrayList<Executer> executers) {
        this.executers = executers;
    }
}
