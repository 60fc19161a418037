/*
 * Wraps a task's supervisors as a list of TaskSupervisorInfo from the bean package, not
 * TaskSupervisorInfo2 of this package; the list is null until set.
 */
package com.solrirel.doooer.model.entity;

import com.solrirel.doooer.model.bean.TaskSupervisorInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The supervisors of a task ({@link TaskItem#getTaskSupervisorsInfo()}).
 */
public class TaskSupervisorsInfo implements Serializable {

    private static final long serialVersionUID = 768895895367794494L;
    private ArrayList<TaskSupervisorInfo> supervisors;

    public ArrayList<TaskSupervisorInfo> getSupervisors() {
        return supervisors;
    }

    public void setSupervisors(ArrayList<TaskSupervisorInfo> supervisors) {
        this.supervisors = supervisors;
    }
}
