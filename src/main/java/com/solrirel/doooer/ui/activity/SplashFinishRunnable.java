/*
 * Runnable that does nothing but finish the given SplashActivity when it runs.
 */
package com.solrirel.doooer.ui.activity;

class SplashFinishRunnable implements Runnable {
    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
