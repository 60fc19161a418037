/*
 * Removes a single rule row. The view passed at construction is taken out of ruleContainer and out
 * of the shared ruleViews list on ViewTaskCreateBaseInfo.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

class RemoveRuleClickListener23 implements View.OnClickListener {

    private final View view;
    final ViewTaskCreateBaseInfo baseInfo;

    RemoveRuleClickListener23(ViewTaskCreateBaseInfo baseInfo, View view) {
        this.baseInfo = baseInfo;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        baseInfo.ruleContainer.removeView(view);
        baseInfo.ruleViews.remove(view);
        // The surviving rows are renumbered from one in list order, so removing the first of two
        // rows turns 规则2 into 规则1.
        int size = baseInfo.ruleViews.size();
        for (int i = 0; i < size; i++) {
            TextView title = ViewFinder.findViewById(baseInfo.ruleViews.get(i), R.id.view_task_create_desc_title);
            title.setText("规则" + (i + 1));
        }
    }
}
