/*
 * Keeps the waiting dialog up for a while after success or failure, so the outcome text stays
 * visible, and then closes it. The close is done by a DismissTask posted through AsyncUtils.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import com.braronia.ify.util.AsyncUtils;

/**
 * Use delay to dismiss this dialog.
 */
public class DelayedDismissAction extends WaitingDialogAction {

    public DelayedDismissAction() {
        super();
    }

    public DelayedDismissAction(int waitingResId, int successResId, int failureResId) {
        super(waitingResId, successResId, failureResId);
    }

    public DelayedDismissAction(String waitingMessage, String successMessage, String failureMessage) {
        super(waitingMessage, successMessage, failureMessage);
    }

    @Override
    protected void dismissDialog() {
        // The task keeps a reference to this action and reads its dialog only when the 1000L delay
        // has passed.
        AsyncUtils.postDelayRunnable(new DismissTask(this), 1000L);
    }
}
