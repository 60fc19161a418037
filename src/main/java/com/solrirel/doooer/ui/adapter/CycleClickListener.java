package com.solrirel.doooer.ui.adapter;

import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.ui.activity.EvidenceDetailActivity;
import com.solrirel.doooer.util.ActivityJumper;

/**
 * 支持列表：点击被支持的执行者（及周期），进入该执行者该周期的证据详情
 */
class CycleClickListener implements View.OnClickListener {
	final PraiseListAdpter.PraiseListHolder holder;
	private final SupportEntity support;
	private final Executer executer;
	private final Integer severalCycle;

	CycleClickListener(PraiseListAdpter.PraiseListHolder holder, SupportEntity support, Executer executer,
			Integer severalCycle) {
		this.holder = holder;
		this.support = support;
		this.executer = executer;
		this.severalCycle = severalCycle;
	}

	@Override
	public void onClick(View v) {
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong(EvidenceDetailActivity.EXTRA_TASK_ID, executer.getTaskId())
				.putLong(EvidenceDetailActivity.EXTRA_EXECUTER_ID, executer.getExecutersId())
				.putString(EvidenceDetailActivity.EXTRA_TASK_TITLE, support.getTaskTitle())
				.putInt(EvidenceDetailActivity.EXTRA_CURRENT_ITEM, severalCycle == null ? -1 : severalCycle - 1)
				.jump(holder.context, EvidenceDetailActivity.class);
	}
}
