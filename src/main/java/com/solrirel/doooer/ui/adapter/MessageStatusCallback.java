/*
 * Both success and error rebind the holder's message through ChatMessageListAdapter.updateStatus.
 * Progress only rewrites the status text, so 42 shows as 42%.
 */
package com.solrirel.doooer.ui.adapter;

import com.hyphenate.EMCallBack;

/**
 * 发送/下载状态变化时重新绑定消息条目，进度显示在进度文字上
 */
class MessageStatusCallback implements EMCallBack {

	final ChatMessageListAdapter.MessageViewHolder owner;

	MessageStatusCallback(ChatMessageListAdapter.MessageViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {
		((ChatMessageListAdapter) owner.adapter).updateStatus(owner.message);
	}

	@Override
	public void onError(int code, String error) {
		((ChatMessageListAdapter) owner.adapter).updateStatus(owner.message);
	}

	@Override
	public void onProgress(int progress, String status) {
		// Progress is skipped when the holder has no status text view.
		if (owner.statusText != null) {
			owner.statusText.setText(progress + "%");
		}
	}
}
