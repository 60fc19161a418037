/*
 * Turns a push message into navigation: the message data is parsed with fastjson as a TaskItem,
 * and the task detail screen is opened for its task id with slide and fade transitions.
 */
package com.solrirel.doooer.ui.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.activity.TaskDetailActivity;
import com.solrirel.doooer.util.ActivityJumper;

/**
 * 执行推送消息要求的动作
 */
public class MessageHandler {

	/**
	 * 打开消息所关于的任务
	 */
	public static void todo(Context context, PushMessage pushMessage) {
		// The data is expected to be a TaskItem JSON object with task base info, since its task id
		// is read below without checks.
		TaskItem task = JSON.parseObject(pushMessage.getData(), TaskItem.class);
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong("com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid",
						task.getTaskBaseInfo().getTaskId())
				.jump(context, TaskDetailActivity.class);
	}
}
