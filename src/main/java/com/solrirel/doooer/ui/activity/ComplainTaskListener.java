/*
 * Forwards a complaint chosen in a PopViewHelper complaint view, with its type and text unchanged,
 * to TaskDetailActivity.submitComplaint.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.ui.helper.PopViewHelper;

class ComplainTaskListener implements PopViewHelper.TaskComplainListener {
    final TaskDetailActivity activity;

    ComplainTaskListener(TaskDetailActivity taskDetailActivity) {
        activity = taskDetailActivity;
    }

    @Override
    public void onComplainTask(int type, String content) {
        activity.submitComplaint(type, content);
    }
}
