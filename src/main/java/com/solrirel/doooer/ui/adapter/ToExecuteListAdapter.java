package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ProgressDialogListener;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.helper.AdapterHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.ui.widget.TaskType1View;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

public class ToExecuteListAdapter extends ViewHolderAdapter {

    public ToExecuteListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        return type;
    }

    @Override
    public int getViewTypeCount() {

        return AdapterHelper.ItemType.values().length;
    }

    protected BaseToExecuteViewHolder createViewHolder(ViewGroup parent, int position) {
        BaseToExecuteViewHolder holder = null;

        AdapterHelper.ItemType itemType = AdapterHelper.ItemType.valueOf(getItemViewType(position));

        switch (itemType) {
            case General:
            default:
                View v1 = ViewFinder.inflate(getContext(), R.layout.adapter_tasklist_toexecute_type_1, null);
                holder = new Type1ViewHolder(v1);
                break;
        }

        return holder;
    }

    @Override
    protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createViewHolder(parent, viewType);
    }

    static class Type1ViewHolder extends BaseToExecuteViewHolder {
        TextView sbView;
        LinearLayout amountLayout;
        TextView supportAmountView;
        TextView totalAmountView;
        TaskType1View contentView;
        NoticeBar noticeBar;

        PushMessage pushMessage;

        public Type1ViewHolder(View itemView) {
            super(itemView);

            sbView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_tasklist_toexecute_type_1_sb);
            amountLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_tasklist_toexecute_type_1_amount);
            supportAmountView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_tasklist_toexecute_type_1_amount_support);
            totalAmountView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_tasklist_toexecute_type_1_amount_total);
            contentView = (TaskType1View) ViewFinder.findViewById(itemView, R.id.adapter_tasklist_toexecute_type_1_contentview);
            noticeBar = (NoticeBar) ViewFinder.findViewById(itemView, R.id.adapter_tasklist_toexecute_type_1_noticebar);
        }

        @Override
        public void onBindNewData(PushMessage pushMsgEntity, int i) {
            this.pushMessage = pushMsgEntity;

            taskDetail = JSON.parseObject(pushMessage.getData(), TaskItem.class);

            if (taskDetail != null) {
                TaskBaseInfo taskBaseInfo = taskDetail.getTaskBaseInfo();
                String supportAmount = ResLoader.loadFormats(context, R.string.fragment_task_hall_support_total, taskBaseInfo.getSupportAmount(), taskBaseInfo.getSupportAmountTotal());
                String totalAmount = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, taskBaseInfo.getTaskAmount());

                supportAmountView.setText(supportAmount);
                totalAmountView.setText(totalAmount);

                switch (taskBaseInfo.getState()) {
                    case 1:
                        amountLayout.setBackgroundResource(R.drawable.ic_task_state_append);
                        break;
                    case 2:
                        amountLayout.setBackgroundResource(R.drawable.ic_task_state_running);
                        break;
                    case 3:
                        amountLayout.setBackgroundResource(R.drawable.ic_task_state_judge);
                        break;
                    case 4:
                        amountLayout.setBackgroundResource(R.drawable.ic_task_state_append);
                        break;
                }

                contentView.setTaskEntity(taskDetail);
                noticeBar.setPushBodyEntity(pushMsgEntity);
                noticeBar.setOnNoticeAcitonListener(this);
            }
        }
    }

    abstract static class BaseToExecuteViewHolder extends ViewHolderAdapter.ViewHolder<PushMessage> implements NoticeBar.OnNoticeActionListener {
        public BaseToExecuteViewHolder(View view) {
            super(view);
        }

        /**
         * 从推送数据中解析出的任务
         */
        TaskItem taskDetail;

        @Override
        public void onAgree(NoticeBar noticeBar, final PushMessage pushMessage) {
            TaskBaseInfo taskBaseInfo = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester().updateTaskPushBodyEntity(taskBaseInfo.getTaskId(), pushMessage.getPushId(),
                    PushAction.Agree.value(), null, new AgreeResponseHandler(this, context, new ProgressDialogListener(), pushMessage, noticeBar));
        }

        @Override
        public void onRefuse(NoticeBar noticeBar, final PushMessage pushMessage) {
            TaskBaseInfo taskBaseInfo = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester().updateTaskPushBodyEntity(taskBaseInfo.getTaskId(), pushMessage.getPushId(),
                    PushAction.Refuse.value(), null, new RefuseResponseHandler(this, context, new ProgressDialogListener(), pushMessage, noticeBar));
        }

        @Override
        public void onHandle(NoticeBar noticeBar, final PushMessage pushMessage) {
            TaskBaseInfo taskBaseInfo = taskDetail.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester().updateTaskPushBodyEntity(taskBaseInfo.getTaskId(), pushMessage.getPushId(),
                    PushAction.Read.value(), null, new ReadResponseHandler(this, context, new ProgressDialogListener(), pushMessage, noticeBar));
        }
    }
}
