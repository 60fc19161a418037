/*
 * Runnable that, when run, asks HallFragment's paging to refresh, passing null as the argument.
 */
package com.solrirel.doooer.ui.fragment;

class HallRefreshRunnable implements Runnable {

    final HallFragment fragment;

    HallRefreshRunnable(HallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.paging.refresh(null);
    }
}
