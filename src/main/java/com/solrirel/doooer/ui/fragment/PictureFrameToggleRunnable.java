/*
 * Runnable wrapper: each run calls toggleMap on the given PictureFrameSeniorFragment.
 */
package com.solrirel.doooer.ui.fragment;

class PictureFrameToggleRunnable implements Runnable {

    final PictureFrameSeniorFragment fragment;

    PictureFrameToggleRunnable(PictureFrameSeniorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.toggleMap();
    }
}
