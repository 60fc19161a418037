package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ProgressDialogListener;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.ui.helper.AdapterHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.ui.widget.TaskDetailItemView;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * List of supervise push messages. Each row's notice bar answers a message by sending agree,
 * refuse or read for its task back through the push requester.
 */
public class SuperviseListAdapter extends ViewHolderAdapter {

	public SuperviseListAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		return createHolder(parent,viewType);
	}

	protected SuperviseHolder createHolder(ViewGroup parent, int viewType) {
		SuperviseHolder holder = null;
		AdapterHelper.ItemType itemType = AdapterHelper.ItemType.valueOf(getItemViewType(viewType));
		switch (itemType) {
		case General:
			holder = new SuperviseHolder(ViewFinder.inflate(getContext(),R.layout.adapter_executor, null));
			break;
		default:
			holder = new SuperviseHolder(ViewFinder.inflate(getContext(),R.layout.adapter_executor, null));
			break;
		}
		return holder;
	}
	
	/**
	 * Non-static so the callbacks can reach the adapter's context through
	 * SuperviseListAdapter.this.
	 */
	class SuperviseHolder extends ViewHolder<PushMessage> implements NoticeBar.OnNoticeActionListener{
		
		private TaskItem taskInfo; //任务详细信息
		private TaskDetailItemView itemView;
		
		public SuperviseHolder(View v) {
			super(v);
			itemView = ViewFinder.findViewById(v,R.id.adapter_executor_item_view);
		}

		@Override
		public void onBindNewData(PushMessage data, int position) {
			String jsonData = data.getData();
			// taskInfo is re-parsed from the message JSON on every bind. The action handlers read
			// it, so an action belongs to the message last bound to this holder.
			taskInfo = JSON.parseObject(jsonData, TaskItem.class);
			itemView.setData(data, PushType.ToSuporvise, this);
		}
		
		@Override
		public void onAgree(NoticeBar bar,PushMessage pushMessage) {
			// taskInfo and its base info are used without checks, so the payload must parse to a
			// TaskItem that carries base info.
			TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();
			// Agree is sent with a null extra argument. Each call gets its own progress listener,
			// and the bar and message are handed to the callback.
			DataManager.getInstance().getPushRequester().updateTaskPushBodyEntity(taskBaseInfo.getTaskId(),pushMessage.getPushId(), PushAction.Agree.value(), null,
					new AgreeCallback(this,SuperviseListAdapter.this.getContext(),new ProgressDialogListener(),pushMessage,bar));
		}

		@Override
		public void onRefuse(NoticeBar bar,PushMessage pushMessage) {
			TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();
			// Refuse follows the same request shape as agree, with only the action value and
			// callback differing.
			DataManager.getInstance().getPushRequester().updateTaskPushBodyEntity(taskBaseInfo.getTaskId(),pushMessage.getPushId(), PushAction.Refuse.value(), null,
					new RefuseCallback(this,SuperviseListAdapter.this.getContext(),new ProgressDialogListener(),pushMessage,bar));
		}

		@Override
		public void onHandle(NoticeBar bar,PushMessage pushMessage) {
			TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();
			// Handling a notice is reported as the Read action.
			DataManager.getInstance().getPushRequester().updateTaskPushBodyEntity(taskBaseInfo.getTaskId(),pushMessage.getPushId(), PushAction.Read.value(), null,
					new HandleCallback(this,SuperviseListAdapter.this.getContext(),new ProgressDialogListener(),pushMessage,bar));
		}
		
	}
}
