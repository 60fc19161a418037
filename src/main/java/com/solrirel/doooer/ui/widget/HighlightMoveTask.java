/*
 * Reposts itself every 16 ms for ten frames, moving the press highlight from the drag position
 * toward the selected day through the view's interpolator. It stops early if the press ends or no
 * day is selected.
 */
package com.solrirel.doooer.ui.widget;

/**
 * 把高亮圆从上一次选中的日期移到新按下的日期（约160ms，减速插值）
 */
class HighlightMoveTask implements Runnable {

    private static final int FRAMES = 10;
    private static final long FRAME_DELAY = 16L;

    final DateSelectView view;
    private int frame = 0;
    private int fromX;

    HighlightMoveTask(DateSelectView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.pressing || view.selectedPosition < 0) {
            // Resetting frame makes the next run start again from the current drag position.
            frame = 0;
            return;
        }
        if (frame == 0) {
            fromX = view.dragX;
        }
        frame++;
        int toX = view.days[view.selectedPosition].x;
        float fraction = view.interpolator.getInterpolation((float) frame / FRAMES);
        view.pressX = (int) (fromX + (toX - fromX) * fraction);
        if (frame < FRAMES) {
            view.handler.postDelayed(this, FRAME_DELAY);
        } else {
            frame = 0;
            view.pressing = false;
        }
        view.invalidate();
    }
}
