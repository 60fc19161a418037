/*
 * Runs after a money support is created. It lets the base callback report success, then updates
 * the shared SupportCounter and reloads the supporters.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.common.SupportCounter;
import com.braronia.ify.request.Request;

/**
 * 支持页：金额支持创建成功后重新加载支持者
 */
class PostTaskAmountSupportListener extends ResultCallback {
    final SupportActivity activity;

    PostTaskAmountSupportListener(SupportActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        SupportCounter counter = SupportCounter.getInstance();
        // Resets the money support state and counts one more supporter before the reload, so
        // anything that reads the counter already sees the new total; for example, 4 becomes 5.
        counter.setMoneySupportState(0);
        counter.setSupportTotal(counter.getSupportTotal() + 1);
        // Reloads the supporter list after the counter has changed.
        activity.onRefresh(null);
    }
}
