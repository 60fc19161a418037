/*
 * Relays the popup's agree event to the owning ExecuteListAdapter.ExecuteHolder, handing the
 * amount, notice bar and push message unchanged to fetchUserPayAmount; this class keeps no state
 * beyond that holder.
 */
package com.solrirel.doooer.ui.adapter;

import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;

import java.math.BigDecimal;

/**
 * 同意缴纳保证金参加惩罚类任务：先查余额
 */
class AgreeCheckCallback implements PopViewHelper.TaskAgreeListener {

	final ExecuteListAdapter.ExecuteHolder owner;

	AgreeCheckCallback(ExecuteListAdapter.ExecuteHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onAgree(BigDecimal amount, NoticeBar noticeBar, PushMessage pushMessage) {
		owner.fetchUserPayAmount(amount, noticeBar, pushMessage);
	}
}
