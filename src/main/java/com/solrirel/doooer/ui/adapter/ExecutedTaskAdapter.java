/*
 * Shows the user's own tasks as rows of task cards by delegating to a TaskGroupAdapter. The items
 * live in tasks, which is given to that adapter once in the constructor as its ready-to-run list.
 * Row count and row views are both read from the adapter's group 1.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrirel.doooer.model.entity.TaskItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己的任务列表（未开始、已完成、创建的）：每行两张任务卡片，卡片与“今日”分组列表中即将开始的任务相同，点击打开任务详情
 */
public class ExecutedTaskAdapter extends BaseAdapter {

	/** 卡片绑定借用“即将开始”一组 */
	private static final int CARD_GROUP = 1;

	private final TaskGroupAdapter cardAdapter;
	private final ArrayList<TaskItem> tasks = new ArrayList<TaskItem>();

	public ExecutedTaskAdapter(Context context, int mode) {
		cardAdapter = new TaskGroupAdapter(context, mode);
		cardAdapter.setReadyToRunTasksDate(tasks);
	}

	public void setNewData(List<TaskItem> data) {
		tasks.clear();
		add(data, false);
	}

	public void add(List<TaskItem> data) {
		add(data, false);
	}

	public void add(List<TaskItem> data, boolean toHead) {
		if (data != null) {
			// With toHead, the batch goes in at index 0 in its given order; otherwise it is
			// appended. A null batch still triggers a refresh.
			tasks.addAll(toHead ? 0 : tasks.size(), data);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cardAdapter.getChildrenCount(CARD_GROUP);
	}

	@Override
	public Object getItem(int position) {
		// Each row holds two cards, so row n maps to task 2n. For example, row 3 returns tasks[6].
		return tasks.get(position * 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the final row is flagged to the card adapter as the last child.
		return cardAdapter.getChildView(CARD_GROUP, position, position == getCount() - 1, convertView, parent);
	}
}
