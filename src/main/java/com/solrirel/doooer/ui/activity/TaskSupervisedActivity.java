/*
 * Shows a tabbed screen of supervised tasks for one user: the pager adapter receives the user id
 * from the launch intent, and the pager opens on the requested tab. readIntent runs before
 * initViews so that the adapter is built with the intent's uid. The back control just finishes the
 * activity.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.adapter.TaskSupervisedFragmentAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PagerSlidingTabStrip;

public class TaskSupervisedActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Intent keys written by both luanch variants and read in readIntent.
	 */
	private static final String KEY_CURRENT_POS = "current_pos";
	private static final String KEY_CURRENT_UID = "current_uid";

	/**
	 * 用于启动监督任务界面，并且指定用户id和打开时选中界面
	 * @param context
	 * @param uid
	 * @param currentPos 选中的选项卡
	 */
	public static void luanch(Context context, long uid, int currentPos) {
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putInt(KEY_CURRENT_POS, currentPos)
				.putLong(KEY_CURRENT_UID, uid)
				.jump(context, TaskSupervisedActivity.class);
	}

	/**
	 * 用于启动监督任务界面，并且指定用户id，打开时选中第一个选项卡
	 * @param context
	 * @param uid
	 */
	public static void luanch(Context context, long uid) {
		// Behaves like the three-argument launcher called with tab 0.
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putInt(KEY_CURRENT_POS, 0)
				.putLong(KEY_CURRENT_UID, uid)
				.jump(context, TaskSupervisedActivity.class);
	}

	private LinearLayout backView;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TaskSupervisedFragmentAdapter pagerAdapter;

	/**
	 * Keeps its default of 0 when the intent has no uid extra.
	 */
	private long uid = 0;
	private int currentPos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		initViews();
	}

	private void readIntent() {
		Intent intent = getIntent();
		uid = intent.getLongExtra(KEY_CURRENT_UID, 0);
		// Unlike TaskNoticeActivity, this position goes to setCurrentItem without any bounding.
		currentPos = intent.getIntExtra(KEY_CURRENT_POS, 0);
	}

	private void initViews() {
		setContentView(R.layout.activity_tasksupervised);
		//查找控件
		backView = ViewFinder.findViewById(this, R.id.activity_tasksupervised_back);
		tabStrip = ViewFinder.findViewById(this, R.id.activity_tasksupervised_pagerStrip);
		viewPager = ViewFinder.findViewById(this, R.id.activity_tasksupervised_viewpager);

		// uid must already be read at this point; it stays fixed in the adapter for the activity's
		// life.
		pagerAdapter = new TaskSupervisedFragmentAdapter(getSupportFragmentManager(), uid);
		//关联数据
		viewPager.setAdapter(pagerAdapter);
		// The adapter is set on the pager before the strip reads its tabs.
		tabStrip.setViewPager(viewPager);

		//选中选项卡的文字颜色
		tabStrip.setCurrentTabTextColor(ResLoader.loadColor(this, R.color.font_red));
		//默认选中选项卡
		viewPager.setCurrentItem(currentPos);
		//设置响应控件
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_tasksupervised_back:
				finish();
				break;
		}
	}
}
