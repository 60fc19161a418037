/*
 * After an automatic login succeeds, this runnable opens MainActivity with zoom animations and
 * then finishes the splash activity held by its SplashLoginCallback.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ActivityJumper;

/**
 * 自动登录成功后进入主界面
 */
class SplashLoginRunnable implements Runnable {
    final SplashLoginCallback parent;

    SplashLoginRunnable(SplashLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.zoom_in_style1)
                .setAheadOutAnimation(R.anim.zoom_out_style1)
                .jump(parent.activity, MainActivity.class);
        parent.activity.finish();
    }
}
