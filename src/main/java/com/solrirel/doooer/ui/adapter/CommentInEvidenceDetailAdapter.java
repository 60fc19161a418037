/*
 * Binds comments on the evidence detail screen: commenter avatar, nickname, relative creation time
 * and the content. It uses the same reply rule as the general comment list, inserting the reply
 * target through a format string, but it has no executer or cycle area. Each holder looks up its
 * four views once and refills them for every record.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 证据详情页中对该执行者（周期）的评论列表
 */
public class CommentInEvidenceDetailAdapter extends ViewHolderAdapter {

	public CommentInEvidenceDetailAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CommentInEvidenceDetailHolder(ViewFinder.inflate(getContext(), R.layout.adapter_comment_in_evidence_detail, null));
	}

	static class CommentInEvidenceDetailHolder extends ViewHolder<CommentEntity> {

		private DoooerAvatarImageView avatar;
		private TextView name;
		private TextView time;
		private TextView content;

		public CommentInEvidenceDetailHolder(View itemView) {
			super(itemView);
			avatar = ViewFinder.findViewById(itemView, R.id.adapter_comment_in_evidence_detail_avatar);
			name = ViewFinder.findViewById(itemView, R.id.adapter_comment_in_evidence_detail_name);
			time = ViewFinder.findViewById(itemView, R.id.adapter_comment_in_evidence_detail_time);
			content = ViewFinder.findViewById(itemView, R.id.adapter_comment_in_evidence_detail_content);
		}

		@Override
		public void onBindNewData(CommentEntity data, int position) {
			// The user id is set on the avatar view along with the image, so the view also knows
			// which user it represents.
			avatar.setUserId(data.getUserId());
			ImageDisplayer.getInstance().displayAvatar(data.getAvatar(), avatar);
			name.setText(data.getNickName());
			time.setText(TimeUtils.levelSimple(context, data.getCreateTime()));
			String replyName = data.getReplyNickName();
			// A null or empty reply nickname means a top-level comment. Otherwise the format
			// string receives the reply name first and the content second.
			if (TextUtils.isEmpty(replyName)) {
				content.setText(data.getContent());
			} else {
				content.setText(ResLoader.loadFormats(context, R.string.adapter_comment_reply, replyName,
						data.getContent()));
			}
		}
	}
}
