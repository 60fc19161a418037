/*
 * Success callback for the evidence detail request. After the base handling it parses one
 * EvidenceDetailEntity from the result and hands it to EvidenceDetailActivity.bindEvidenceDetail.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.braronia.ify.request.Request;

/**
 * 证据详情：加载执行者（周期）列表后建立分页
 */
class EvidenceDescripCallback extends ResultCallback {
    final EvidenceDetailActivity activity;

    EvidenceDescripCallback(EvidenceDetailActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        activity.bindEvidenceDetail(result.getEntity(EvidenceDetailEntity.class));
    }
}
