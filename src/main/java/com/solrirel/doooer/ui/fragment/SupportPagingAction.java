/*
 * Applies one page of supports on the evidence detail page to the support adapter, then sets the
 * server's total on the paging and flushes it. The load option decides whether the list is
 * replaced or appended to.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

class SupportPagingAction extends ResultCallback {

    final EvidenceDetailFragment fragment;
    private final LoadPaging.Options options;
    private final int pageIndex;
    private final LoadPaging paging;

    SupportPagingAction(EvidenceDetailFragment fragment, Context context, ResultListener resultListener, LoadPaging.Options options
            , int pageIndex, LoadPaging paging) {
        super(context, resultListener);
        this.fragment = fragment;
        this.options = options;
        this.pageIndex = pageIndex;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);

        List<SupportEntity> entities = result.getEntities(SupportEntity.class);
        switch (options) {
            case LOADFIRST:
                fragment.supportAdapter.setNewData(entities);
                break;
            case LOADNEXTPAGE:
                // A next-page load for page index 0 clears the existing data first, so the first
                // page is not appended after old rows. Later pages append to what is already
                // there.
                if (pageIndex == 0) fragment.supportAdapter.getData().clear();
                fragment.supportAdapter.add(entities, false);
                break;
            // REFRESH replaces the whole list, like LOADFIRST.
            case REFRESH:
                fragment.supportAdapter.setNewData(entities);
                break;
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
