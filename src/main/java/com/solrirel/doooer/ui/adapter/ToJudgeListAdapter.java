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
import com.solrirel.doooer.ui.helper.AdapterHelper.ItemType;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.ui.widget.TaskType1View;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

public class ToJudgeListAdapter extends ViewHolderAdapter {

    public ToJudgeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypedViewHolder(parent, viewType);
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    protected AbstractTaskPushViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
        AbstractTaskPushViewHolder holder = null;
        ItemType type = ItemType.valueOf(getItemViewType(viewType));
        switch (type) {
            case General:
                View contentView = ViewFinder.inflate(getContext(), R.layout.adapter_tasklist_toexecute_type_1, null);
                holder = new TaskJudgeViewHolder(contentView);

                break;
        default:
            contentView = ViewFinder.inflate(getContext(), R.layout.adapter_tasklist_toexecute_type_1, null);
            holder = new TaskJudgeViewHolder(contentView);
            break;
        }
        return holder;
    }

    abstract static class AbstractTaskPushViewHolder extends ViewHolder<PushMessage> implements
            NoticeBar.OnNoticeActionListener {

        TaskItem taskEntity;

        public AbstractTaskPushViewHolder(View view) {
            super(view);
        }

        @Override
        public void onAgree(NoticeBar noticeBar, PushMessage body) {
            TaskBaseInfo taskBaseInfo = taskEntity.getTaskBaseInfo();

            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(
                            taskBaseInfo.getTaskId(),
                            body.getPushId(),
                            PushAction.Agree.value(),
                            null,
                            new AgreePushCallback(this, context, new ProgressDialogListener(), body, noticeBar));
        }

        @Override
        public void onRefuse(NoticeBar noticeBar, PushMessage body) {
            TaskBaseInfo taskBaseInfo = taskEntity.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(
                            taskBaseInfo.getTaskId(),
                            body.getPushId(),
                            PushAction.Refuse.value(),
                            null,
                            new RefusePushCallback(this, context, new ProgressDialogListener(), body, noticeBar));
        }

        @Override
        public void onHandle(NoticeBar noticeBar, PushMessage body) {
            TaskBaseInfo taskBaseInfo = taskEntity.getTaskBaseInfo();
            DataManager.getInstance().getPushRequester()
                    .updateTaskPushBodyEntity(
                            taskBaseInfo.getTaskId(),
                            body.getPushId(),
                            PushAction.Read.value(),
                            null,
                            new ReadPushCallback(this, context, new ProgressDialogListener(), body, noticeBar));
        }

    }

    static class TaskJudgeViewHolder extends AbstractTaskPushViewHolder {

        TextView sbView;
        LinearLayout amountLayout;
        TextView supportView;
        TextView totalView;
        TaskType1View taskContentView;
        NoticeBar noticeBar;

        PushMessage pushEntity;

        public TaskJudgeViewHolder(View view) {

            super(view);
            sbView = (TextView) ViewFinder.findViewById(view, R.id.adapter_tasklist_toexecute_type_1_sb);
            amountLayout = (LinearLayout) ViewFinder.findViewById(view, R.id.adapter_tasklist_toexecute_type_1_amount);
            supportView = (TextView) ViewFinder.findViewById(view, R.id.adapter_tasklist_toexecute_type_1_amount_support);
            totalView = (TextView) ViewFinder.findViewById(view, R.id.adapter_tasklist_toexecute_type_1_amount_total);

            taskContentView = (TaskType1View) ViewFinder.findViewById(view,
                    R.id.adapter_tasklist_toexecute_type_1_contentview);
            noticeBar = (NoticeBar) ViewFinder.findViewById(view, R.id.adapter_tasklist_toexecute_type_1_noticebar);

        }

        @Override
        public void onBindNewData(PushMessage entity, int position) {

            pushEntity = entity;
            taskEntity = JSON.parseObject(entity.getData(), TaskItem.class);
            if (taskEntity != null) {
                TaskBaseInfo taskBaseInfo = taskEntity.getTaskBaseInfo();
                String supportStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_support_total,
                        taskBaseInfo.getSupportAmount(), taskBaseInfo.getSupportAmountTotal());
                String totalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total,
                        taskBaseInfo.getTaskAmount());
                supportView.setText(supportStr);
                totalView.setText(totalStr);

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
                        amountLayout.setBackgroundResource(R.drawable.ic_task_state_stop);
                        break;
                    default:
                        break;
                }

                taskContentView.setTaskEntity(taskEntity);
                noticeBar.setPushBodyEntity(entity);
                noticeBar.setOnNoticeAcitonListener(this);
            }
        }

    }

}
