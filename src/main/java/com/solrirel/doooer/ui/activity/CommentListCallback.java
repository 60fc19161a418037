/*
 * Handles a successful page of comments for CommentActivity: it reads the CommentEntity list from
 * the response, puts it into the activity's adapter, and then passes the server's total count to
 * LoadPaging.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

/**
 * 评论列表分页加载
 */
class CommentListCallback extends ResultCallback {
    final CommentActivity activity;
    /**
     * The options of the load that sent this request; they decide between appending and replacing.
     */
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    CommentListCallback(CommentActivity activity, Context context, ResultListener listener, LoadPaging.Options options,
            LoadPaging paging) {
        super(context, listener);
        this.activity = activity;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<CommentEntity> entities = result.getEntities(CommentEntity.class);
        // Only LOADNEXTPAGE appends; a first load and a refresh replace the whole list.
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            activity.adapter.add(entities, false);
        } else {
            activity.adapter.setNewData(entities);
        }
        // The total is set and paging flushed only after the adapter already holds the new items.
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
    }
}
