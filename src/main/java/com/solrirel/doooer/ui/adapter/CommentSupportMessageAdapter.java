/*
 * Shows a list of comment and support messages, one row each. The adapter inflates the shared row
 * layout and wraps it in a view holder that caches its child views. On bind, the holder renders
 * the item as a comment or a support according to its type, showing or hiding widgets to suit. The
 * holder also listens for clicks on the comment button and uses the last bound item to open a
 * reply screen for a task, an executer, or an executer within a cycle. Because the click handler
 * reads the stored item, a bind must happen before any click.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.CommentItem;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.ui.activity.CommentCreateActivity;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.math.BigDecimal;

public class CommentSupportMessageAdapter extends ViewHolderAdapter {

	public CommentSupportMessageAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewHolderAdapter.ViewHolder onCreateViewHolder(
			ViewGroup parent, int position) {
		// Row creation goes through the protected buildViewHolder, so a subclass can supply a
		// different holder by overriding that one method.
		return buildViewHolder(parent, position);
	}

	protected CommentSupportMessageViewHolder buildViewHolder(ViewGroup parent,
			int position) {

		View view = ViewFinder.inflate(getContext(),
				R.layout.adapter_csmessage, null);
		CommentSupportMessageViewHolder viewHolder = new CommentSupportMessageViewHolder(
				view);
		return viewHolder;
	}

	/**
	 * 评论支持消息 adapter的 viewholder 缓存
	 */
	static class CommentSupportMessageViewHolder extends
			ViewHolder<CommentItem> implements View.OnClickListener {

		DoooerAvatarImageView avatarView;
		TextView nameView;
		TextView timeView;
		TextView commentView;
		TextView supportView;
		TextView contentView;

		TextView taskView;
		DoooerAvatarImageView taskCycleAvatarView;
		TextView taskCycleTextView;

		/**
		 * The item from the most recent bind, or null before the first bind. onClick reads it
		 * because the click listener gets no position or item of its own.
		 */
		CommentItem data;

		public CommentSupportMessageViewHolder(View convertView) {
			super(convertView);
			avatarView = (DoooerAvatarImageView) ViewFinder.findViewById(
					convertView, R.id.adapter_csmessage_avatar);
			nameView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_name);
			timeView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_time);
			commentView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_comment);
			supportView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_support);
			contentView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_content);
			taskView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_task);

			taskCycleAvatarView = (DoooerAvatarImageView) ViewFinder
					.findViewById(convertView,
							R.id.adapter_csmessage_task_cycle_avatar);
			taskCycleTextView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_csmessage_task_cycle_text);
		}

		@Override
		public void onBindNewData(CommentItem data, int position) {
			this.data = data;
			// Type 1 is a comment and type 2 is a support. Any other type binds nothing, so the
			// row keeps whatever it showed for the item it last held.
			switch (data.getType()) {
			case 1:// 评论
				bindCommentInfo(data.getCommentInfo());
				break;
			case 2:// 支持
				bindSupportInfo(data.getSupportInfo());
				break;
			}

		}

		private void bindCommentInfo(CommentEntity commentInfo) {
			if (commentInfo != null) {
				// 显示头像
				ImageDisplayer.getInstance().displayAvatar(
						commentInfo.getAvatar(), avatarView);

				// 名字显示格式
				nameView.setText(UserParamsHelper.unite4UserDisplyName(context,
						commentInfo.getNickName()));

				// 支持，评论样式
				supportView.setVisibility(View.GONE);
				// Every visibility is set on every bind because rows are reused. A comment shown
				// after a support must turn the comment button back on and the support label off.
				commentView.setVisibility(View.VISIBLE);
				// 时间
				timeView.setText(TimeUtils.formatTime(
						commentInfo.getCreateTime(), "MM-dd HH:mm"));
				// 显示内容
				contentView.setVisibility(View.VISIBLE);
				contentView.setText(buildContentText(context, commentInfo));

				// 顯示任務
				taskView.setText(ResLoader.loadFormats(context,
						R.string.activity_csmessage_task,
						commentInfo.getTaskTitle()));

				// 顯示週期 , 显示头像
				Integer severalCycle = commentInfo.getSeveralCycle();
				Executer executer = commentInfo.getExecuter();
				// The cycle line and its avatar appear only when both the cycle number and the
				// executer exist. Otherwise both are hidden, which also clears what a reused row
				// showed before. The cycle avatar shows the commenter's own avatar.
				if (severalCycle != null && executer != null) {
					taskCycleTextView.setVisibility(View.VISIBLE);
					taskCycleTextView.setText(ResLoader.loadFormats(context,
							R.string.activity_csmessage_cycle, severalCycle));
					taskCycleAvatarView.setVisibility(View.VISIBLE);
					ImageDisplayer.getInstance().displayAvatar(
							commentInfo.getAvatar(), taskCycleAvatarView);
				} else {
					taskCycleTextView.setVisibility(View.GONE);
					taskCycleAvatarView.setVisibility(View.GONE);
				}

				// 事件
				commentView.setOnClickListener(this);

				// If the commenter's id equals the logged-in user's id, the reply button is hidden
				// again, even though it was made visible above.
				if (commentInfo.getUserId() == Session.getSession().getUser()
						.getParams().userId) {// 屏蔽自己给自己评论，避免意外
					commentView.setVisibility(View.GONE);
				}

			}
		}

		/**
		 * Support rows show the supporter from the nested user info. They show an amount label in
		 * place of the reply button, and they show no content text.
		 */
		private void bindSupportInfo(SupportEntity supportInfo) {
			if (supportInfo != null) {
				// 显示头像
				ImageDisplayer.getInstance().displayAvatar(
						supportInfo.getUserInfo().getAvatar(), avatarView);

				// 名字显示格式
				nameView.setText(UserParamsHelper.unite4UserDisplyName(context,
						supportInfo.getUserInfo().getNickname()));

				// 支持，评论样式
				supportView.setVisibility(View.VISIBLE);
				commentView.setVisibility(View.GONE);
				// 金额数目
				int amountValue = 0;
				// A missing amount stays at 0. intValue truncates, so 2.75 shows as 2, and 0.5
				// becomes 0 and falls through to the no-amount text, as does any negative amount.
				BigDecimal amount = supportInfo.getSupportAmount();
				if (amount != null) {
					amountValue = amount.intValue();
				}
				if (amountValue > 0) {
					supportView.setText(ResLoader.loadFormats(context,
							R.string.activity_csmessage_support_amount,
							amountValue));
				} else {
					supportView.setText(ResLoader.loadString(context,
							R.string.activity_csmessage_support_noamount));
				}

				// 时间
				timeView.setText(TimeUtils.formatTime(
						supportInfo.getCreateTime(), "MM-dd HH:mm"));
				// 不显示内容
				contentView.setVisibility(View.GONE);

				// 顯示任務
				taskView.setText(ResLoader.loadFormats(context,
						R.string.activity_csmessage_task,
						supportInfo.getTaskTitle()));

				// 顯示週期 , 显示头像
				Integer severalCycle = supportInfo.getSeveralCycle();
				Executer executer = supportInfo.getExecuter();
				if (severalCycle != null && executer != null) {
					taskCycleTextView.setVisibility(View.VISIBLE);
					taskCycleTextView.setText(ResLoader.loadFormats(context,
							R.string.activity_csmessage_cycle, severalCycle));
					taskCycleAvatarView.setVisibility(View.VISIBLE);
					// As in the comment case, the cycle avatar repeats the supporter's avatar.
					ImageDisplayer.getInstance().displayAvatar(
							supportInfo.getUserInfo().getAvatar(),
							taskCycleAvatarView);
				} else {
					taskCycleTextView.setVisibility(View.GONE);
					taskCycleAvatarView.setVisibility(View.GONE);
				}

			}
		}

		@Override
		public void onClick(View v) {
			// Only the comment button's id is handled. Any other view that has this listener is
			// ignored.
			switch (v.getId()) {
			case R.id.adapter_csmessage_comment:// 评论
				// A click counts only when the stored item is a comment. A support row keeps its
				// comment button hidden in any case.
				if (data.getType() == 1) {
					CommentEntity commentEntity = data.getCommentInfo();
					if (commentEntity != null) {
						Executer executer = commentEntity.getExecuter();
						Integer severalCycle = commentEntity.getSeveralCycle();
						// Picks the reply target. With an executer and a cycle number it replies
						// within that cycle and passes the cycle id. With an executer but no cycle
						// it replies to the executer. Without an executer it replies on the task.
						// Each call passes the commenter's id, the comment id, the commenter's
						// nickname and 0.
						if (executer != null) {
							if (severalCycle != null) {
								CommentCreateActivity.replyExecuterInCycle(
										context, commentEntity.getTaskId(),
										executer.getExecutersId(),
										commentEntity.getCycleId(),
										commentEntity.getUserId(),
										commentEntity.getId(),
										commentEntity.getNickName(), 0);
							} else {
								CommentCreateActivity.replyExecuter(context,
										commentEntity.getTaskId(),
										executer.getExecutersId(),
										commentEntity.getUserId(),
										commentEntity.getId(),
										commentEntity.getNickName(), 0);
							}
						} else {
							CommentCreateActivity.replyTask(context,
									commentEntity.getTaskId(),
									commentEntity.getUserId(),
									commentEntity.getId(),
									commentEntity.getNickName(), 0);
						}
					}
				}
				break;
			}

		}

		/**
		 * 构造回复 数据内容
		 */
		private static CharSequence buildContentText(Context context,
				CommentEntity commentE) {
			// When the comment has no reply nickname, its content is returned unchanged and no
			// styling is added.
			CharSequence content = commentE.getContent();
			String replyedName = commentE.getReplyNickName();
			if (!TextUtils.isEmpty(replyedName)) {
				int targetNameLen = replyedName.length();
				String resultString = ResLoader.loadFormats(context,
						R.string.activity_csmessage_reply_ft, replyedName,
						content);
				SpannableString ss = new SpannableString(resultString);
				// The colour span covers characters 4 to 4 plus the name's length, so the format
				// string must place the replied name at index 4. For example, the name "Ann"
				// colours characters 4 through 6 of the formatted text.
				ss.setSpan(new ForegroundColorSpan(Color.parseColor("#2c88ff")),
						4, 4 + targetNameLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content = ss;
			}
			return content;
		}

	}
}
