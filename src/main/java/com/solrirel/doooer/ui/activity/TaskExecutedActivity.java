/*
 * Shows a user's executed tasks in a tab strip over a ViewPager, opened through the luanch helpers
 * with a user id and a starting tab. The id goes to the fragment adapter, and the starting tab
 * index selects the initial page once the adapter is attached.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.adapter.TaskExecutedFragmentAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PagerSlidingTabStrip;

public class TaskExecutedActivity extends BaseActivity implements View.OnClickListener{
	private static final String EXTRA_UID = "current_uid";
	private static final String EXTRA_POS = "current_pos";
	
	private LinearLayout backView;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TaskExecutedFragmentAdapter adapter;
	
	/**
	 * Defaults used when the launching intent lacks the extras: user 0 and the first tab.
	 */
	private long uid = 0;
	private int pos = 0;
	
	/**
	 * Opens the screen on tab 0 with slide and fade transitions.
	 */
	public static void luanch(Context context,long uid){
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
		.setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
		.putInt(EXTRA_POS, 0).putLong(EXTRA_UID, uid).jump(context, TaskExecutedActivity.class);
	}
	
	/**
	 * Same as the other overload, but opens on the tab at index current.
	 */
	public static void luanch(Context context,long uid,int current){
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
		.setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
		.putInt(EXTRA_POS, current).putLong(EXTRA_UID, uid).jump(context, TaskExecutedActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		initViews();
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		uid = intent.getLongExtra(EXTRA_UID, 0);
		pos = intent.getIntExtra(EXTRA_POS, 0);
	}

	private void initViews() {
		setContentView(R.layout.activity_taskexecuted);
		backView = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_taskexecuted_back);
		tabStrip = (PagerSlidingTabStrip) ViewFinder.findViewById(this, R.id.activity_taskexecuted_pagerStrip);
		viewPager = (ViewPager) ViewFinder.findViewById(this, R.id.activity_taskexecuted_viewpager);
		
		// The adapter receives the user id at construction, so the id must be read from the intent
		// before this runs.
		adapter = new TaskExecutedFragmentAdapter(getSupportFragmentManager(), uid);
		viewPager.setAdapter(adapter);
		tabStrip.setViewPager(viewPager);
		tabStrip.setCurrentTabTextColor(ResLoader.loadColor(this, R.color.font_red));
		// Called after setAdapter because a ViewPager with no adapter does not change its current
		// item.
		viewPager.setCurrentItem(pos);
		
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_taskexecuted_back:
			finish();
			break;

		default:
			break;
		}
	}
	
}
