/*
 * Feeds a three-page pager: page 0 is a today fragment and pages 1 and 2 are the same
 * supervised-task fragment told which page it is on, all tied to one user id.
 */
package com.solrirel.doooer.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrirel.doooer.ui.fragment.BaseFragment;
import com.solrirel.doooer.ui.fragment.TaskSupervisedFragment;
import com.solrirel.doooer.ui.fragment.TaskSupervisedTodayFragment;

public class TaskSupervisedFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Page titles by index; their count must match the 3 returned by getCount.
     */
    String[] titles = new String[]{"今天", "未来", "已完成"};
    private long userId = 0;

    public TaskSupervisedFragmentAdapter(FragmentManager fm, long userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragment f = null;

        if (i == 0) {
            f = new TaskSupervisedTodayFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", userId);
            f.setArguments(bundle);
        } else {
            f = new TaskSupervisedFragment();
            Bundle bundle = new Bundle();
            // Passes the page index itself, so the second page gets 1 and the third gets 2.
            bundle.putInt("task_type_position", i);
            bundle.putLong("user_id", userId);
            f.setArguments(bundle);
        }

        return f;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
