/*
 * Opens the wallet recharge screen when a balance check reports a shortfall. The required amount
 * is passed to that screen under "intent_recharge_least_money" as a whole number, and the screen
 * is launched from the owning holder's context with slide-in and fade animations.
 */
package com.solrirel.doooer.ui.adapter;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.activity.DoooerWalletRechargeActivity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ActivityJumper;

import java.math.BigDecimal;

class InsufficientBalanceListener implements PopViewHelper.InsufficientBalanceListener {

    final ExecuteListAdapter.ExecuteHolder owner;

    InsufficientBalanceListener(ExecuteListAdapter.ExecuteHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onInsufficientBalance(BigDecimal minAmount, NoticeBar noticeBar, PushMessage pushMessage) {
        // The amount is rounded up so that the recharge is never below the shortfall. For example,
        // 12.30 becomes 13 and 12.00 stays 12; a null amount becomes 0.
        int leastMoney = minAmount == null ? 0 : (int) Math.ceil(minAmount.doubleValue());
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt("intent_recharge_least_money", leastMoney).jump(owner.context, DoooerWalletRechargeActivity.class);
    }
}
