/*
 * Background task that keeps the splash screen up for at least DEFAULT_SPLASH_MS and then posts
 * the launch state to SplashActivity's Handler.Callback.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.os.Handler;

import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;

class SplashDelayRunnable extends ContextRunnable<SplashActivity> {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity, SplashActivity welcomeActivity) {
        super(welcomeActivity);
        this.activity = activity;
    }

    static final long DEFAULT_SPLASH_MS = 3000L;

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        int launchState = getLaunchState(getContext().getApplicationContext());
        long elapsed = System.currentTimeMillis() - start;
        // Only the remaining time is slept. If getting the state took 400 ms, the thread sleeps
        // 2600 ms; if it took 3000 ms or more, there is no wait.
        if(elapsed < DEFAULT_SPLASH_MS) {
            try {
                Thread.sleep(DEFAULT_SPLASH_MS - elapsed);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Handler.Callback handler =  getContext();
        AsyncUtils.postObject(launchState, handler);
    }

    /**
     * Returns the fixed value 1 and does not use the context.
     */
    private int getLaunchState(Context applicationContext) {
        return 1;
    }
}
