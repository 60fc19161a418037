/*
 * Loads one page of wallet bills for DoooerWalletBillsActivity. LOADFIRST and REFRESH replace the
 * adapter's data with the BillEntity list from the response; LOADNEXTPAGE appends it. In every
 * case the total count is then set on the shared LoadPaging, and the paging is flushed.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.BillEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

/**
 * 账单分页加载结果
 */
class WalletBillsCallback extends ResultCallback {
    final DoooerWalletBillsActivity activity;
    private final LoadPaging.Options loadOptions;
    private final LoadPaging paging;

    WalletBillsCallback(DoooerWalletBillsActivity activity, Context context, ResultListener listener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, listener);
        this.activity = activity;
        this.loadOptions = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        List<BillEntity> bills = result.getEntities(BillEntity.class);
        // An option outside these three cases leaves the adapter unchanged, but the paging below
        // is still updated.
        switch (loadOptions) {
            case LOADFIRST:
            case REFRESH:
                // Replacing drops the pages loaded before, so a refresh starts again from this
                // page.
                activity.adapter.setNewData(bills);
                break;
            case LOADNEXTPAGE:
                activity.adapter.add(bills, false);
                break;
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
