/*
 * Bundles the five parts of a task as separate objects that each read null until set, with no
 * logic linking them.
 */
package com.solrirel.doooer.model.entity;

import com.solrirel.doooer.model.bean.TaskCycleInfo;
import com.solrirel.doooer.model.bean.TaskReceiveInfo;

import java.io.Serializable;

/**
 * A task as the server returns it: task lists, task detail and the data of a task push.
 */
public class TaskItem implements Serializable {

    private static final long serialVersionUID = 8365755003834240511L;
    /**
     * Check each part for null before chaining calls: getTaskBaseInfo().getTitle() throws
     * NullPointerException when the base part is missing. taskCycleInfo and taskReceiveInfo come
     * from the bean package, the other parts from this package.
     */
    private TaskBaseInfo taskBaseInfo;
    private TaskCycleInfo taskCycleInfo;
    private TaskReceiveInfo taskReceiveInfo;
    private TaskExecutorInfo taskExecutorInfo;
    private TaskSupervisorsInfo taskSupervisorsInfo;

    public TaskBaseInfo getTaskBaseInfo() {
        return taskBaseInfo;
    }

    public void setTaskBaseInfo(TaskBaseInfo taskBaseInfo) {
        this.taskBaseInfo = taskBaseInfo;
    }

    public TaskCycleInfo getTaskCycleInfo() {
        return taskCycleInfo;
    }

    public void setTaskCycleInfo(TaskCycleInfo taskCycleInfo) {
        this.taskCycleInfo = taskCycleInfo;
    }

    public TaskReceiveInfo getTaskReceiveInfo() {
        return taskReceiveInfo;
    }

    public void setTaskReceiveInfo(TaskReceiveInfo taskReceiveInfo) {
        this.taskReceiveInfo = taskReceiveInfo;
    }

    public TaskExecutorInfo getTaskExecutorInfo() {
        return taskExecutorInfo;
    }

    public void setTaskExecutorInfo(TaskExecutorInfo taskExecutorInfo) {
        this.taskExecutorInfo = taskExecutorInfo;
    }

    /**
     * Returns the supervisors wrapper, whose list may itself be null even when the wrapper is set.
     */
    public TaskSupervisorsInfo getTaskSupervisorsInfo() {
        return taskSupervisorsInfo;
    }

    public void setTaskSupervisorsInfo(TaskSupervisorsInfo taskSupervisorsInfo) {
        this.taskSupervisorsInfo = taskSupervisorsInfo;
    }
}
