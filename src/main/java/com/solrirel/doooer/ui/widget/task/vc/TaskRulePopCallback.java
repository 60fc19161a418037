/*
 * Forwards the task confirmed in the join popup to its TaskRuleView, which receives the task
 * through doReceiveTask.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.helper.PopViewHelper;

/**
 * 任务详情：确认加入任务后受理任务
 */
class TaskRulePopCallback implements PopViewHelper.ReceiveTaskListener {
    final TaskRuleView ruleView;

    TaskRulePopCallback(TaskRuleView ruleView) {
        this.ruleView = ruleView;
    }

    @Override
    public void onReceiveTask(TaskItem taskItem) {
        ruleView.doReceiveTask(taskItem);
    }
}
