/*
 * Shows one swipeable row per instant-messaging conversation, with a name, avatar, last-message
 * summary, time and unread badge. The adapter records each holder it creates so that
 * closeAllSwipeLayout can close any row left open. Each holder remembers its bound conversation,
 * and its delete button reports that conversation to the ConversationActionListener. The name and
 * avatar come from the local contact for the conversation id if there is one, otherwise from the
 * last received message's sender attributes, otherwise from the raw id.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.im.util.MessageAttrs;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.ui.widget.EmotionView;
import com.solrirel.doooer.util.BadgeUtils;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.swl.SwipeLayout;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：对方，最后一条消息，时间，未读数；左滑删除
 */
public class ConversationAdapter extends ViewHolderAdapter {

	/**
	 * 会话的动作
	 */
	public interface ConversationActionListener {
		void onDelete(EMConversation conversation);
	}

	private final ConversationActionListener actionListener;
	/**
	 * Gets one entry per holder created, so it covers every inflated row view, visible or not.
	 */
	private final List<ConversationHolder> holders = new ArrayList<ConversationHolder>();

	public ConversationAdapter(Context context, ConversationActionListener actionListener) {
		super(context);
		this.actionListener = actionListener;
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ConversationHolder holder = new ConversationHolder(ViewFinder.inflate(getContext(), R.layout.adapter_dynamic, null));
		holders.add(holder);
		return holder;
	}

	/**
	 * 收起左滑打开的条目
	 * @return 是否有打开的条目
	 */
	public boolean closeAllSwipeLayout() {
		// The loop keeps going after the first open row so that every open row is closed. The
		// result is true if at least one row had to be closed.
		boolean closed = false;
		for (ConversationHolder holder : holders) {
			if (holder.swipeLayout.isOpen()) {
				holder.swipeLayout.close();
				closed = true;
			}
		}
		return closed;
	}

	class ConversationHolder extends ViewHolder<EMConversation> implements View.OnClickListener {

		SwipeLayout swipeLayout;
		TextView deleteView;
		DoooerAvatarImageView avatarView;
		TextView nameView;
		TextView contentView;
		TextView timeView;
		TextView unreadView;

		EMConversation conversation;

		ConversationHolder(View itemView) {
			super(itemView);
			// The inflated root must itself be a SwipeLayout, or this cast throws
			// ClassCastException.
			swipeLayout = (SwipeLayout) itemView;
			deleteView = ViewFinder.findViewById(itemView, R.id.adapter_dynamic_deletetxt);
			avatarView = ViewFinder.findViewById(itemView, R.id.adapter_dynamic_avatar);
			nameView = ViewFinder.findViewById(itemView, R.id.adapter_dynamic_name);
			contentView = ViewFinder.findViewById(itemView, R.id.adapter_dynamic_content);
			timeView = ViewFinder.findViewById(itemView, R.id.adapter_dynamic_time);
			unreadView = ViewFinder.findViewById(itemView, R.id.adapter_dynamic_unreadtag);
			// Tapping an open row closes it.
			swipeLayout.setClickToClose(true);
			deleteView.setOnClickListener(this);
		}

		@Override
		public void onBindNewData(EMConversation data, int position) {
			conversation = data;
			EMMessage last = data.getLastMessage();
			// Only an incoming last message supplies sender attributes. An outgoing or missing
			// last message falls through to the raw conversation id with no avatar.
			boolean lastReceived = last != null && last.direct() == EMMessage.Direct.RECEIVE;
			Contact contact = Session.getSession().getContactBiz().getContactByHxId(data.getUserName());
			String name;
			String avatar;
			// The lookup uses the conversation's user name as the IM id, and a saved contact takes
			// priority over message attributes.
			if (contact != null) {
				name = contact.getNickname();
				avatar = contact.getAvatar();
			} else if (lastReceived) {
				name = MessageAttrs.getSenderNameAttr(last);
				avatar = MessageAttrs.getSenderAvatarAttr(last);
			} else {
				name = data.getUserName();
				avatar = "";
			}
			nameView.setText(UserParamsHelper.unite4UserDisplyName(context, name));
			ImageDisplayer.getInstance().displayAvatar(avatar, avatarView);
			// An empty conversation clears both texts, so a recycled row does not keep older
			// content.
			if (last != null) {
				contentView.setText(summary(last));
				timeView.setText(TimeUtils.getTimestampString(context, last.getMsgTime()));
			} else {
				contentView.setText("");
				timeView.setText("");
			}
			BadgeUtils.rendNumberBadgeView(data.getUnreadMsgCount(), unreadView);
		}

		private CharSequence summary(EMMessage message) {
			// Text messages are turned into a spannable with emotion images, image and voice
			// messages show fixed labels, and any other type shows nothing.
			switch (message.getType()) {
			case TXT:
				return EmotionView.Emotion.getSpannable(context, ((EMTextMessageBody) message.getBody()).getMessage());
			case IMAGE:
				return ResLoader.loadString(context, R.string.fragment_dynamic_item_im_picture);
			case VOICE:
				return ResLoader.loadString(context, R.string.fragment_dynamic_item_im_voice);
			default:
				return "";
			}
		}

		@Override
		public void onClick(View v) {
			// Closes the row first, then hands the stored conversation to the listener, which does
			// the actual deletion.
			swipeLayout.close();
			actionListener.onDelete(conversation);
		}
	}
}
