/*
 * Supplies three tab pages whose titles come from a fixed array. Position 0 creates a
 * TaskExecutedTodayFragment with no arguments. Positions 1 and 2 each create a
 * TaskExecutedFragment and pass it that position under "task_type_position".
 */
package com.solrirel.doooer.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrirel.doooer.ui.fragment.TaskExecutedFragment;
import com.solrirel.doooer.ui.fragment.TaskExecutedTodayFragment;

public class TaskCreatedFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so its length matches the 3 returned by getCount.
     */
    String[] titles = {"今日任务", "明日规划", "已完成"};
    public TaskCreatedFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle ;

        // The pager only asks for positions below getCount, which means 0 to 2. Cases 1 and 2
        // differ only in the position value they store.
        switch(position){
            case 0:
                fragment = new TaskExecutedTodayFragment();
                break ;
            case 1:
                fragment = new TaskExecutedFragment() ;
                bundle = new Bundle();
                bundle.putInt("task_type_position",position);
                fragment.setArguments(bundle);
                break ;
            case 2:
                fragment = new TaskExecutedFragment() ;
                bundle = new Bundle();
                bundle.putInt("task_type_position",position);
                fragment.setArguments(bundle);
                break ;
        }

        return fragment ;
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
