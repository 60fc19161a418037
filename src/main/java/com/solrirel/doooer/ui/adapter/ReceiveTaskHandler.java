/*
 * Connects the join-task confirmation popup to a task-hall row. The confirmed TaskItem is passed
 * unchanged to the holder's receiveTask2.
 */
package com.solrirel.doooer.ui.adapter;

import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.helper.PopViewHelper;

/**
 * 任务大厅：确认加入任务后受理任务
 */
class ReceiveTaskHandler implements PopViewHelper.ReceiveTaskListener {
    final TaskItemHolder holder;

    ReceiveTaskHandler(TaskItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceiveTask(TaskItem taskItem) {
        holder.receiveTask2(taskItem);
    }
}
