/*
 * Maps the seek bar progress to the count of randomly invited supervisors by adding one. Progress
 * 0 means 1 supervisor and progress 4 means 5, and the same value is both stored and shown. Touch
 * events are ignored.
 */
package com.solrirel.doooer.ui.fragment;

import android.widget.SeekBar;

/**
 * 推广任务：系统随机邀请的监督者人数
 */
class RandomSupervisorsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CommonTaskCreateFragment1 fragment;

    RandomSupervisorsSeekBarListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.randomInviteCount = progress + 1;
        fragment.randomSupervisorsNumText.setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
