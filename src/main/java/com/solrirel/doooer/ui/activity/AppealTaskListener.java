/*
 * Receives appeal submissions from a PopViewHelper appeal view for a TaskDetailActivity;
 * onAppealTask takes no action with the title and description it is given.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.ui.helper.PopViewHelper;

class AppealTaskListener implements PopViewHelper.TaskAppealListener {
    final TaskDetailActivity activity;

    AppealTaskListener(TaskDetailActivity taskDetailActivity) {
        activity = taskDetailActivity;
    }

    @Override
    public void onAppealTask(String title, String desc) {
    }
}
