/*
 * Loads one page of supporters for SupportActivity. For LOADNEXTPAGE the SupportEntity list from
 * the response goes after the rows already in supportAdapter; for any other option it replaces
 * them. The total count is then set on the shared LoadPaging and the paging is flushed.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

/**
 * 支持页：支持者分页加载
 */
class TaskSupportListListener extends ResultCallback {
    final SupportActivity activity;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    TaskSupportListListener(SupportActivity activity, Context context, ResultListener listener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, listener);
        this.activity = activity;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<SupportEntity> entities = result.getEntities(SupportEntity.class);
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            // The page is added straight into the adapter's backing list rather than through the
            // adapter, so the notifyDataSetChanged below is needed for the list view to show the
            // new rows.
            activity.supportAdapter.getData().addAll(entities);
            activity.supportAdapter.notifyDataSetChanged();
        } else {
            activity.supportAdapter.setNewData(entities);
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
