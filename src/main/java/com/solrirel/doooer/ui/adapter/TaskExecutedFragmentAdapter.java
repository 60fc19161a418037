/*
 * Builds three tab pages for one user's tasks. Page 0 is a TaskExecutedTodayFragment, and pages 1
 * and 2 are TaskExecutedFragments. Every page receives the userId under "user_id".
 */
package com.solrirel.doooer.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrirel.doooer.ui.fragment.TaskExecutedFragment;
import com.solrirel.doooer.ui.fragment.TaskExecutedTodayFragment;

public class TaskExecutedFragmentAdapter extends FragmentPagerAdapter {

    String[] titles = {"今天", "未来", "已完成"};
    private long userId;

    public TaskExecutedFragmentAdapter(FragmentManager fm, long userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;
        Bundle bundle;
        // Only the later pages also receive their index as "task_type_position", so page 2 gets 2.
        // This gives the two TaskExecutedFragment pages different arguments.
        if (position == 0) {
            fragment = new TaskExecutedTodayFragment();
            bundle = new Bundle();
            bundle.putLong("user_id", userId);
            fragment.setArguments(bundle);
        } else {
            fragment = new TaskExecutedFragment();
            bundle = new Bundle();
            bundle.putInt("task_type_position", position);
            bundle.putLong("user_id", userId);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid for positions 0 to 2, matching getCount.
        return titles[position];
    }
}
