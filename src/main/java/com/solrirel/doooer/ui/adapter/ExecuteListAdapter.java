package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.ProgressDialogListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.helper.AdapterHelper;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.ui.widget.TaskDetailItemView;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.math.BigDecimal;

/**
 * 需要操作的(待处理，待执行)
 */
public class ExecuteListAdapter extends ViewHolderAdapter {

    public ExecuteListAdapter(Context context) {
        super(context);
    }

    /**
     * Builds the holder for one row. Every item type inflates adapter_executor and gets an
     * ExecuteHolder, so the General and default branches create the same thing.
     */
    protected ExecuteHolder buildViewHolder(ViewGroup parent, int viewType) {
        AdapterHelper.ItemType itemType = AdapterHelper.ItemType.valueOf(getItemViewType(viewType));
        ViewHolder holder = null;
        switch (itemType) {
            case General:
                holder = new ExecuteHolder(
                        ViewFinder.inflate(getContext(), R.layout.adapter_executor, null));
                break;

            default:
                holder = new ExecuteHolder(
                        ViewFinder.inflate(getContext(), R.layout.adapter_executor, null));
                break;
        }
        return (ExecuteHolder) holder;
    }


    /**
     * Row holder for a pending push. It is the NoticeBar listener for its own row. Each action
     * sends the task id from the last bound message's data together with that message's push id.
     */
    class ExecuteHolder extends ViewHolderAdapter.ViewHolder<PushMessage> implements NoticeBar.OnNoticeActionListener {
        TaskDetailItemView itemView;

        private TaskItem taskDetail;

        private PopViewHelper.TaskAgreeListener agreeCheckListener;
        PopViewHelper.InsufficientBalanceListener promptListener;
        PopViewHelper.PayPwdCheckListener rewardListener;
        private PopViewHelper.RewardTaskListener beExecuterListener;

        public ExecuteHolder(View itemView) {
            super(itemView);
            this.itemView = (TaskDetailItemView) ViewFinder.findViewById(itemView, R.id.adapter_executor_item_view);
        }

        @Override
        public void onBindNewData(PushMessage pushMessage, int position) {
            // The push data is JSON for a TaskItem. The handlers below read taskDetail, so they
            // always act on the message bound most recently to this holder.
            taskDetail = JSON.parseObject(pushMessage.getData(), TaskItem.class);

            itemView.setData(pushMessage, PushType.ToExecute, this);

            // The dialog callbacks are rebuilt on every bind, and each one holds a reference to
            // this holder.
            agreeCheckListener = new AgreeCheckCallback(this);
            promptListener = new InsufficientBalanceListener(this);
            rewardListener = new PayPwdCheckCallback(this);
            beExecuterListener = new RewardTaskCallback(this);
        }

        @Override
        public void onAgree(NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            BigDecimal onceAmt = taskBase.getOnceAmount();
            Integer category = taskBase.getCategory();//1-悬赏任务,2-普通任务
            // Only category 2 shows the check dialog with the per-execution amount. Every other
            // value, null included, takes the reward-task prompt path.
            if (category != null && category.intValue() == 2) {
                PopViewHelper.showAgreeExecuteTaskCheckDialog(context, onceAmt, bar, pushMessage, agreeCheckListener);
            } else {
                PopViewHelper.showRewardTaskAgreeToBeExecuterPromptDialog(context, bar, pushMessage, beExecuterListener);
            }
        }

        @Override
        public void onRefuse(NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(taskBase.getTaskId(),
                            pushMessage.getPushId(), PushAction.Refuse.value(), null,
                            new RefuseCallback(this, context,
                                    new ProgressDialogListener(), pushMessage, bar));
        }

        @Override
        public void onHandle(NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(taskBase.getTaskId(),
                            pushMessage.getPushId(), PushAction.Read.value(), null,
                            new HandleCallback(this, context,
                                    new ProgressDialogListener(), pushMessage, bar));
        }

        /**
         * Agree is the only push action here that carries a one-time code; refuse and read send
         * null.
         */
        void sendAgree(String otpCode, NoticeBar bar, PushMessage pushMessage) {
            TaskBaseInfo taskBase = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(taskBase.getTaskId(),
                            pushMessage.getPushId(), PushAction.Agree.value(), otpCode,
                            new AgreeCallback(this, context, new ProgressDialogListener(),
                                    pushMessage, bar));
        }

        /**
         * Same pay check as checkPayAmount, but the callback also gets the password dialog and
         * input. The amount goes out through BigDecimal.toString, so 12.50 is sent as "12.50" with
         * its scale kept.
         */
        final void payAndCheck(Dialog dlg, KeyboardPwdInputView input, String taskId,
                               BigDecimal total, NoticeBar bar, PushMessage pushMessage) {
            DataManager.getInstance().getPayRequester()
                    .taskRelatedPayCheck(taskId, total.toString(),
                            5,
                            new PayPasswordCallback(this, context,
                                    new PayPasswordListener(), taskId, input,
                                    dlg, bar, pushMessage));
        }

        final void checkPayAmount(String taskId, BigDecimal total, NoticeBar bar,
                                  PushMessage pushMessage) {
            DataManager.getInstance().getPayRequester()
                    .taskRelatedPayCheck(taskId, total.toString(),
                            5,
                            new PayAmountCallback(this, context,
                                    new PayPasswordListener(), bar, pushMessage));
        }

        /**
         * Asks for the user's payable amount first. The requested total travels with the callback,
         * and the waiting dialog shows the wallet waiting, success and failure strings.
         */
        void fetchUserPayAmount(BigDecimal total, NoticeBar bar, PushMessage pushMessage) {
            DataManager.getInstance().getPayRequester().getUserPayAmount(
                    new PayCheckCallback(this, ExecuteListAdapter.this.getContext(),
                            new WaitingDialogAction(R.string.activity_doooerwallet_waiting,
                                    R.string.activity_doooerwallet_success,
                                    R.string.activity_doooerwallet_failure), total, bar,
                            pushMessage));
        }

    }


    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent,
                                            int viewType) {
        return buildViewHolder(parent, viewType);
    }

}
