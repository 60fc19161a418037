/*
 * Runs the app's main screen: a four-tab bottom bar over a ViewPager fed by GuidAdapter, plus a
 * pop-up add menu. Tab taps and onNewIntent both go through selectTab, which highlights one tab
 * and jumps the pager to it. The pager's own page-change callbacks do nothing, so selectTab is the
 * only thing that updates the bar. The add menu opens and closes only through toggleAddMenu, which
 * uses addContentLayout's visibility as its open/closed state. Each menu item launches an activity
 * and then closes the menu, and Back closes an open menu before anything else.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.common.model.task.TaskCategory;
import com.solrirel.doooer.ui.adapter.GuidAdapter;
import com.solrirel.doooer.ui.helper.ContactsLoaderHolder;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.BadgeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

public class MainActivity extends BaseActivity implements
		OnPageChangeListener, OnClickListener {

	/**
	 * Int extra read by onNewIntent to choose a tab. A missing extra gives 0, the first tab.
	 * Values 0 to 3 highlight a tab, and any value is still passed to the pager.
	 */
	public static final String TAB_SELECTED_EXTRA = "com.solrirel.doooer.ui.activity.MainActivity.tab_selected";
	private ViewPager viewPager;

	private ImageView guiderAddView;
	private RelativeLayout addContentLayout;
	private LinearLayout takePhotoLayout;
	private LinearLayout scroInLayout;
	private LinearLayout scroOutLayout;
	private LinearLayout lostAndFoundLayout;

	/**
	 * Rotation animations played on guiderAddView when the menu opens and when it closes.
	 */
	private Animation rotateOpenAnimation;
	private Animation rotateCloseAnimation;

	/**
	 * Fade animations played on the whole addContentLayout, paired with the rotations above.
	 */
	private Animation alphaInAnimation;
	private Animation alphaOutAnimation;

	/**
	 * Controllers that stagger the pop-in and pop-out of each menu child. Each child starts 0.05
	 * of the animation's duration after the previous one.
	 */
	private LayoutAnimationController openLayoutAnimation;
	private LayoutAnimationController closeLayoutAnimation;

	private FrameLayout dynamicLayout;
	private LinearLayout hallLayout;
	private LinearLayout contactsLayout;
	private LinearLayout meLayout;

	private TextView dynamicBadgeView;

	private CheckBox hallCheckBox;
	private CheckBox dynamicCheckBox;
	private CheckBox contactsCheckBox;
	private CheckBox meCheckBox;

	private TextView hallTextView;
	private TextView dynamicTextView;
	private TextView contactsTextView;
	private TextView meTextView;

	/**
	 * Besides providing the pages, the adapter receives the result forwarded from
	 * onActivityResult.
	 */
	private GuidAdapter guidAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_main);
		viewPager = ViewFinder.findViewById(this,
				R.id.activity_main_viewpager);
		// Start Guider Add
		guiderAddView = ViewFinder.findViewById(this,
				R.id.activity_main_guider_add);
		addContentLayout = ViewFinder.findViewById(this,
				R.id.activity_main_addcontent);
		takePhotoLayout = ViewFinder.findViewById(this,
				R.id.activity_main_addcontent_takephoto);
		scroInLayout = ViewFinder.findViewById(this,
				R.id.activity_main_addcontent_scroin);
		scroOutLayout = ViewFinder.findViewById(this,
				R.id.activity_main_addcontent_scroout);
		lostAndFoundLayout = ViewFinder.findViewById(this,
				R.id.activity_main_addcontent_lost_found);

		// Tab containers for the bottom bar. onClick maps them in order to tab indexes 0 to 3.
		hallLayout = ViewFinder.findViewById(this, R.id.activity_main_hall_llt);
		dynamicLayout = ViewFinder.findViewById(this,
				R.id.activity_main_dynamic_llt);
		contactsLayout = ViewFinder.findViewById(this,
				R.id.activity_main_contacts_llt);
		meLayout = ViewFinder.findViewById(this, R.id.activity_main_me_llt);

		hallCheckBox = ViewFinder.findViewById(this,
				R.id.activity_main_hall_cbx);
		dynamicCheckBox = ViewFinder.findViewById(this,
				R.id.activity_main_dynamic_cbx);
		contactsCheckBox = ViewFinder.findViewById(this,
				R.id.activity_main_contacts_cbx);
		meCheckBox = ViewFinder.findViewById(this, R.id.activity_main_me_cbx);

		hallTextView = ViewFinder.findViewById(this,
				R.id.activity_main_hall_tv);
		dynamicTextView = ViewFinder.findViewById(this,
				R.id.activity_main_dynamic_tv);
		contactsTextView = ViewFinder.findViewById(this,
				R.id.activity_main_contacts_tv);
		meTextView = ViewFinder.findViewById(this,
				R.id.activity_main_me_tv);

		// Badge over the second tab, written only by makeNotify.
		dynamicBadgeView = ViewFinder.findViewById(this,
				R.id.activity_main_dynamic_badgeview);

		hallLayout.setOnClickListener(this);
		dynamicLayout.setOnClickListener(this);
		contactsLayout.setOnClickListener(this);
		meLayout.setOnClickListener(this);

		guidAdapter = new GuidAdapter(getSupportFragmentManager());

		rotateOpenAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_guider_add_open);
		rotateCloseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_guider_add_close);

		alphaInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.alpha_pop_guider_bg_in);
		alphaOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.alpha_pop_guider_bg_out);

		Animation popInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.guid_pop_translate_pop_in);
		Animation popOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.guid_pop_translate_pop_out);

		// A delay of 0.05f means that with four menu children, the last one starts 0.15 of a
		// duration after the first.
		openLayoutAnimation = new LayoutAnimationController(popInAnimation,
				0.05f);
		closeLayoutAnimation = new LayoutAnimationController(popOutAnimation,
				0.05f);

		viewPager.setAdapter(guidAdapter);
		// Keeps up to four pages on each side of the current page alive. This is more than the
		// four tabs need, so jumping between tabs does not rebuild their pages.
		viewPager.setOffscreenPageLimit(4);

		// The menu must start GONE, because toggleAddMenu reads GONE as "closed".
		addContentLayout.setVisibility(View.GONE);
		// A tap on the overlay itself, outside the items, reaches onClick and closes the menu.
		addContentLayout.setOnClickListener(this);

		takePhotoLayout.setOnClickListener(this);
		scroInLayout.setOnClickListener(this);
		scroOutLayout.setOnClickListener(this);
		lostAndFoundLayout.setOnClickListener(this);

		guiderAddView.setOnClickListener(this);

		viewPager.setOnPageChangeListener(this);
		// Selects tab 0 so that the bar and the pager agree from the start.
		selectTab(0);

		// The first-login flag defaults to false, so a missing key never shows the guide.
		SharedPreferences sp = getSharedPreferences("Login",
				Context.MODE_PRIVATE);
		boolean isFirstLogin = sp.getBoolean("is_first_login", false);

		if (isFirstLogin) {
			// The flag is cleared with a synchronous commit before the dialog appears, so the
			// guide is shown only once even if the app dies while it is open.
			sp.edit().putBoolean("is_first_login", false).commit();
			PopViewHelper.showUserGuiderDialog(this);
		}

		ContactsLoaderHolder.getLoader().load(null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A re-launch can pick a tab through TAB_SELECTED_EXTRA. Without the extra it falls back
		// to tab 0.
		selectTab(intent.getIntExtra(TAB_SELECTED_EXTRA, 0));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.activity_main_hall_llt:
			selectTab(0);
			break;
		case R.id.activity_main_dynamic_llt:
			selectTab(1);
			break;
		case R.id.activity_main_contacts_llt:
			selectTab(2);
			break;
		case R.id.activity_main_me_llt:
			selectTab(3);
			break;
		case R.id.activity_main_addcontent:
			toggleAddMenu();
			break;
		case R.id.activity_main_addcontent_takephoto:
			// Every menu item uses the same four transition animations. Each one calls
			// toggleAddMenu after jumping, so the menu is closed when the user comes back.
			ActivityJumper
					.newJumper()
					.setAheadInAnimation(R.anim.slide_in_style1)
					.setAheadOutAnimation(R.anim.alpha_out_style1)
					.setBackInAnimation(R.anim.alpha_in_style1)
					.setBackOutAnimation(R.anim.slide_out_style1)
					.jump(this, CameraActivity.class);
			toggleAddMenu();
			break;
		case R.id.activity_main_addcontent_scroin:
			// ScroIn and ScroOut open the same TaskCategoryActivity. The only difference is the
			// TaskCategory passed under that activity's extra key.
			ActivityJumper
					.newJumper()
					.setAheadInAnimation(R.anim.slide_in_style1)
					.setAheadOutAnimation(R.anim.alpha_out_style1)
					.setBackInAnimation(R.anim.alpha_in_style1)
					.setBackOutAnimation(R.anim.slide_out_style1)
					.putSerializable("com.solrirel.doooer.ui.activity.TaskCategoryActivity.intent_data",
							TaskCategory.ScroIn)
					.jump(this, TaskCategoryActivity.class);
			toggleAddMenu();
			break;
		case R.id.activity_main_addcontent_scroout:
			ActivityJumper
					.newJumper()
					.setAheadInAnimation(R.anim.slide_in_style1)
					.setAheadOutAnimation(R.anim.alpha_out_style1)
					.setBackInAnimation(R.anim.alpha_in_style1)
					.setBackOutAnimation(R.anim.slide_out_style1)
					.putSerializable("com.solrirel.doooer.ui.activity.TaskCategoryActivity.intent_data",
							TaskCategory.ScroOut)
					.jump(this, TaskCategoryActivity.class);
			toggleAddMenu();
			break;
		case R.id.activity_main_addcontent_lost_found:
			ActivityJumper
					.newJumper()
					.setAheadInAnimation(R.anim.slide_in_style1)
					.setAheadOutAnimation(R.anim.alpha_out_style1)
					.setBackInAnimation(R.anim.alpha_in_style1)
					.setBackOutAnimation(R.anim.slide_out_style1)
					.jump(this, LostAndFoundActivity.class);
			toggleAddMenu();
			break;
		// The floating add button both opens and closes the menu.
		case R.id.activity_main_guider_add:
			toggleAddMenu();
			break;
		}
	}

	/**
	 * The open branch makes the layout VISIBLE before starting its animations. The close branch
	 * hides it first. In both branches, the layout animation is swapped to match the direction
	 * before startLayoutAnimation runs, because one layout alternates between the two controllers.
	 */
	private void toggleAddMenu() {
		if (addContentLayout.getVisibility() == View.GONE) {
			addContentLayout.setVisibility(View.VISIBLE);
			guiderAddView.startAnimation(rotateOpenAnimation);
			addContentLayout.setLayoutAnimation(openLayoutAnimation);
			addContentLayout.startAnimation(alphaInAnimation);
			addContentLayout.startLayoutAnimation();
		} else {
			addContentLayout.setVisibility(View.GONE);
			guiderAddView.startAnimation(rotateCloseAnimation);
			addContentLayout.setLayoutAnimation(closeLayoutAnimation);
			addContentLayout.startAnimation(alphaOutAnimation);
			addContentLayout.startLayoutAnimation();
		}

	}

	/**
	 * Checks exactly one check box, colors its label with theme_red from resources, and gives the
	 * other three labels a fixed color literal. For example, index 2 checks contacts, reds its
	 * label and shows pager page 2. An index outside 0 to 3 changes no check box but still goes to
	 * setCurrentItem.
	 */
	private void selectTab(int index) {

		switch (index) {
		case 0:
			hallCheckBox.setChecked(true);
			dynamicCheckBox.setChecked(false);
			contactsCheckBox.setChecked(false);
			meCheckBox.setChecked(false);

			hallTextView.setTextColor(ResLoader.loadColor(this,
					R.color.theme_red));
			dynamicTextView.setTextColor(0xff555555);
			contactsTextView.setTextColor(0xff555555);
			meTextView.setTextColor(0xff555555);
			break;
		case 1:
			hallCheckBox.setChecked(false);
			dynamicCheckBox.setChecked(true);
			contactsCheckBox.setChecked(false);
			meCheckBox.setChecked(false);

			hallTextView.setTextColor(0xff555555);
			dynamicTextView.setTextColor(ResLoader.loadColor(this,
					R.color.theme_red));
			contactsTextView.setTextColor(0xff555555);
			meTextView.setTextColor(0xff555555);
			break;
		case 2:
			hallCheckBox.setChecked(false);
			dynamicCheckBox.setChecked(false);
			contactsCheckBox.setChecked(true);
			meCheckBox.setChecked(false);

			hallTextView.setTextColor(0xff555555);
			dynamicTextView.setTextColor(0xff555555);
			contactsTextView.setTextColor(ResLoader.loadColor(this,
					R.color.theme_red));
			meTextView.setTextColor(0xff555555);
			break;
		case 3:
			hallCheckBox.setChecked(false);
			dynamicCheckBox.setChecked(false);
			contactsCheckBox.setChecked(false);
			meCheckBox.setChecked(true);

			hallTextView.setTextColor(0xff555555);
			dynamicTextView.setTextColor(0xff555555);
			contactsTextView.setTextColor(0xff555555);
			meTextView.setTextColor(ResLoader.loadColor(this, R.color.theme_red));
			break;
		}

		// Passing false jumps straight to the page instead of smooth-scrolling across the pages in
		// between.
		viewPager.setCurrentItem(index, false);
	}

	/**
	 * The three page-change callbacks are empty, so swiping leaves the bar's highlight unchanged.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onBackPressed() {
		// With the menu open, Back only closes it. Otherwise the whole task goes to the background
		// instead of the activity being finished.
		if (addContentLayout.getVisibility() == View.VISIBLE) {
			toggleAddMenu();
		} else {
			moveTaskToBack(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Shows num on the second tab's badge through BadgeUtils, which decides how each count is
	 * rendered.
	 */
	public void makeNotify(int num) {
		BadgeUtils.rendNumberBadgeView(num, dynamicBadgeView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK with request code 100 is forwarded to the adapter. Every other result
		// is ignored here.
		if (resultCode == RESULT_OK && requestCode == 100) {
			guidAdapter.notifyHallFragmentSetPayPwdFinished();
		}
	}
}
