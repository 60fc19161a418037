/*
 * Height animation that expands or collapses a panel by resizing its layout params each frame. The
 * direction is fixed at construction from the panel's visibility, so each instance runs one way
 * only.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 详情面板的展开/收起动画：面板可见时收起（结束后隐藏），隐藏时展开到内容高度。
 */
public class DetailPanelAnimation extends Animation {

    private static final long DURATION = 300L;

    private final View panel;
    private final boolean expand;
    private final int panelHeight;

    public DetailPanelAnimation(View panel) {
        this.panel = panel;
        this.expand = panel.getVisibility() != View.VISIBLE;
        // Measures the panel at most as wide as its parent, with unbounded height, to get the full
        // content height used as the expand target and collapse start.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) panel.getParent()).getWidth(), View.MeasureSpec.AT_MOST);
        panel.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.panelHeight = panel.getMeasuredHeight();
        setDuration(DURATION);
        if (expand) {
            panel.getLayoutParams().height = 0;
            panel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        if (interpolatedTime < 1.0f) {
            // Example: with panelHeight 200 at interpolatedTime 0.25, an expanding panel is 50 px
            // tall and a collapsing one is 150 px.
            params.height = (int) (panelHeight * (expand ? interpolatedTime : 1.0f - interpolatedTime));
        } else {
            // Restoring wrap_content lets later content changes resize an expanded panel; a
            // collapsed one is hidden instead.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!expand) {
                panel.setVisibility(View.GONE);
            }
        }
        panel.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
