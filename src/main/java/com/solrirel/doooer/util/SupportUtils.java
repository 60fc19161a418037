/*
 * Derives display values for an EvidenceDetailEntity. When it carries a CycleInfo, times and state
 * come from that cycle; otherwise they come from the task-level fields. A missing time or state
 * counts as 0, and a missing or non-positive total gives 0 percent. getStateText checks the final
 * results first and only then compares TimeManager's current time with the start and end times.
 */
package com.solrirel.doooer.util;

import android.content.Context;

import com.solrirel.doooer.biz.component.time.TimeManager;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;

/**
 * 执行人证据详情（本轮或整个任务）的时间、评判比例与状态
 */
public final class SupportUtils {

	/** 周期的成功、失败状态 */
	private static final int CYCLE_SUCCESS = 14, CYCLE_FAILURE = 15;
	/** 非周期任务的成功、失败状态 */
	private static final int TASK_SUCCESS = 6, TASK_FAILURE = 7;

	private SupportUtils() {}

	/**
	 * 开始时间：周期任务为本轮的开始时间
	 */
	public static long getStartTimeBy(EvidenceDetailEntity detail) {
		CycleInfo cycle = detail.getCycleInfo();
		Long time = cycle != null ? cycle.getStartTime() : detail.getStartime();
		return time == null ? 0 : time;
	}

	/**
	 * 结束时间：周期任务为本轮的结束时间
	 */
	public static long getEndTimeBy(EvidenceDetailEntity detail) {
		CycleInfo cycle = detail.getCycleInfo();
		Long time = cycle != null ? cycle.getEndTime() : detail.getEndtime();
		return time == null ? 0 : time;
	}

	/**
	 * 监督人判成功的比例（0..100）
	 */
	public static float getSuccessPercentBy(EvidenceDetailEntity detail) {
		return percent(detail.getSupervisorsSuccessTotal(), detail.getSupervisorsTotal());
	}

	/**
	 * 监督人判失败的比例（0..100）
	 */
	public static float getFailedPercentBy(EvidenceDetailEntity detail) {
		return percent(detail.getSupervisorsFailedTotal(), detail.getSupervisorsTotal());
	}

	/**
	 * 状态文字：未开始、进行中、评判中、成功、失败
	 */
	public static String getStateText(Context context, EvidenceDetailEntity detail) {
		if (isSucceeded(detail)) {
			return "成功";
		}
		if (isFailed(detail)) {
			return "失败";
		}
		long now = TimeManager.currentTime();
		// With both times missing they read as 0, so any positive current time skips this branch
		// and then falls through to 评判中.
		if (now < getStartTimeBy(detail)) {
			return "未开始";
		}
		return now <= getEndTimeBy(detail) ? "进行中" : "评判中";
	}

	/**
	 * 结果未定时可以支持
	 */
	public static boolean isSupportable(EvidenceDetailEntity detail) {
		return detail != null && !isSucceeded(detail) && !isFailed(detail);
	}

	private static boolean isSucceeded(EvidenceDetailEntity detail) {
		return state(detail) == (detail.getCycleInfo() != null ? CYCLE_SUCCESS : TASK_SUCCESS);
	}

	private static boolean isFailed(EvidenceDetailEntity detail) {
		return state(detail) == (detail.getCycleInfo() != null ? CYCLE_FAILURE : TASK_FAILURE);
	}

	private static int state(EvidenceDetailEntity detail) {
		Integer state = detail.getCycleInfo() != null ? detail.getCycleInfo().getState() : detail.getTaskState();
		return state == null ? 0 : state;
	}

	private static float percent(Integer part, Integer total) {
		if (part == null || total == null || total <= 0) {
			return 0f;
		}
		// Float division keeps the fraction: 3 of 8 supervisors gives 3 * 100 / 8 = 37.5.
		return part * 100f / total;
	}
}
