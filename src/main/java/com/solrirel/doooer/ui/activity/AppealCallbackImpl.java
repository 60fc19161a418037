/*
 * Passes the reason and description from the appeal popup to the evidence detail page, which sends
 * them on.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.ui.helper.PopViewHelper;

/**
 * 证据详情：提交申诉
 */
class AppealCallbackImpl implements PopViewHelper.TaskAppealListener {
    final EvidenceDetailActivity activity;

    AppealCallbackImpl(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppealTask(String reasons, String descri) {
        // submitAppeal receives both texts unchanged.
        activity.submitAppeal(reasons, descri);
    }
}
