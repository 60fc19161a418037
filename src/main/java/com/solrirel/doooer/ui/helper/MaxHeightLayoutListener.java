/*
 * On each global layout pass, compares the layout's height with a limit of 150 dp. When the layout
 * is taller, writes that limit into the height of the scroll view's layout params.
 */
package com.solrirel.doooer.ui.helper;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 设置最大高度监听器
 */
class MaxHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final LinearLayout layout;
    private final Context context;
    private final ScrollView scrollView;

    MaxHeightLayoutListener(LinearLayout layout, Context context,
                            ScrollView scrollView) {
        this.layout = layout;
        this.context = context;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        int height = this.layout.getHeight();
        // 150 dp is converted to pixels by the screen density. At density 2.0 the limit is 300 px,
        // so a layout 420 px tall sets the height to 300.
        int compareHeight = (int) (150 * this.context.getResources()
                .getDisplayMetrics().density);
        // The cast requires the scroll view's params to be LinearLayout params; any other kind
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.scrollView
                .getLayoutParams();
        if (height > compareHeight) {
            params.height = compareHeight;
        }
    }
}
