package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 平台通知列表：通知的内容和时间，所关于的任务，未读标记，"查看"动作
 */
public class SystemNoticeAdapter extends ViewHolderAdapter {

	/**
	 * 点击通知的动作
	 */
	public interface NoticeClickListener {
		/**
		 * @param handled 通知是否已经处理（读过）
		 */
		void onItemClick(PushMessage pushMessage, boolean handled);
	}

	/**
	 * Must not be null, because onClick calls it without a check.
	 */
	private final NoticeClickListener clickListener;

	public SystemNoticeAdapter(Context context, NoticeClickListener clickListener) {
		super(context);
		this.clickListener = clickListener;
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new NoticeHolder(ViewFinder.inflate(getContext(), R.layout.adapter_systemnotice, null));
	}

	class NoticeHolder extends ViewHolder<PushMessage> implements View.OnClickListener {

		DoooerAvatarImageView avatarView;
		TextView titleView;
		TextView contentView;
		TextView dateView;
		TextView timeView;
		View badgeView;
		TextView actionView;

		PushMessage message;

		NoticeHolder(View itemView) {
			super(itemView);
			avatarView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_avatar);
			titleView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_title);
			contentView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_content);
			dateView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_date);
			timeView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_time);
			badgeView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_badge);
			actionView = ViewFinder.findViewById(itemView, R.id.adapter_systemnotice_action);
			// Only the action view reacts to clicks, not the whole row.
			actionView.setOnClickListener(this);
		}

		@Override
		public void onBindNewData(PushMessage data, int position) {
			// Kept for onClick, which reports the message last bound to this holder.
			message = data;
			// The message data is parsed as TaskItem JSON, and its base info is used directly.
			// Only the avatar depends on user info being present.
			TaskItem task = JSON.parseObject(data.getData(), TaskItem.class);
			TaskBaseInfo base = task.getTaskBaseInfo();
			if (base.getUserInfo() != null) {
				ImageDisplayer.getInstance().displayAvatar(base.getUserInfo().getAvatar(), avatarView);
			}
			titleView.setText(base.getTitle());
			contentView.setText(data.getContent());
			// The same creation time is shown twice, as a yyyy-MM-dd date and an HH:mm time.
			dateView.setText(TimeUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd"));
			timeView.setText(TimeUtils.formatTime(data.getCreateTime(), "HH:mm"));
			// Push state 0 means unread. The badge shows, and onClick reports handled as false.
			// Any other state counts as handled.
			badgeView.setVisibility(data.getPushState() == 0 ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onClick(View v) {
			clickListener.onItemClick(message, message.getPushState() != 0);
		}
	}
}
