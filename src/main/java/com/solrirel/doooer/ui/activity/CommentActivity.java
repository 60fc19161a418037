/*
 * Shows a paged, pull-to-refresh list of comments on a task, or on one executer of that task when
 * a positive executer id is passed. A first load, a pull-down refresh and reaching the last item
 * each go through LoadPaging, whose onLoading callback requests one page; CommentListCallback then
 * fills CommentAdapter2. The add button, or a tap on another user's comment, opens
 * CommentCreateActivity for a result, and a returned CommentEntity is added to the list. A long
 * press on one's own comment offers deletion, and CommentRemoveCallback calls removeComment on
 * success. Each add or removal updates commentChange and resets the activity result, so the caller
 * receives the net count.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.ui.adapter.CommentAdapter2;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

import java.io.Serializable;

/**
 * 任务（或某个执行者）的评论列表：发表评论、点击回复、长按删除自己的评论。
 * 返回时结果中带评论数的变化。
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener, LoadingLayout.OnLoadListener,
        LoadPaging.Callback, PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PopViewHelper.CommentDeleteListener {

    /**
     * Required task id; onCreate finishes the activity when it is absent or not positive.
     */
    public static final String EXTRA_TASK_ID = "com.solrirel.doooer.ui.activity.CommentActivity.intent_taskid";
    /**
     * Optional executer id, 0 when absent; a positive value picks the executer title and the
     * executer create and reply modes, and it is always passed to the comment request.
     */
    public static final String EXTRA_EXECUTER_ID = "com.solrirel.doooer.ui.activity.CommentActivity.intent_executerid";
    /**
     * Key of the int net comment change that changeCommentCount puts into the result Intent.
     */
    public static final String EXTRA_RESULT = "com.solrirel.doooer.ui.activity.CommentActivity.intent_result";

    /**
     * Shared by new comments and replies, so onActivityResult handles both the same way.
     */
    private static final int REQUEST_CREATE_COMMENT = 0xF01;

    private long taskId;
    private long executerId;

    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;
    private LoadPaging paging;
    /**
     * Package-private so CommentListCallback can append or replace its items.
     */
    CommentAdapter2 adapter;

    /** 本页新增减去删除的评论数 */
    private int commentChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to 0; a non-positive task id shows an error toast and returns before
        // initViews, so no views or paging are set up.
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        executerId = getIntent().getLongExtra(EXTRA_EXECUTER_ID, 0);
        if (taskId <= 0) {
            ToastDuration.SHORT.toast(this, "error");
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_comment);
        TextView titleView = ViewFinder.findViewById(this, R.id.activity_comment_title);
        titleView.setText(executerId > 0 ? R.string.activity_comment_title_executer : R.string.activity_comment_title_task);
        loadingLayout = ViewFinder.findViewById(this, R.id.activity_comment_loadinglayout);
        listView = ViewFinder.findViewById(this, R.id.activity_comment_ptrlistview);
        ViewFinder.findViewById(this, R.id.activity_comment_back).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.activity_comment_add).setOnClickListener(this);

        adapter = new CommentAdapter2(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        // Item clicks are registered on the pull-to-refresh wrapper, but the long-click listener
        // goes on the inner ListView from getRefreshableView.
        listView.getRefreshableView().setOnItemLongClickListener(this);

        // Paging and the load listener are set before showLoading, so a load started from the
        // loading layout finds both in place.
        paging = LoadPaging.getInstance(this);
        loadingLayout.setOnLoadListener(this);
        loadingLayout.showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_comment_back:
            finish();
            break;
        case R.id.activity_comment_add:
            // Opens the create screen for a new top-level comment; the mode follows executerId in
            // the same way as the title, and the new comment comes back through onActivityResult.
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.slide_in_style1)
                    .setAheadOutAnimation(R.anim.alpha_out_style1)
                    .setBackInAnimation(R.anim.alpha_in_style1)
                    .setBackOutAnimation(R.anim.slide_out_style1)
                    .putLong(CommentCreateActivity.EXTRA_TASK_ID, taskId)
                    .putLong(CommentCreateActivity.EXTRA_EXECUTER_ID, executerId)
                    .putSerializable(CommentCreateActivity.EXTRA_MODE, executerId > 0
                            ? CommentCreateActivity.CommentMode.CommentExecuter : CommentCreateActivity.CommentMode.CommentTask)
                    .jumpForResult(this, CommentCreateActivity.class, REQUEST_CREATE_COMMENT);
            break;
        }
    }

    @Override
    public void onLoad(LoadingLayout layout) {
        // The first load, a refresh and the next page map to loadFirst, refresh and loadNextPage;
        // LoadPaging, created with this activity as its callback, then calls onLoading with the
        // offset and limit.
        paging.loadFirst(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        paging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        paging.loadNextPage(null);
    }

    @Override
    public void onLoading(LoadPaging paging, int page, int offset, int limit, LoadPaging.Options options, Object tag) {
        // The same options go to ListLoadingListener and to CommentListCallback, which uses them
        // to choose between appending a page and replacing the list.
        DataManager.getInstance().getTaskRequester().getTaskComments(taskId, executerId, offset, limit, page, false,
                new CommentListCallback(this, this, new ListLoadingListener(listView, loadingLayout, options), options, paging));
    }

    /**
     * 点击他人的评论即回复
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the list's header views, so these are subtracted: with one header,
        // position 3 is adapter index 2. Taps on headers or footers fall outside 0..count-1 and
        // are ignored.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        if (index < 0 || index >= adapter.getCount()) {
            return;
        }
        CommentEntity item = (CommentEntity) adapter.getItem(index);
        // A tap on one's own comment does nothing; only other users' comments can be replied to.
        if (item.getUserId() == Session.getSession().getUser().getParams().userId) {
            return;
        }
        // Reply mode also carries the commented user's id, the comment id and the nickname. The
        // mode is ReplyExecuter or ReplyTask by the same executerId test.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putLong(CommentCreateActivity.EXTRA_TASK_ID, taskId)
                .putLong(CommentCreateActivity.EXTRA_EXECUTER_ID, executerId)
                .putLong(CommentCreateActivity.EXTRA_USER_ID, item.getUserId())
                .putLong(CommentCreateActivity.EXTRA_COMMENT_ID, item.getId())
                .putString(CommentCreateActivity.EXTRA_COMMENTED_NAME, item.getNickName())
                .putSerializable(CommentCreateActivity.EXTRA_MODE, executerId > 0
                        ? CommentCreateActivity.CommentMode.ReplyExecuter : CommentCreateActivity.CommentMode.ReplyTask)
                .jumpForResult(this, CommentCreateActivity.class, REQUEST_CREATE_COMMENT);
    }

    /**
     * 长按自己的评论可删除
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Same header offset as onItemClick; an out-of-range position returns false, so the event
        // is not consumed.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        if (index < 0 || index >= adapter.getCount()) {
            return false;
        }
        CommentEntity item = (CommentEntity) adapter.getItem(index);
        // Only the current user's comments open the delete dialog. Any in-range item still returns
        // true, which consumes the long press, so no click follows it.
        if (item.getUserId() == Session.getSession().getUser().getParams().userId) {
            PopViewHelper.showCommentDeleteDialog(this, position, item, this);
        }
        return true;
    }

    @Override
    public void onCommentDelete(int itemType, CommentEntity comment) {
        // The waiting dialog reports progress, success and failure. The list changes only through
        // CommentRemoveCallback on success, so a failed delete leaves it as it was.
        DataManager.getInstance().getTaskRequester().deleteComment(comment.getId(),
                new CommentRemoveCallback(this, this, new WaitingDialogAction(R.string.comment_delete_waiting,
                        R.string.comment_delete_success, R.string.comment_delete_failure), comment));
    }

    /**
     * Called once the delete request succeeds; removes the item and lowers the net count by one.
     */
    final void removeComment(CommentEntity comment) {
        adapter.removeData(comment);
        changeCommentCount(-1);
    }

    /**
     * Builds and sets a new result on each change, so the caller always gets the running total:
     * two comments added and one deleted give 1. If nothing changes, no result is set here.
     */
    private void changeCommentCount(int change) {
        commentChange += change;
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, commentChange);
        setResult(RESULT_OK, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. Only a CommentEntity under
        // CommentCreateActivity.EXTRA_RESULT is passed to adapter.add with true and counted as +1;
        // page appends in CommentListCallback use false.
        if (requestCode == REQUEST_CREATE_COMMENT && resultCode == RESULT_OK && data != null) {
            Serializable extra = data.getSerializableExtra(CommentCreateActivity.EXTRA_RESULT);
            if (extra instanceof CommentEntity) {
                adapter.add(extra, true);
                changeCommentCount(1);
            }
        }
    }
}
