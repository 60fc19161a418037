/*
 * Response callback for the can-receive check. After the base handling of a successful reply, it
 * opens the join dialog for the held task and passes along the rule view's popup callback.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.braronia.ify.request.Request;

/**
 * 任务详情：任务可受理时弹出加入任务对话框
 */
class CheckReceiveCallback extends ResultCallback {
    final TaskRuleView ruleView;
    private final TaskItem taskItem;

    CheckReceiveCallback(TaskRuleView ruleView, Context context, TaskItem taskItem) {
        super(context);
        this.ruleView = ruleView;
        this.taskItem = taskItem;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        // The base success handling runs before the dialog opens.
        super.onSuccess(context, request, result, msg);
        PopViewHelper.showReceiveTaskDialog(context, taskItem, ruleView.popCallback);
    }
}
