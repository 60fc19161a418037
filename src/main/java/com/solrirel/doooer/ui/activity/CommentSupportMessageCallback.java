/*
 * Handles a successful page of comment and support messages. CommentItem entries are appended on
 * LOADNEXTPAGE and replace the adapter contents for a first load or refresh. The server total is
 * then set on LoadPaging, and finally the task business layer is asked to resync its unhandled
 * push info asynchronously.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.CommentItem;
import com.braronia.ify.request.Request;
import com.braronia.ify.view.util.LoadPaging;

import java.util.List;

/**
 * 评论和支持消息的一页；看过的消息不再算未读
 */
class CommentSupportMessageCallback extends ResultCallback {

    final CommentSupportMessageActivity activity;
    private final LoadPaging.Options options;
    private final LoadPaging paging;

    CommentSupportMessageCallback(CommentSupportMessageActivity activity, Context context, ResultListener listener,
            LoadPaging.Options options, LoadPaging paging) {
        super(context, listener);
        this.activity = activity;
        this.options = options;
        this.paging = paging;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        List<CommentItem> items = result.getEntities(CommentItem.class);
        if (options == LoadPaging.Options.LOADNEXTPAGE) {
            activity.messageAdapter.add(items, false);
        } else {
            activity.messageAdapter.setNewData(items);
        }
        paging.setTotalCount(result.getTotalCount());
        paging.flush();
        // Runs after every successful page, next pages included, so the unread state is refreshed
        // only once messages have actually loaded.
        Session.getSession().getTaskBiz().asyncBizPushUnHandleInfo();
    }
}
