/*
 * Promotion task creation: tapping any supervisor shown in the horizontal strip calls
 * pickPromotionSupervisors on the fragment to choose them again.
 */
package com.solrirel.doooer.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.solrirel.doooer.ui.widget.ExtHorizontalScrollView;

/**
 * 推广任务：点击已指定的监督者，重新选择监督者
 */
class SelectedSupervisorItemClickListener implements ExtHorizontalScrollView.ItemClickListener {
    final CommonTaskCreateFragment1 fragment;

    SelectedSupervisorItemClickListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view) {
        fragment.pickPromotionSupervisors();
    }
}
