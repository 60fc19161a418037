/*
 * Two navigation shortcuts used from lists. One opens EvidenceDetailActivity through
 * ActivityJumper with push and fade animations, and the other starts ShowBigPictureActivity with a
 * plain Intent whose Bundle carries the picture position and the evidence.
 */
package com.solrirel.doooer.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.ui.activity.EvidenceDetailActivity;
import com.solrirel.doooer.ui.activity.ShowBigPictureActivity;

/**
 * 列表中常用的页面跳转
 */
public class IntentCatcher {

	/**
	 * 打开执行者的证据详情，停在第severalCycle个周期
	 */
	public static void jump2TaskDetailActivityWithCycle(Context context, long taskId, long executerId, int severalCycle) {
		// severalCycle counts from 1, while EXTRA_CURRENT_ITEM is zero-based, so cycle 3 opens
		// item 2.
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong(EvidenceDetailActivity.EXTRA_TASK_ID, taskId)
				.putLong(EvidenceDetailActivity.EXTRA_EXECUTER_ID, executerId)
				.putInt(EvidenceDetailActivity.EXTRA_CURRENT_ITEM, severalCycle - 1)
				.jump(context, EvidenceDetailActivity.class);
	}

	/**
	 * 查看证据的第position张图片
	 */
	public static void jump2ShowPictureActivity(int position, EvidenceEntity evidence, Context context) {
		Intent intent = new Intent(context, ShowBigPictureActivity.class);
		Bundle bundle = new Bundle();
		// These extras use the literal keys position and evidence, not constants of the target
		// activity.
		bundle.putInt("position", position);
		bundle.putParcelable("evidence", evidence);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
