/*
 * On click, opens task detail for the executer's task and executer id at the held cycle, using the
 * holder's context.
 */
package com.solrirel.doooer.ui.adapter;

import android.view.View;

import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.util.IntentCatcher;

/**
 * 支持列表：点击被支持的执行者（及周期），进入该执行者该周期的证据详情
 */
class CycleClickListener implements View.OnClickListener {
	final PraiseListAdpter.PraiseListHolder holder;
	private final Executer executer;
	/**
	 * A null value means no cycle is known, and onClick then opens cycle 1.
	 */
	private final Integer severalCycle;

	CycleClickListener(PraiseListAdpter.PraiseListHolder holder, SupportEntity support, Executer executer,
			Integer severalCycle) {
		this.holder = holder;
		this.executer = executer;
		this.severalCycle = severalCycle;
	}

	@Override
	public void onClick(View v) {
		IntentCatcher.jump2TaskDetailActivityWithCycle(holder.context, executer.getTaskId(), executer.getExecutersId(),
				severalCycle == null ? 1 : severalCycle);
	}
}
