/*
 * Pages through the cycles of one task's evidence. setData stores the CycleTaskA and its cycle
 * list, and getCount derives the number of pages from them. Each page is a
 * TaskEvidenceDetailFragment whose arguments hold the whole evidence plus its own cycle index.
 * setPrimaryItem records the page currently shown in currentFragment, and page titles are
 * formatted from each cycle's number.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.CycleTaskA;
import com.solrirel.doooer.ui.fragment.TaskEvidenceDetailFragment;
import com.braronia.ify.util.ResLoader;

import java.util.List;

public class TaskEvidenceDetailViewPagerAdapter extends FragmentPagerAdapter {

    private int startPosition = -1;

    //需要查看的周期
    private List<CycleInfo> cycles;

    //任务详情数据
    private CycleTaskA evidence;

    private Context context ;

    //当前任务周期卷
    public Fragment currentFragment;

    public TaskEvidenceDetailViewPagerAdapter(Context context, int startPosition, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context ;
        this.startPosition = startPosition;
    }

    //更新显示数据
    public void setData(CycleTaskA evidence) {
        // A null argument is ignored, so the earlier data stays on screen.
        if (evidence != null) {
            this.evidence = evidence;
            this.cycles = evidence.getCycleInfo();
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int cyclePosition) {

        TaskEvidenceDetailFragment fragment = new TaskEvidenceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.solrirel.doooer.ui.fragment.TaskEvidenceDetailFragment.EVIDENCEDETAIL",evidence);
        bundle.putInt("com.solrirel.doooer.ui.fragment.TaskEvidenceDetailFragment.POSITION", cyclePosition);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the object that getItem created for this page. getItem only creates
        // TaskEvidenceDetailFragment instances, so the cast holds.
        currentFragment = (TaskEvidenceDetailFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // No evidence gives 0 pages. Evidence without a cycle list still gives 1 page. Otherwise
        // there is one page per cycle, so 3 cycles give 3 pages.
        return evidence == null ? 0 : cycles == null ? 1 : cycles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String cycleTag = null;
        // The result stays null, meaning no title, when there is no cycle list or the position is
        // past its end. This covers the single page shown for evidence without cycles.
        if(cycles != null && cycles.size() > 0 && cycles.size() > position){
            int cycleNum = cycles.get(position).getSeveralCycle();
            cycleTag = ResLoader.loadFormats(context, R.string.activity_taskevidencedetail_cycletag, cycleNum);
        }
        return cycleTag;

    }

}
