/*
 * Supplies a three-page pager of task notices (to execute, to supervise, to judge), together with
 * a custom tab view for each page that holds a title and a badge. Fragments and badge views are
 * cached in sparse arrays keyed by position. updateBadgeNumberDisplay fills the three badges from
 * the session's unhandled-push counts, so it is useful only after the tab strip has asked for all
 * three tab views.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.ui.fragment.RootViewFragment;
import com.solrirel.doooer.ui.fragment.ToExecuteFragment;
import com.solrirel.doooer.ui.fragment.ToJudgeFragment;
import com.solrirel.doooer.ui.fragment.ToSuporviseFragment;
import com.solrirel.doooer.util.BadgeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PagerSlidingTabStrip;

public class TaskNoticePagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabProvider {

	private SparseArray<RootViewFragment> fragments = new SparseArray<>();
	private SparseArray<TextView> tabBadgeViews = new SparseArray<>();

	private Context context;

	public TaskNoticePagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the cached fragment for the position, or creates it on first request and caches
		// it; getCount limits positions to 0 through 2.
		RootViewFragment fragment = fragments.get(position);
		switch (position) {
		case 0:
			if(fragment == null) {
				fragment = new ToExecuteFragment();
			}
			break;
		case 1:
			if(fragment == null) {
				fragment = new ToSuporviseFragment();
			}
			break;
		case 2:
			if(fragment == null) {
				fragment = new ToJudgeFragment();
			}
			break;
		}
		fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public View getTabView(int position) {
		// Every call inflates a new tab view and replaces the stored badge view for that position,
		// so badge updates always reach the latest tab.
		View view = ViewFinder.inflate(context, R.layout.view_tasknoticepageradapter_tab, null);
		TextView tvPageTitle = ViewFinder.findViewById(view, R.id.view_tasknoticepageradapter_tab_tv);
		TextView tvBadgeView = ViewFinder.findViewById(view, R.id.view_tasknoticepageradapter_tab_badge);

		String tabTitle = "";
		switch (position) {
		case 0:
			tabTitle = ResLoader.loadString(context, R.string.activity_tasknotice_toexecute);
			break;
		case 1:
			tabTitle = ResLoader.loadString(context, R.string.activity_tasknotice_tosuporvise);
			break;
		case 2:
			tabTitle = ResLoader.loadString(context, R.string.activity_tasknotice_tojudge);
			break;
		}
		tvPageTitle.setText(tabTitle);
		tabBadgeViews.put(position, tvBadgeView);
		return view;
	}

	// 更新badger
	public void updateBadgeNumberDisplay() {
		// The badge views for positions 0, 1 and 2 come from getTabView; if it has not yet run for
		// a position, the view passed here is null.
		BadgeUtils.rendNumberBadgeView(Session.getSession().getTaskBiz().getToExecutePushUnHandleCount(), tabBadgeViews.get(0));
		BadgeUtils.rendNumberBadgeView(Session.getSession().getTaskBiz().getToSuporvisePushUnHandleCount(), tabBadgeViews.get(1));
		BadgeUtils.rendNumberBadgeView(Session.getSession().getTaskBiz().getToJudgePushUnHandleCount(), tabBadgeViews.get(2));
	}
}
