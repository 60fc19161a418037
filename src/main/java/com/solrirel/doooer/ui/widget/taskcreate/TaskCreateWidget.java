/*
 * Contract for one section of the task creation form: it receives the fragment and task entity,
 * shows initial values, validates on demand and supplies its own view.
 */
package com.solrirel.doooer.ui.widget.taskcreate;

import android.view.View;

import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;

/**
 * 任务创建表单的一个组件
 */
public interface TaskCreateWidget {

    void setFragment(TaskCreateAbstractFragment fragment);

    /** 组件据任务显示初始内容 */
    void setTaskEntity(TaskEntity entity);

    /** 校验输入并填进任务，不合法时提示并返回false */
    boolean onCheck();

    View getTaskCreateView();
}
