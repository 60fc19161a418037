/*
 * Handles the reply to adding a support on PraiseListActivity. The returned SupportEntity is added
 * to the list adapter with add(entity, true). The shared SupportCounter singleton then gets its
 * money-support state reset to 0 and its total raised by one.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.common.SupportCounter;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;

class SupportAddCallback extends ResultCallback {
    final PraiseListActivity activity;

    SupportAddCallback(PraiseListActivity activity, Context context, ResultListener resultListener) {
        super(context, resultListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        SupportEntity supportEntity = response.getEntity(SupportEntity.class);
        activity.adapter.add(supportEntity, true);
        SupportCounter counter = SupportCounter.getInstance();
        counter.setMoneySupportState(0);
        // The total is read and then written back, so each successful reply adds 1 to it.
        counter.setSupportTotal(counter.getSupportTotal() + 1);
    }
}
