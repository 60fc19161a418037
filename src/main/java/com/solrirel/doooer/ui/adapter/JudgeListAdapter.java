/*
 * Lists push messages that ask the user to judge a task, and shows each one in a
 * TaskDetailItemView whose notice bar reports agree, refuse and handle actions back to the row's
 * holder. On bind, the holder parses the message's JSON data into a TaskItem. Its action handlers
 * then read the task id from that TaskItem and send a push update through the DataManager's push
 * requester, using a separate callback class for each action. An agree that matches none of the
 * update cases opens TaskExecutersExtrasActivity for the task instead.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ProgressDialogListener;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.activity.BaseActivity;
import com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity;
import com.solrirel.doooer.ui.helper.AdapterHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.ui.widget.TaskDetailItemView;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

public class JudgeListAdapter extends ViewHolderAdapter {

    public JudgeListAdapter(Context context) {
        super(context);
    }

    /**
     * Every item type is inflated from the same adapter_executor layout into a JudgeHolder.
     */
    protected JudgeHolder buildViewHolder(ViewGroup parent, int viewType) {
        AdapterHelper.ItemType itemType = AdapterHelper.ItemType.valueOf(getItemViewType(viewType));
        ViewHolder holder = null;
        switch (itemType) {
            case General:
                holder = new JudgeHolder(
                        ViewFinder.inflate(getContext(), R.layout.adapter_executor, null));
                break;
            default:
                holder = new JudgeHolder(
                        ViewFinder.inflate(getContext(), R.layout.adapter_executor, null));
                break;
        }
        return (JudgeHolder) holder;
    }

    class JudgeHolder extends ViewHolderAdapter.ViewHolder<PushMessage>
            implements NoticeBar.OnNoticeActionListener {
        private TaskDetailItemView itemView;

        /**
         * Set on every bind and read by all three action handlers, so an action always uses the
         * task of the message last bound to this holder.
         */
        TaskItem taskDetail;

        public JudgeHolder(View itemView) {
            super(itemView);
            this.itemView = (TaskDetailItemView) ViewFinder.findViewById(
                    itemView, R.id.adapter_executor_item_view);
            // Rows in this list do not show the date and cycle fields.
            this.itemView.setShowDateAndCycle(false);
        }

        @Override
        public void onBindNewData(PushMessage pushMessage, int position) {
            taskDetail = JSON.parseObject(pushMessage.getData(), TaskItem.class);
            // Passing this holder as the listener is what routes the notice bar's buttons to
            // onAgree, onRefuse and onHandle below.
            itemView.setData(pushMessage, PushType.ToJudge, this);
        }

        /**
         * The checks run in order. Subtypes 102 to 104 with judge state 200 and push state 0 send
         * a Read update. Subtype 105 with push state 0 sends an Agree update. Anything else opens
         * the extras screen. For example, subtype 103 with a null judge state fails the first
         * check and is not 105, so it opens the screen.
         */
        @Override
        public void onAgree(NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            int status = pushMessage.getPushState();
            int pushSubType = pushMessage.getPushSubType();
            // This is a boxed value that may be null, so it is null-checked before intValue is
            // called.
            Integer judgeState = pushMessage.getJudgeState();

            if ((pushSubType == 102
                    || pushSubType == 103
                    || pushSubType == 104)) {
                if (judgeState != null && judgeState.intValue() == 200 && status == 0) {
                    DataManager.getInstance().getPushRequester()
                            .updateTaskPushBodyEntity(taskBase.getTaskId(),
                                    pushMessage.getPushId(), PushAction.Read.value(), null,
                                    new JudgeReadCallback(this, context,
                                            new ProgressDialogListener(),
                                            pushMessage, bar, taskBase));
                    // Returning here keeps the extras screen from opening on top of the update
                    // request.
                    return;
                }
            }

            if (pushSubType == 105 && status == 0) {
                DataManager.getInstance().getPushRequester()
                        .updateTaskPushBodyEntity(taskBase.getTaskId(),
                                pushMessage.getPushId(), PushAction.Agree.value(), null,
                                new JudgeAgreeCallback(this, context,
                                        new ProgressDialogListener(),
                                        pushMessage, bar, taskBase));
                return;
            }

            // The task's end time is passed under the start-time extra. The jump casts the
            // adapter's context to BaseActivity, so this adapter must be created with a
            // BaseActivity.
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out)
                    .setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putLong("com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_start_time",
                            taskBase.getEndtime())
                    .putSerializable("com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity.intent_task", taskDetail)
                    .jump((BaseActivity) JudgeListAdapter.this.getContext(), TaskExecutersExtrasActivity.class);
        }

        @Override
        public void onRefuse(NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            int pushState = pushMessage.getPushState();
            int pushSubType = pushMessage.getPushSubType();
            if (pushState == 0 && pushSubType == 105) {
                DataManager.getInstance().getPushRequester()
                        .updateTaskPushBodyEntity(taskBase.getTaskId(),
                                pushMessage.getPushId(), PushAction.Refuse.value(), null,
                                new JudgeRefuseCallback(this, context,
                                        new ProgressDialogListener(), pushMessage, bar));
            }

        }

        @Override
        public void onHandle(NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(taskBase.getTaskId(),
                            pushMessage.getPushId(), PushAction.Read.value(), null,
                            new JudgeHandleCallback(this, context,
                                    new ProgressDialogListener(), pushMessage, bar));
        }

    }

    /**
     * Routes the base adapter's holder creation to buildViewHolder.
     */
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent,
                                            int viewType) {
        return buildViewHolder(parent, viewType);
    }

}
