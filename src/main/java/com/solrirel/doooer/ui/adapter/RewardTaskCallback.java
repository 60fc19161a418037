/*
 * When the user agrees from the popup to execute a reward task, calls the owner's sendAgree with
 * null as the first argument, together with the notice bar and push message.
 */
package com.solrirel.doooer.ui.adapter;

import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;

/**
 * 同意成为奖励类任务的执行者（无需保证金）
 */
class RewardTaskCallback implements PopViewHelper.RewardTaskListener {

	final ExecuteListAdapter.ExecuteHolder owner;

	RewardTaskCallback(ExecuteListAdapter.ExecuteHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onRewardTaskAgreeToBeExecuter(NoticeBar noticeBar, PushMessage pushMessage) {
		owner.sendAgree(null, noticeBar, pushMessage);
	}
}
