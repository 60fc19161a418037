/*
 * Click handler on one added tag or question view; it deletes the view's string from the backing
 * list and the clicked view from its container, keeping the two in step.
 */
package com.solrirel.doooer.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 失物招领：删除一个已添加的特征标签或验证问题
 */
class LostFoundItemRemoveListener implements View.OnClickListener {
    private final List<String> items;
    private final LinearLayout container;
    private final String text;

    LostFoundItemRemoveListener(List<String> items, LinearLayout container, String text) {
        this.items = items;
        this.container = container;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // With duplicate entries, remove drops the first equal string, which is not always the one
        // this view was created for.
        items.remove(text);
        container.removeView(v);
    }
}
