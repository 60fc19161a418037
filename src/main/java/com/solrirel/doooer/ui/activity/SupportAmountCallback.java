/*
 * When the support page finds the balance too low, this listener opens
 * DoooerWalletRechargeActivity. It passes the shortfall, rounded up to whole units, as the least
 * amount to recharge.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ActivityJumper;

import java.math.BigDecimal;

/**
 * 支持页：打赏时余额不足，跳转到充值页
 */
class SupportAmountCallback implements PopViewHelper.InsufficientBalanceListener {
    final SupportActivity activity;

    SupportAmountCallback(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInsufficientBalance(BigDecimal diffCost, NoticeBar noticeBar, PushMessage pushMessage) {
        int leastMoney = 0;
        if (diffCost != null) {
            leastMoney = (int) Math.ceil(diffCost.doubleValue());
        }
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt("intent_recharge_least_money", leastMoney)
                .jump(activity, DoooerWalletRechargeActivity.class);
    }
}
