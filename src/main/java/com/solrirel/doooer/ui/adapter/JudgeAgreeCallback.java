/*
 * Accepts a judging invite through PushStateCallback with PushAction.Agree. Once the request
 * succeeds, it opens TaskExecutersExtrasActivity with the holder's task detail. The task base's
 * end time is passed under EvidenceDetailActivity's start-time key.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.request.Request;

/**
 * 同意评判的邀请后进入评判（任务的执行者列表）
 */
class JudgeAgreeCallback extends PushStateCallback {

	final JudgeListAdapter.JudgeHolder owner;
	private final TaskBaseInfo taskBase;

	JudgeAgreeCallback(JudgeListAdapter.JudgeHolder owner, Context context, ResultListener listener,
			PushMessage pushMessage, NoticeBar noticeBar, TaskBaseInfo taskBase) {
		super(context, listener, pushMessage, noticeBar, PushAction.Agree);
		this.owner = owner;
		this.taskBase = taskBase;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		// Navigation happens only here, after the base success handling, so no screen opens unless
		// this callback's onSuccess runs.
		super.onSuccess(context, request, result, msg);
		// The value stored under the start-time key is the task's end time, not its start time.
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong("com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_start_time", taskBase.getEndtime())
				.putSerializable("com.solrirel.doooer.ui.activity.TaskExecutersExtrasActivity.intent_task", owner.taskDetail)
				.jump(context, TaskExecutersExtrasActivity.class);
	}
}
