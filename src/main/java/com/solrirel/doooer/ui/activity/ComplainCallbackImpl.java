/*
 * Bridges the complaint dialog's listener to EvidenceDetailActivity: the chosen complaint type and
 * description are passed straight to submitComplaint.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.ui.helper.PopViewHelper;

/**
 * 证据详情：提交投诉
 */
class ComplainCallbackImpl implements PopViewHelper.TaskComplainListener {
    final EvidenceDetailActivity activity;

    ComplainCallbackImpl(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplainTask(int complainType, String descri) {
        activity.submitComplaint(complainType, descri);
    }
}
