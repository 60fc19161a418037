/*
 * Handles the loaded evidence detail. The result entity is bound to the fragment's header, and
 * then the host page is told that the page has loaded, if it registered pageLoadListener. Binding
 * comes before the notice so the host sees a filled header. With no listener, only the binding
 * happens.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.braronia.ify.request.Request;

/**
 * 证据详情页：执行者（周期）详情加载后绑定头部并通知宿主页面
 */
class EvidenceDetailAction extends ResultCallback {

    final EvidenceDetailFragment fragment;

    EvidenceDetailAction(EvidenceDetailFragment fragment, Context context, ResultListener resultListener) {
        super(context, resultListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        fragment.bindDetail(result.getEntity(EvidenceDetailEntity.class));
        if (fragment.pageLoadListener != null) {
            fragment.pageLoadListener.onEvidenceDetailPageLoaded();
        }
    }
}
