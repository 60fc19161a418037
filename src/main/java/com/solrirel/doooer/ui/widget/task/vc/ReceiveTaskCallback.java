/*
 * Response callback for receiving a task. The result listener is handed to the base class, whose
 * success handling runs first; after that, the join button is hidden.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.content.Context;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 任务详情：受理任务成功后不再显示加入按钮
 */
class ReceiveTaskCallback extends ResultCallback {
    final TaskRuleView ruleView;

    ReceiveTaskCallback(TaskRuleView ruleView, Context context, ResultListener resultListener) {
        super(context, resultListener);
        this.ruleView = ruleView;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // Looked up by id on the rule view, so this hides the join button inside that view.
        ruleView.findViewById(R.id.view_task_rule_join_task).setVisibility(View.GONE);
    }
}
