/*
 * Shows the members of one task's chat room in a pull-to-refresh grid, with the task id and room
 * id passed in as intent extras. onCreate first checks the extras and then builds the views with
 * the title count at zero. It then calls onRefresh directly, so the first load runs without any
 * pull gesture. Every refresh, whether initial or manual, asks the task requester for the member
 * list using the stored taskId and roomId, and hands the reply to a ChatMembersCallback built with
 * this activity.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.ui.adapter.RoomChatMembersAdapter;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshGridView;

/**
 * 聊天室成员
 *
 */
public class RooChatMembersActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<GridView> {

	/**
	 * Callers put the task id (a long) and the room id (a String) under these two keys, and
	 * parseIntent reads them back.
	 */
	public static final String taskIdExtra = "com.solrirel.doooer.ui.activity.RooChatMembersActivity.task_id";
	public static final String roomIdExtra = "com.solrirel.doooer.ui.activity.RooChatMembersActivity.room_id";
	
	private ImageView backView;
	private long taskId;
	private String roomId;
	TextView titleCountView;
	PullToRefreshGridView membersGrid;
	RoomChatMembersAdapter membersAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		parseIntent();
		
		initViews();
		membersGrid.demo();
		onRefresh(membersGrid);
	}
	
	private void parseIntent() {
		Intent intent = getIntent();
		// A missing task id reads as 0, which the check below treats like any non-positive id, so
		// the activity shows the error toast and finishes.
		taskId = intent.getLongExtra(taskIdExtra, 0L);
		roomId = intent.getStringExtra(roomIdExtra);
		if (taskId <= 0L || TextUtils.isEmpty(roomId)) {
			ToastDuration.SHORT.toast(this, "error");
			finish();
		}
	}
	
	private void initViews() {
		setContentView(R.layout.activity_roomchatmembers);
		backView = (ImageView) ViewFinder.findViewById(this, R.id.activity_roomchatmembers_back);
		titleCountView = (TextView) ViewFinder.findViewById(this, R.id.activity_roomchatmembers_title_count);
		membersGrid = (PullToRefreshGridView) ViewFinder.findViewById(this, R.id.activity_roomchatmembers_gridview);
		membersAdapter = new RoomChatMembersAdapter(this);
		// The title starts from a count of zero, formatted through formatTitleCount, until member
		// data arrives.
		titleCountView.setText(formatTitleCount(0));
		membersGrid.setAdapter(membersAdapter);
		membersGrid.setOnRefreshListener(this);
		
		// 事件
		ViewClickWrapper.wrapView(View.OnClickListener.class, backView).setCallback(this);
		// Back clicks, refreshes and grid item clicks are each routed through ViewClickWrapper to
		// this activity's own listener methods.
		ViewClickWrapper.wrapView(PullToRefreshBase.OnRefreshListener.class, membersGrid).setCallback(this);
		ViewClickWrapper.wrapView(AdapterView.OnItemClickListener.class, membersGrid).setCallback(this);
		membersGrid.setRefreshing(true);
	}

	/**
	 * 点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_roomchatmembers_back: finish(); break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		// This depends on taskId and roomId set by parseIntent, so it must only run after
		// parseIntent in onCreate.
		DataManager.getInstance()
		.getTaskRequester()
		.getTaskRoomChatMembers(taskId, roomId, new ChatMembersCallback(this, this));
	}
	
	/**
	 * Substitutes the count into the title format resource. For example, 12 fills the resource's
	 * placeholder with 12. It is package-private, so other classes in this package can call it.
	 */
	final String formatTitleCount(int count) {
		return ResLoader.loadFormats(this, R.string.activity_roomchatmembers_title_count, count);
	}
	
}
