/*
 * Handles the simple support toggle on the evidence detail page. It reads the returned
 * SupportEntity, updates the cached detail's simple support state, and adds the entry to the
 * activity's support list or removes it.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;

/**
 * 证据详情：点赞/取消点赞成功后更新支持列表
 */
class SupportRequestCallback extends ResultCallback {
    final EvidenceDetailActivity activity;

    SupportRequestCallback(EvidenceDetailActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // Entity state 0 sets the detail's simple support state to 0 and calls
        // handleSupportResult. Any other state sets it to 1 and calls removeSupportResult. The
        // detail is updated only when activity.state.detail is not null.
        SupportEntity entity = result.getEntity(SupportEntity.class);
        if (entity.getState() == 0) {
            if (activity.state.detail != null) {
                activity.state.detail.setSimpleSupportState(0);
            }
            activity.handleSupportResult(entity);
        } else {
            if (activity.state.detail != null) {
                activity.state.detail.setSimpleSupportState(1);
            }
            activity.removeSupportResult(entity);
        }
    }
}
