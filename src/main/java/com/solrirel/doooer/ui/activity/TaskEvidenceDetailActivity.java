/*
 * Shows a task executer's evidence as swipeable pages and links out to support, comment and
 * evidence-creation screens. onCreate reads the task and executer ids from the intent, builds the
 * views and puts the loading layout into its loading state. onLoad requests the evidence
 * description, and setTaskInfo receives the loaded CycleTaskA: it stores it, refreshes the button
 * counts and feeds it to the pager adapter. Click handlers depend on that stored taskInfo, and
 * onActivityResult folds the results of the child screens back into the counts or the current
 * page.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.CycleTaskA;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.ui.adapter.TaskEvidenceDetailViewPagerAdapter;
import com.solrirel.doooer.ui.fragment.TaskEvidenceDetailFragment;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ComplexPageIndicator;
import com.braronia.ify.view.LoadingLayout;

import java.util.List;

public class TaskEvidenceDetailActivity extends BaseActivity implements View.OnClickListener,LoadingLayout.OnLoadListener{
	public static final String EXTRA_TASK_ID = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_task_id";
	public static final String EXTRA_EXECUTER_ID = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_executer_id";
	public static final String EXTRA_ADD_EVIDENCE = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_add_evidence";
	public static final String EXTRA_CYCLEABLE = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_cycleable";
	public static final String EXTRA_START_TIME = "com.solrirel.doooer.ui.activity.EvidenceDetailActivity.intent_start_time";
	/**
	 * Request codes that onActivityResult uses to tell apart which child screen returned.
	 */
	private static final int REQUEST_COMMENT = 3841;
	private static final int REQUEST_SUPPORT = 3842;
	private static final int REQUEST_CREATE_EVIDENCE = 3843;

	private TextView backView,addView;
	
	private LoadingLayout loadingLayout;
	private ViewPager viewPager;
	private ComplexPageIndicator indicator;
	
	private Button supportView,commentView;
	
	private ImageButton switchView,yesView,noView;
	
	private CycleTaskA taskInfo;
	private TaskEvidenceDetailViewPagerAdapter pagerAdapter;
	
	/**
	 * Zero means the extra was absent; readIntent closes the screen in that case.
	 */
	private long taskId,executerId;
	private boolean addEvidence;
	/**
	 * Passed to the pager adapter; -1 is the default when the caller gives no value.
	 */
	private int cycleable = -1;
	/**
	 * Only forwarded to SupportActivity, keyed with this class's own EXTRA_START_TIME name.
	 */
	private long startTime = 0;
	
	/**
	 * True while the yes/no buttons are shown; toggleSwitch flips it on each call.
	 */
	private boolean expanded;
	private Animation yesShowAnimation,yesHideAnimation;
	private Animation noShowAnimation,noHideAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		initViews();
	}
	
	

	private void readIntent() {
		Intent intent = getIntent();
		taskId = intent.getLongExtra(EXTRA_TASK_ID, 0);
		executerId = intent.getLongExtra(EXTRA_EXECUTER_ID, 0);
		addEvidence = intent.getBooleanExtra(EXTRA_ADD_EVIDENCE, false);
		cycleable = intent.getIntExtra(EXTRA_CYCLEABLE, -1);
		startTime = intent.getLongExtra(EXTRA_START_TIME, 0);
		// A missing task or executer id shows a short "error" toast and finishes. onCreate still
		// goes on to initViews, so the layout is built for a screen that is already closing.
		if(taskId == 0 || executerId == 0){
			ToastDuration.SHORT.toast(this, "error");
			finish();
		}
	}



	private void initViews() {
		setContentView(R.layout.activity_taskevidencedetail);
		
		backView = (TextView) ViewFinder.findViewById(this, R.id.activity_evidencedetail_back);
		addView = (TextView) ViewFinder.findViewById(this, R.id.activity_evidencedetail_add);
		
		loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_evidencedetail_loadinglayout);
		viewPager = (ViewPager) ViewFinder.findViewById(this, R.id.activity_evidencedetail_viewpager);
		indicator = (ComplexPageIndicator) ViewFinder.findViewById(this, R.id.activity_evidencedetail_indicator);
		
		supportView = (Button) ViewFinder.findViewById(this, R.id.activity_evidencedetail_support);
		commentView = (Button) ViewFinder.findViewById(this, R.id.activity_evidencedetail_comment);
		
		switchView = (ImageButton) ViewFinder.findViewById(this, R.id.activity_evidencedetail_switch);
		yesView = (ImageButton) ViewFinder.findViewById(this, R.id.activity_evidencedetail_yes);
		noView = (ImageButton) ViewFinder.findViewById(this, R.id.activity_evidencedetail_no);
		
		// The adapter is created before any data exists and is filled later by setTaskInfo through
		// setData.
		pagerAdapter = new TaskEvidenceDetailViewPagerAdapter(this, cycleable,getSupportFragmentManager());
		
		// The add button appears only when the caller asked for it through EXTRA_ADD_EVIDENCE.
		if(!addEvidence){
			addView.setVisibility(View.GONE);
		}
		
		viewPager.setAdapter(pagerAdapter);
		indicator.setViewPager(viewPager);
		
		backView.setOnClickListener(this);
		addView.setOnClickListener(this);
		supportView.setOnClickListener(this);
		commentView.setOnClickListener(this);
		switchView.setOnClickListener(this);
		noView.setOnClickListener(this);
		loadingLayout.setOnLoadListener(this);
		loadingLayout.showLoading();
	}
	
	// Lazily builds the animations that move the yes/no buttons out of and back into the switch button.
	private void initAnimations(){
		if(yesShowAnimation == null){
			// The start offsets are the switch position minus this button's position, so the
			// button seems to emerge from the switch and settle at its own place. For example, a
			// switch at x=500 and a button at x=300 start the animation 200 px to the right. getX
			// and getY hold real values only after layout. Creating the animations lazily on the
			// first toggle makes sure they are read then, and the offsets stay cached afterwards.
			yesShowAnimation = new TranslateAnimation(switchView.getX()-yesView.getX(), 0, switchView.getY()-yesView.getY(), 0);
			yesShowAnimation.setDuration(500);
			yesShowAnimation.setInterpolator(this, android.R.anim.overshoot_interpolator);
		}
		if(noShowAnimation == null){
			noShowAnimation = new TranslateAnimation(switchView.getX()-noView.getX(), 0, switchView.getY()-yesView.getY(), 0);
			noShowAnimation.setDuration(500);
			noShowAnimation.setInterpolator(this, android.R.anim.overshoot_interpolator);
		}
		if(yesHideAnimation == null){
			// The reverse of the show animation: it ends at the switch offset, so the button looks
			// as if it slides back into the switch.
			yesHideAnimation = new TranslateAnimation(0, switchView.getX()-yesView.getX(), 0, switchView.getY()-yesView.getY());
			yesHideAnimation.setDuration(500);
			yesHideAnimation.setInterpolator(this, android.R.anim.overshoot_interpolator);
		}
		if(noHideAnimation == null){
			noHideAnimation = new TranslateAnimation(0, switchView.getX()-noView.getX(), 0, switchView.getY()-yesView.getY());
			noHideAnimation.setDuration(500);
			noHideAnimation.setInterpolator(this, android.R.anim.overshoot_interpolator);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_evidencedetail_back:
			finish();
			break;
		case R.id.activity_evidencedetail_add:
			// Stays 0 when the task has no cycle list.
			long cycleId = 0;
			// Does nothing until setTaskInfo has stored loaded data.
			if(taskInfo != null){
				List<CycleInfo> cycleInfos = taskInfo.getCycleInfo();
				if(cycleInfos != null && cycleInfos.size() > 0){
					// Takes the pager's current page index as the index into the cycle list, so
					// the new evidence is tied to the cycle on screen.
					cycleId = cycleInfos.get(viewPager.getCurrentItem()).getCycleId();
				}
				
				ActivityJumper.newJumper().setAheadInAnimation(R.anim.slide_in_style1).setAheadOutAnimation(R.anim.alpha_out_style1).setBackInAnimation(R.anim.alpha_in_style1).setBackOutAnimation(R.anim.slide_out_style1)
				.putLong("com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_TASKID", taskId).putLong("com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_EXECUTERID", executerId)
				.putLong("com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_CYCLEID", cycleId)
				.jumpForResult(this, EvidenceCreateActivity.class, REQUEST_CREATE_EVIDENCE);
			}
			break;
		case R.id.activity_evidencedetail_support:{
			// SupportActivity receives -1 when the task data hasn't loaded yet.
			int judgeState = -1;
			if(taskInfo != null){
				judgeState = taskInfo.getJudgeState();
			}
			ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
			.setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
			.putLong("com.solrirel.doooer.ui.activity.SupportActivity.intent_taskid", taskId).putLong("com.solrirel.doooer.ui.activity.SupportActivity.intent_executerid", executerId)
			.putLong(EXTRA_START_TIME, startTime).putInt("com.solrirel.doooer.ui.activity.SupportActivity.intent_judge_state", judgeState)
			.jumpForResult(this, SupportActivity.class, REQUEST_SUPPORT);
		}
			break;
		case R.id.activity_evidencedetail_comment:
			
			ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
			.setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
			.putLong("com.solrirel.doooer.ui.activity.CommentActivity.intent_taskid", taskId).putLong("com.solrirel.doooer.ui.activity.CommentActivity.intent_executerid", executerId)
			.jumpForResult(this, CommentActivity.class, REQUEST_COMMENT);
			break;
		case R.id.activity_evidencedetail_switch:
			toggleSwitch();
			break;
		}
	}

	
	private void toggleSwitch() {
		initAnimations();
		// Starts each animation before the visibility changes, so the buttons animate in or out
		// around the change.
		if(expanded){
			yesView.startAnimation(yesHideAnimation);
			noView.startAnimation(noHideAnimation);
			yesView.setVisibility(View.GONE);
			noView.setVisibility(View.GONE);
			expanded = false;
		}else{
			yesView.startAnimation(yesShowAnimation);
			noView.startAnimation(noShowAnimation);
			yesView.setVisibility(View.VISIBLE);
			noView.setVisibility(View.VISIBLE);
			expanded = true;
		}
	}
	


	/**
	 * Ignores a null argument, so earlier data and views stay as they are. The counts are
	 * refreshed before the adapter gets the data, and the page count is read only after setData so
	 * it reflects the new task.
	 */
	final void setTaskInfo(CycleTaskA taskInfo) {
		if(taskInfo != null){
			this.taskInfo = taskInfo;
			updateCommentCount();
			updateSupportCount();
			// The page indicator is hidden for tasks that ContactHelper does not treat as cycle
			// tasks.
			if(!ContactHelper.isCycleTask(taskInfo)){
				indicator.setVisibility(View.GONE);
			}
			pagerAdapter.setData(taskInfo);
			int pageCount = pagerAdapter.getCount();
			// Selects the last page. With 3 pages the indicator moves to index 2.
			indicator.setCurrentItem(pageCount-1);
		}
	}
	
	private void updateCommentCount(){
		// Shows a count of 0 while no task data is loaded.
		String s = ResLoader.loadFormats(this, R.string.activity_taskevidencedetail_comment, taskInfo != null?taskInfo.getCommentTotal():0);
		commentView.setText(s);
	}
	private void updateSupportCount(){
		String s = ResLoader.loadFormats(this, R.string.activity_taskevidencedetail_support, taskInfo != null?taskInfo.getSupportTotal():0);
		supportView.setText(s);
	}

	@Override
	public void onLoad(LoadingLayout loadingLayout) {
		// Loads the evidence for this task and executer. The LoadingLayoutListener wrapper ties
		// the loading layout to the request's outcome.
		DataManager.getInstance().getTaskRequester().getTaskEvidenceDescrip(taskId, executerId, false, new EvidenceDetailCallback(this,this,new LoadingLayoutListener(loadingLayout)));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed child screens are ignored. Each handled case reads data, which is
		// expected to be non-null on RESULT_OK.
		if(resultCode == Activity.RESULT_OK){
			switch(requestCode){
			case REQUEST_COMMENT:
				// The comment screen returns how many comments were added, not a new total. With a
				// total of 5 and a result of 2, the button shows 7.
				int count = data.getIntExtra("com.solrirel.doooer.ui.activity.CommentActivity.intent_result", 0);
				if(taskInfo != null){
					int current = taskInfo.getCommentTotal();
					current += count;
					taskInfo.setCommentTotal(current);
					updateCommentCount();
				}
				break;
			case REQUEST_SUPPORT:
				break;
			case REQUEST_CREATE_EVIDENCE:
				EvidenceEntity entity = (EvidenceEntity) data.getSerializableExtra("com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_RESULT");
				if(entity != null){
					// The new evidence goes to the fragment the adapter holds as current, cast to
					// TaskEvidenceDetailFragment.
					TaskEvidenceDetailFragment fragment = (TaskEvidenceDetailFragment) pagerAdapter.currentFragment;
					fragment.addData(entity);
				}
				Log.d(entity);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
