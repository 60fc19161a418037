/*
 * Applies one page of EvidenceEntity results to TaskEvidenceDetailFragment's adapter after the
 * base success handling. First loads and refreshes replace the data, while next-page loads append
 * it. The server's total count then goes to LoadPaging, followed by flush.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

class TaskEvidenceDetailPagingCallback extends ResultCallback {

    final TaskEvidenceDetailFragment fragment;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskEvidenceDetailPagingCallback(TaskEvidenceDetailFragment fragment, Context context, ResultListener resultListener, LoadPaging.Options options, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<EvidenceEntity> evidenceEntities = result.getEntities(EvidenceEntity.class);
        // A null options throws NullPointerException here. An option that matches no case leaves
        // the adapter as it is, yet the count and flush still run.
        switch (options) {
            case LOADFIRST:
                fragment.adapter.setNewData(evidenceEntities);
                break;
            case LOADNEXTPAGE:
                fragment.adapter.add(evidenceEntities, false);
                break;
            case REFRESH:
                fragment.adapter.setNewData(evidenceEntities);
                break;
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
