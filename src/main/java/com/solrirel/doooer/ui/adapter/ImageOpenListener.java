/*
 * On click, opens ShowBigPictureActivity on the chat message's media list, starting at the first
 * image and using the holder's context.
 */
package com.solrirel.doooer.ui.adapter;

import android.view.View;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.activity.ShowBigPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击聊天中的图片：查看大图
 */
class ImageOpenListener implements View.OnClickListener {

	final ChatMessageListAdapter.MessageViewHolder owner;
	private final List<MediaEntity> medias;

	ImageOpenListener(ChatMessageListAdapter.MessageViewHolder owner, List<MediaEntity> medias) {
		this.owner = owner;
		this.medias = medias;
	}

	@Override
	public void onClick(View v) {
		// A new ArrayList is passed, so the viewer gets its own list rather than the one held
		// here.
		ShowBigPictureActivity.luanchDefault(owner.context, new ArrayList<MediaEntity>(medias), 0);
	}
}
