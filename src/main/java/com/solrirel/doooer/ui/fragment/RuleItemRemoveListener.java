/*
 * Click handler for one rule item in CommonTaskCreateFragment1. It removes its own view from the
 * rule container and from the ruleViews list, then renumbers the rules that remain.
 */
package com.solrirel.doooer.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

class RuleItemRemoveListener implements View.OnClickListener {

    final CommonTaskCreateFragment1 fragment;
    private final View view;

    RuleItemRemoveListener(CommonTaskCreateFragment1 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        fragment.ruleContainer.removeView(view);
        fragment.ruleViews.remove(view);
        //刷新索引
        for (int i = 0, length = fragment.ruleViews.size(); i < length; i++) {
            View view = fragment.ruleViews.get(i);
            TextView textView = ViewFinder.findViewById(view, R.id.view_task_create_desc_title);
            textView.setText("规则" + (i + 1));
        }
    }
}
