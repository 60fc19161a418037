/*
 * Animation listener that, once the rule-and-time panel's animation ends, sets the arrow according
 * to the panel's visibility.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.view.View;
import android.view.animation.Animation;

import com.solrirel.doooer.R;

/**
 * 任务详情：规则与时间面板展开/收起后更新箭头
 */
class DetailExpandEndListener implements Animation.AnimationListener {
    final TaskRuleView ruleView;

    DetailExpandEndListener(TaskRuleView ruleView) {
        this.ruleView = ruleView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Read after the animation so the arrow matches the final state: up when the panel is
        // visible, down otherwise.
        boolean expanded = ruleView.commonRuleAndTimeContainer.getVisibility() == View.VISIBLE;
        ruleView.toggleImage.setImageResource(expanded ? R.drawable.ic_task_rule_up_arrow : R.drawable.ic_task_rule_down_arrow);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
