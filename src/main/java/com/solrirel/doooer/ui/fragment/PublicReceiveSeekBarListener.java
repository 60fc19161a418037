/*
 * Copies the seek bar progress unchanged into the executer count, so 0 is allowed. It shows the
 * value and recomputes the total money from the new count. Touch start and stop do nothing.
 */
package com.solrirel.doooer.ui.fragment;

import android.widget.SeekBar;

/**
 * 宝箱任务：公开领取的人数，重算任务总金额
 */
class PublicReceiveSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CommonTaskCreateFragment1 fragment;

    PublicReceiveSeekBarListener(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.executerCount = progress;
        fragment.publicReceiveNumText.setText(String.valueOf(progress));
        fragment.updateScoreInTotalMoney();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
