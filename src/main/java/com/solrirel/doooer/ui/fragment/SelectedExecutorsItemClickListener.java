/*
 * Treasure-box task creation: tapping any executer already shown in the horizontal strip reopens
 * the fragment's executer picker through pickScoreInExecuters.
 */
package com.solrirel.doooer.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.solrirel.doooer.ui.widget.ExtHorizontalScrollView;

/**
 * 宝箱任务：点击已指定的执行者，重新选择执行者
 */
class SelectedExecutorsItemClickListener implements ExtHorizontalScrollView.ItemClickListener {
    final CommonTaskCreateFragment1 fragment;

    SelectedExecutorsItemClickListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view) {
        fragment.pickScoreInExecuters();
    }
}
