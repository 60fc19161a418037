/*
 * Progress bar for the task's time progress. Its only addition is a method that puts a status text
 * above the progress.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 证据详情头部：任务时间进度条，进度上方显示任务状态
 */
public class TaskDetailTaskProgressView extends TaskProgressBar {

	public TaskDetailTaskProgressView(Context context) {
		super(context);
	}

	public TaskDetailTaskProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTaskStateText(String text) {
		setProgressTxt(text);
	}
}
