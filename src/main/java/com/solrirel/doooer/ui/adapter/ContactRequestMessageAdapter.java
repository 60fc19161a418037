package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ProgressDialogListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.ContactRequestData;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * Rows for incoming contact requests. Each PushMessage carries the request as a JSON string in its
 * data field.
 */
public class ContactRequestMessageAdapter extends ViewHolderAdapter {

	public ContactRequestMessageAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewHolderAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int position) {
		return buildViewHolder(parent, position);
	}

	protected ContactRequestMessageViewHolder buildViewHolder(ViewGroup parent,
			int position) {
		View view = ViewFinder.inflate(getContext(),
				R.layout.adapter_contactrequestmessage, null);
		ContactRequestMessageViewHolder viewHolder = new ContactRequestMessageViewHolder(
				view, getContext());
		return viewHolder;
	}

	/**
	 * Contact Request Message adapter的viewholder
	 */
	static class ContactRequestMessageViewHolder extends
			ViewHolder<PushMessage> implements NoticeBar.OnNoticeActionListener {
		Context context;

		PathImage avatarView;
		TextView nameView;
		TextView timeView;
		TextView messageView;
		NoticeBar noticeBar;

		PushMessage requestItem;// 原来的 请求数据

		ContactRequestData requestData;// 请求数据

		public ContactRequestMessageViewHolder(View convertView,
				Context context) {
			super(convertView);
			this.context = context;
			avatarView = (PathImage) ViewFinder.findViewById(convertView,
					R.id.adapter_comtactrequestmessage_pmg);
			nameView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_comtactrequestmessage_name);
			timeView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_comtactrequestmessage_time);
			messageView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_comtactrequestmessage_message);
			noticeBar = (NoticeBar) ViewFinder.findViewById(convertView,
					R.id.adapter_comtactrequestmessage_noticebar);
			// The listener and button labels are set once per holder rather than per bind, since
			// they do not depend on the row's data.
			noticeBar.setOnNoticeAcitonListener(this);
			noticeBar.setNoticeBarDefaultText("同意请求", "拒绝请求", "", "");
		}

		@Override
		public void onBindNewData(PushMessage data, int position) {
			requestItem = data;
			String request = data.getData();
			// The data is parsed on every bind, so requestData always belongs to the message
			// currently shown.
			requestData = JSON.parseObject(request, ContactRequestData.class);
			// If parsing yields null, the avatar, name, message and time keep the values from the
			// row this holder showed before.
			if (requestData != null) {
				// 显示头像
				ImageDisplayer.getInstance().displayAvatar(
						requestData.getAvatar(), avatarView);

				// 名字，消息，时间
				String nickName = requestData.getNickName();
				TextUtils.fixIfEmpty(nickName, "");
				String askMessage = requestData.getAskMessage();
				TextUtils.fixIfEmpty(askMessage, "");
				nameView.setText(nickName);
				messageView.setText(askMessage);
				timeView.setText(TimeUtils.levelSimple(
						itemView.getContext(), requestData.getCreateTime()));
			}

			// This runs even when parsing yields null, so the bar always reflects the current
			// message's handling state.
			noticeBar.setPushBodyEntity(data);// 设置 请求处理 的状态

		}

		@Override
		public void onAgree(NoticeBar noticeBar, PushMessage pushEntity) {
			// 修改 请求处理，网络请求（1：同意）
			DataManager.getInstance()
					.getPushRequester()
					.updateContactRequestPushBodyEntity(
							pushEntity.getPushId(),
							1,
							new ContactRequestAgreeCallback(this, context,
									new ProgressDialogListener(), pushEntity,
									noticeBar));
		}

		@Override
		public void onRefuse(NoticeBar noticeBar, PushMessage pushEntity) {
			// 修改 请求处理，网络请求（2：拒绝）
			DataManager.getInstance()
					.getPushRequester()
					.updateContactRequestPushBodyEntity(
							pushEntity.getPushId(), 2,
							new ContactRequestRefuseCallback(this, context,
									new ProgressDialogListener(), pushEntity,
									noticeBar));
		}

		@Override
		public void onHandle(NoticeBar noticeBar, PushMessage pushEntity) {

		}
	}
}
