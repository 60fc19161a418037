/*
 * Pages through a task's evidence detail with one EvidenceDetailFragment per page. There is one
 * page per cycle when the cycle list is non-empty, otherwise one per executer, otherwise a single
 * page. getItem packs the task, executer and cycle ids into each fragment's arguments and keeps a
 * weak reference per position, so getFragment can reach pages that are still alive. getTabView
 * builds each tab label and picks its background and text color from the state of the cycle or
 * executer. setEvidenceDetailEntity must be called before pages exist, because getCount reports 0
 * until then. The listener and tab index should be set first as well, since getItem copies them
 * only when it creates a fragment.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.model.entity.CycleInfo;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.ui.fragment.EvidenceDetailFragment;
import com.braronia.ify.util.MathUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PagerSlidingTabStrip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 证据详情界面适配器
 * 根据是否存在周期任务来决定是否使用Page进行切换
 */
public class EvidenceDetailAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabProvider {

    /**
     * 适配器内容
     */
    private EvidenceDetailEntity evidenceDetail;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Fragment监听器
     */
    private EvidenceDetailFragment.OnEvidenceDetailPageLoadListener pageLoadListener;
    /**
     * 当前显示的Tab索引
     */
    private int currentTabIndex;

    /**
     * 维护Fragment类型的数组
     */
    private SparseArray<WeakReference<EvidenceDetailFragment>> fragmentRefs = new SparseArray<WeakReference<EvidenceDetailFragment>>();

    public EvidenceDetailAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * The tab index is not applied here; getItem copies it into each new fragment's arguments, so
     * only fragments created after this call receive the value.
     */
    public void setOnEvidenceDetailPageLoadListener(EvidenceDetailFragment.OnEvidenceDetailPageLoadListener listener, int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
        this.pageLoadListener = listener;
    }

    /**
     * A null detail is ignored, so any entity already shown stays in place and no refresh is
     * triggered.
     */
    public void setEvidenceDetailEntity(EvidenceDetailEntity detail) {
        if (detail != null) {
            this.evidenceDetail = detail;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (evidenceDetail == null) {
            return 0;
        }

        ArrayList<CycleInfo> cids = evidenceDetail.getCids();

        ArrayList<Executer> eids = evidenceDetail.getEids();

        // Chooses the page count by priority. For example, 3 cycles give 3 pages whatever the
        // executers are; no cycles and 2 executers give 2 pages; no cycles and no executers give 1
        // page.
        return cids == null || cids.size() <= 0 ? (eids == null || eids.size() <= 0 ? 1 : eids.size()) : cids.size();
    }

    @Override
    public Fragment getItem(int position) {
        EvidenceDetailFragment fragment = new EvidenceDetailFragment();
        Bundle bundle = new Bundle();

        bundle.putLong("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.taskid", evidenceDetail.getTaskId());
        // This is the default executer id. It is replaced further down for the same key when an
        // executer exists at this position, because putLong overwrites an existing key.
        bundle.putLong("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.executerid", evidenceDetail.getExecutersId());

        ArrayList<CycleInfo> cids = evidenceDetail.getCids();

        if (cids != null && cids.size() > 0) {
            // When cycles exist, the page count equals the cycle count, so position is always a
            // valid index here.
            bundle.putLong("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.cycleid", cids.get(position).getCycleId());
            bundle.putBoolean("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.cycleable", true);
        }

        ArrayList<Executer> eids = evidenceDetail.getEids();

        // Checks position against the executer list because, in cycle mode, the page count follows
        // the cycles and can be larger than the executer count.
        if (eids != null && eids.size() > 0 && position < eids.size()) {
            bundle.putLong("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.executerid", eids.get(position).getExecutersId());
            bundle.putBoolean("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.multi_executers", true);
        }

        // Every fragment gets the tab index that was current when it was created.
        bundle.putInt("com.solrirel.doooer.ui.fragment.EvidenceDetailFragment.current_tab_index", currentTabIndex);

        fragment.setOnEvidenceDetailPageLoadListener(pageLoadListener);
        fragment.setArguments(bundle);

        // Uses a weak reference so this map does not keep a fragment alive after the pager has let
        // it go.
        fragmentRefs.put(position, new WeakReference<EvidenceDetailFragment>(fragment));

        return fragment;
    }

    /**
     * 返回Fragment的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Cycle tasks are titled with 1-based page numbers, so position 0 shows "1". Anything else
        // gets the single fixed string resource.
        return ContactHelper.isCycleTask(evidenceDetail) ? String.valueOf(position + 1) : ResLoader.loadString(context, R.string.activity_evidencedetail_notcycle);
    }

    /**
     * 获取已经创建的Fragment
     */
    public EvidenceDetailFragment getFragment(int position) {
        WeakReference<EvidenceDetailFragment> ref = fragmentRefs.get(position);
        // Returns null when no fragment was created at this position, or when it has already been
        // garbage collected.
        return ref != null ? ref.get() : null;
    }

    /**
     * 获取对应Page的cycleId
     */
    public long getCycleId(int position) {
        // Returns 0 when isCycleTask is false for the current detail.
        long cycleId = 0;

        if (ContactHelper.isCycleTask(evidenceDetail)) {
            ArrayList<CycleInfo> cids = evidenceDetail.getCids();
            // The position goes through MathUtils.betweenValue with bounds 0 and the last cycle
            // index before it is used to index the list.
            cycleId = cids.get(MathUtils.betweenValue(position, 0, cids.size() - 1)).getCycleId();
        }

        return cycleId;
    }

    /**
     * 获取对应Page的cycleInfo
     */
    public CycleInfo getCyckeInfo(int position) {
        // Mirrors getCycleId but returns the whole CycleInfo, or null when isCycleTask is false;
        // getTabView uses it to read each page's state.
        CycleInfo cycleInfo = null;

        if (ContactHelper.isCycleTask(evidenceDetail)) {
            ArrayList<CycleInfo> cids = evidenceDetail.getCids();
            cycleInfo = cids.get(MathUtils.betweenValue(position, 0, cids.size() - 1));
        }

        return cycleInfo;
    }

    /**
     * 获取对应Page的executerId
     */
    public long getExecuterId(int position) {
        long execId = 0;
        ArrayList<Executer> eids = evidenceDetail.getEids();

        if (eids != null) {
            int eidsSize = eids.size();
            // Returns 0 for a null or empty executer list, or for any position outside the list,
            // instead of throwing.
            if (eidsSize > 0 && position >= 0 && position < eidsSize) {
                execId = eids.get(position).getExecutersId();
            }
        }

        return execId;
    }

    @Override
    public View getTabView(final int position) {
        // Inflates a new view on every call, so any state not matched below keeps the layout's own
        // background and text color.
        View custom = ViewFinder.inflate(context, R.layout.view_evidence_detail_pager_tab, null);
        TextView textView = ViewFinder.findViewById(custom, R.id.view_evidence_detail_pager_strip);

        if (ContactHelper.isCycleTask(evidenceDetail)) {//周期任务情况
            textView.setText(String.valueOf(position + 1));

            //表明当前正在进行中的期数
            int currentCycleIndex = -1;

            // currentCycleIndex stays -1 unless the detail names a current cycle, and then no tab
            // counts as current.
            CycleInfo cycleInfo = evidenceDetail.getCycleInfo();
            if (cycleInfo != null && cycleInfo.getSeveralCycle() != null) {
                Integer severalCycle = cycleInfo.getSeveralCycle();
                // Converts the 1-based cycle number to a page index. For example, a cycle number
                // of 3 gives index 2, which is then passed through betweenValue with bounds 0 and
                // getCount() - 1.
                currentCycleIndex = MathUtils.betweenValue(severalCycle - 1, 0, getCount() - 1);
            }

            CycleInfo cycleInfo1 = getCyckeInfo(position);
            if (cycleInfo1 != null) {

                Integer state = cycleInfo1.getState();

                if (state != null) {
                    // Maps cycle state codes to styles: 9 gives the unstarted background with gray
                    // text; 10 and 11 give the current-cycle background; 11 uses red text unless
                    // it is the current tab; 12 and 13 leave the defaults; 14 and 15 get the
                    // success and failure backgrounds with white text.
                    if (state == 9) {//未开始
                        textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_unstart);
                        textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                    } else if (state == 10) {
                        if (currentCycleIndex == position) {
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_current_cycle);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                        } else {
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_current_cycle);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                        }
                    } else if (state == 11) {
                        if (currentCycleIndex == position) {
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_current_cycle);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                        } else {
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_current_cycle);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_red));
                        }
                    } else if (state == 12 || state == 13) {
                        //不做处理
                    } else if (state == 14) {//成功
                        textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_success);
                        textView.setTextColor(ResLoader.loadColor(context, R.color.font_white));
                    } else if (state == 15) {//失败
                        textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_failure);
                        textView.setTextColor(ResLoader.loadColor(context, R.color.font_white));
                    }
                }
            }

        } else {//非周期任务情况
            ArrayList<Executer> eids = evidenceDetail.getEids();

            if (eids != null && eids.size() > 0) {
                textView.setText(String.valueOf(position + 1));

                // Indexes the executer list by tab position directly. This depends on the page
                // count following the executer list when there are no cycles.
                Executer executer = eids.get(position);
                Integer state = executer.getState();

                if (state != null) {
                    // Maps executer state codes: 0 to 2 give the unstarted style, 3 gives the
                    // current background with red text, 6 and 11 give success, 7 gives failure,
                    // and any other code keeps the layout defaults.
                    switch (state) {
                        case 0:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_unstart);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                            break;
                        case 1:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_unstart);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                            break;
                        case 2:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_unstart);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_gray));
                            break;
                        case 3:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_current_cycle);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_red));
                            break;
                        case 6:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_success);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_white));
                            break;
                        case 7:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_failure);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_white));
                            break;
                        case 11:
                            textView.setBackgroundResource(R.drawable.shape_evidence_detail_cycle_state_success);
                            textView.setTextColor(ResLoader.loadColor(context, R.color.font_white));
                            break;
                    }
                }

            } else {
                // With no executers there is one page, and its tab shows the same fixed string
                // that getPageTitle uses.
                textView.setText(ResLoader.loadString(context, R.string.activity_evidencedetail_notcycle));
            }
        }

        return custom;
    }
}
