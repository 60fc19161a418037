/*
 * Opens TaskDetailActivity for the card's task when the card is tapped, passing the task id as an
 * extra. Going forward it slides in from the right with a fade, and it mirrors that animation on
 * return.
 */
package com.solrirel.doooer.ui.adapter;

import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.activity.TaskDetailActivity;
import com.solrirel.doooer.util.ActivityJumper;

/**
 * 点击任务卡片：打开任务详情
 */
class TaskCardClickListener implements View.OnClickListener {

	final TaskGroupAdapter adapter;
	private final TaskItem task;

	TaskCardClickListener(TaskGroupAdapter adapter, TaskItem task) {
		this.adapter = adapter;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		// The starting context comes from the tapped view, so the listener needs no Context of its
		// own.
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong(TaskDetailActivity.TASK_ID_EXTRA, task.getTaskBaseInfo().getTaskId())
				.jump(v.getContext(), TaskDetailActivity.class);
	}
}
