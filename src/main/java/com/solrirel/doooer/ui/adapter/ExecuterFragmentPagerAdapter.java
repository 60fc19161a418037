/*
 * Supplies the pages of a ViewPager that shows a task's executer record, with one
 * TaskExecuterListFragment per cycle and a matching tab view for a PagerSlidingTabStrip. Data
 * arrives through setTaskExecuterAbaoutEntity, and until it has been called getCount returns 0, so
 * no pages or tabs are built. getItem puts the task id, title and description, plus the cycle id
 * and state of the cycle at that page, into the fragment's argument Bundle. getTabView labels each
 * tab with its 1-based page number and styles it from that cycle's state and the pager's current
 * page.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.ExecuterInfo;
import com.solrirel.doooer.ui.fragment.TaskExecuterListFragment;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ExecuterFragmentPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabProvider {

    private Context context;
    /**
     * Handed to every page fragment, and read in getTabView to learn which page is currently
     * shown.
     */
    private ViewPager viewPager;
    private ExecuterInfo executerInfo;
    private long taskId;
    private String taskTitle;
    private String taskDesc;

    public ExecuterFragmentPagerAdapter(Context context, FragmentManager fm, ViewPager viewPager) {
        super(fm);

        this.context = context;
        this.viewPager = viewPager;
    }

    /**
     * A null record is ignored, so the earlier task fields and page count stay as they were.
     * notifyDataSetChanged makes the pager call getCount again, which turns a count of 0 into at
     * least 1 once a record is present.
     */
    public void setTaskExecuterAbaoutEntity(ExecuterInfo executerInfo, long taskId, String title, String desc) {
        if (executerInfo == null) {
            return;
        }

        this.taskId = taskId;
        this.taskTitle = title;
        this.taskDesc = desc;
        this.executerInfo = executerInfo;
        notifyDataSetChanged();
    }

    /**
     * FragmentPagerAdapter calls this only for positions whose fragment the FragmentManager does
     * not already hold, so fragments that already exist keep their original arguments.
     */
    @Override
    public Fragment getItem(int position) {
        TaskExecuterListFragment fragment =
                new TaskExecuterListFragment(viewPager);
        Bundle bundle = new Bundle();

        bundle.putLong("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.taskid", taskId);
        // The position indexes the cycle list directly, which is in range because getCount returns
        // that list's size whenever it is non-empty. With no cycles there is a single page, and it
        // gets no cycle id or state.
        ArrayList<CycleInfo> mCycles = executerInfo.getCids();
        if (mCycles != null && mCycles.size() > 0) {
            CycleInfo cycle = mCycles.get(position);
            bundle.putLong("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.cycleid", cycle.getCycleId());
            bundle.putInt("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.cid_state", cycle.getState());
        }
        bundle.putString("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.task_title", taskTitle);
        bundle.putString("com.solrirel.doooer.ui.fragment.TaskExecuterListFragment.task_desc", taskDesc);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * With 3 cycles this returns 3 and the tabs read "1", "2", "3". A record with a null or empty
     * cycle list still gets one page, and no record at all gives 0.
     */
    @Override
    public int getCount() {

        if (executerInfo == null) {
            return 0;
        }

        ArrayList<CycleInfo> mCycles = executerInfo.getCids();
        if (mCycles != null && mCycles.size() > 0) {
            return mCycles.size();
        }
        return 1;
    }

    /**
     * Every tab first gets the current-cycle background and red text. State 9 switches it to the
     * unstarted background with gray text. State 10 gives gray text. State 11 gives gray text on
     * the current page and red text on any other page. Other states, or a null state, keep the red
     * default. When there are no cycles, the inflated layout is returned without any text being
     * set.
     */
    @Override
    public View getTabView(int position) {
        View view = ViewFinder.inflate(context, R.layout.view_evidence_detail_pager_tab, null);
        TextView tabName = (TextView) ViewFinder.findViewById(view,
                R.id.view_evidence_detail_pager_strip);
        ArrayList<CycleInfo> mCycles = executerInfo.getCids();
        if (mCycles != null && mCycles.size() > 0) {
            tabName.setText(String.valueOf(position + 1));
            tabName.setBackgroundResource(R.drawable.shape_evidence_detail_current_cycle);
            tabName.setTextColor(ResLoader.loadColor(context, R.color.font_red));
            // The current page is read once, when the tab is built, so nothing here restyles a tab
            // later when the user swipes.
            int currentCycle = viewPager.getCurrentItem();
            CycleInfo cycle = mCycles.get(position);
            if (cycle != null) {
                // The state is a boxed Integer, and the null check keeps the intValue calls below
                // from being reached with null.
                Integer state = cycle.getState();
                if (state != null) {
                    if (state.intValue() == 9) { // 未开始
                        tabName.setBackgroundResource(
                                R.drawable.shape_evidence_detail_cycle_state_unstart);
                        tabName.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                    } else if (state.intValue() == 10) {
                        if (currentCycle == position) {// 当前页面
                            tabName.setBackgroundResource(
                                    R.drawable.shape_evidence_detail_current_cycle);
                            tabName.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                        } else {
                            tabName.setBackgroundResource(
                                    R.drawable.shape_evidence_detail_current_cycle);
                            tabName.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                        }
                    } else if (state.intValue() == 11) {
                        if (currentCycle == position) {// 当前页面
                            tabName.setBackgroundResource(
                                    R.drawable.shape_evidence_detail_current_cycle);
                            tabName.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                        } else {
                            tabName.setBackgroundResource(
                                    R.drawable.shape_evidence_detail_current_cycle);
                            tabName.setTextColor(ResLoader.loadColor(context, R.color.font_red));
                        }
                    } else if (state.intValue() == 12) {

                    } else if (state.intValue() == 1) {

                    }
                }
            }
        }
        return view;
    }

}
