/*
 * Binds CommentEntity rows: commenter avatar and name, a relative time, and the text, which is
 * wrapped in a reply format when a reply nickname exists. A second area shows the executer's
 * avatar when the comment is tied to an executer, and a cycle number when that number is positive.
 * Visibility is set on both branches of each check, so a recycled row never keeps another
 * comment's layout.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 任务详情、评论页中的评论列表
 */
public class CommentAdapter2 extends ViewHolderAdapter {

	public CommentAdapter2(Context context) {
		super(context);
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CommentHolder(ViewFinder.inflate(getContext(), R.layout.adapter_comment_2, null));
	}

	static class CommentHolder extends ViewHolder<CommentEntity> {

		private DoooerAvatarImageView avatar;
		private TextView name;
		private TextView time;
		private TextView content;
		private LinearLayout executerAndCycle;
		private DoooerAvatarImageView repliedAvatar;
		private TextView cycle;

		public CommentHolder(View itemView) {
			super(itemView);
			avatar = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_avatar);
			name = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_name);
			time = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_time);
			content = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_content);
			executerAndCycle = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_executer_and_cycle);
			repliedAvatar = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_replied_avatar);
			cycle = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_cycle);
		}

		@Override
		public void onBindNewData(CommentEntity data, int position) {
			// The user id is set on the avatar view together with its image, so the view carries
			// which user it shows.
			avatar.setUserId(data.getUserId());
			ImageDisplayer.getInstance().displayAvatar(data.getAvatar(), avatar);
			name.setText(data.getNickName());
			time.setText(TimeUtils.levelSimple(context, data.getCreateTime()));

			String replyName = data.getReplyNickName();
			// Null and empty reply names both count as no reply, and the plain content is shown.
			if (TextUtils.isEmpty(replyName)) {
				content.setText(data.getContent());
			} else {
				content.setText(ResLoader.loadFormats(context, R.string.adapter_comment_reply, replyName,
						data.getContent()));
			}

			// 评论的是某个执行者（及其某个周期）时显示执行者头像与周期
			Executer executer = data.getExecuter();
			if (executer != null) {
				executerAndCycle.setVisibility(View.VISIBLE);
				repliedAvatar.setUserId(executer.getUserId());
				ImageDisplayer.getInstance().displayAvatar(executer.getAvatar(), repliedAvatar);
				// This value is boxed, so null is checked before unboxing. Zero or less hides the
				// label; for example, 3 is passed into the cycle-number format string.
				Integer severalCycle = data.getSeveralCycle();
				if (severalCycle != null && severalCycle > 0) {
					cycle.setVisibility(View.VISIBLE);
					cycle.setText(ResLoader.loadFormats(context, R.string.view_task_detail_cycle_number, severalCycle));
				} else {
					cycle.setVisibility(View.GONE);
				}
			} else {
				// Without an executer, neither the avatar nor the cycle applies. Hiding the area
				// here stops a recycled row from showing a previous comment's executer.
				executerAndCycle.setVisibility(View.GONE);
			}
		}
	}
}
