/*
 * Adds nothing to ResultCallback, so a complaint request's outcome is shown only through the base
 * class and the listener it is given.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;

/**
 * 证据详情：投诉请求，结果由等待对话框提示
 */
class ComplaintRequestCallback extends ResultCallback {
    final EvidenceDetailActivity activity;

    ComplaintRequestCallback(EvidenceDetailActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }
}
