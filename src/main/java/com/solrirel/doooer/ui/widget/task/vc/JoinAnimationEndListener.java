/*
 * Animation listener that, when the panel's opening animation ends, points the arrow up and
 * replays a click on the join button so joining continues.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.view.animation.Animation;

import com.solrirel.doooer.R;

/**
 * 任务详情：点击加入时先展开规则面板，展开后继续加入任务
 */
class JoinAnimationEndListener implements Animation.AnimationListener {
    final TaskRuleView ruleView;

    JoinAnimationEndListener(TaskRuleView ruleView) {
        this.ruleView = ruleView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The arrow is set to up without checking the panel's visibility.
        ruleView.toggleImage.setImageResource(R.drawable.ic_task_rule_up_arrow);
        // 面板已展开，再次点击加入即检查任务是否可受理
        ruleView.findViewById(R.id.view_task_rule_join_task).performClick();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
