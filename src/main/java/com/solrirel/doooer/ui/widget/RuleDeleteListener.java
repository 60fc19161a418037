/*
 * Click handler that removes one rule view from both the container and the shared rule list, then
 * retitles the remaining rules by position.
 */
package com.solrirel.doooer.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

/**
 * 删除一条任务规则，并重新编号其余规则的标题
 */
class RuleDeleteListener implements View.OnClickListener {

    private final View view;
    final ViewTaskCreateBaseInfo baseInfo;

    RuleDeleteListener(ViewTaskCreateBaseInfo baseInfo, View view) {
        this.baseInfo = baseInfo;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        baseInfo.ruleContainer.removeView(view);
        baseInfo.ruleViews.remove(view);
        // Numbering follows list order; deleting the second of three rules leaves the titles 规则1
        // and 规则2.
        int size = baseInfo.ruleViews.size();
        for (int i = 0; i < size; i++) {
            TextView title = ViewFinder.findViewById(baseInfo.ruleViews.get(i), R.id.view_task_create_desc_title);
            title.setText("规则" + (i + 1));
        }
    }
}
