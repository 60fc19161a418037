package com.solrirel.doooer.ui.widget.task;

import android.view.View;

import com.solrirel.doooer.model.entity.TaskItem;

/**
 * 任务详情头部中的一块任务视图
 */
public interface TaskView {

    /**
     * @return 加入到头部容器中的视图
     */
    View getTaskView();

    /**
     * 绑定任务信息
     */
    void setTaskRespInfoEntity(TaskItem taskItem);
}
