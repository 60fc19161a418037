/*
 * Maps the seek bar progress to the number of judges per task by adding one, so the lowest
 * position still means one reviewer. For example, progress 2 stores and shows 3. Touch start and
 * stop are not used.
 */
package com.solrirel.doooer.ui.fragment;

import android.widget.SeekBar;

/**
 * 推广任务：每份任务由几位指定监督者审阅（1..已选人数）
 */
class ReviewSupervisorsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CommonTaskCreateFragment1 fragment;

    ReviewSupervisorsSeekBarListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.judgeNumberPerTask = progress + 1;
        fragment.reviewSupervisorsNumText.setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
