/*
 * When a payment from the task hall or follow list fails for lack of balance, opens
 * DoooerWalletRechargeActivity from the holder's context with slide and fade animations. The
 * shortfall, rounded up to a whole number, is passed as the least recharge amount.
 */
package com.solrirel.doooer.ui.adapter;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.activity.DoooerWalletRechargeActivity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.math.BigDecimal;

/**
 * 任务大厅、关注列表：余额不足时跳转到充值页
 */
class InsufficientBalanceHandler implements PopViewHelper.InsufficientBalanceListener {
    final ViewHolderAdapter.ViewHolder<?> holder;

    InsufficientBalanceHandler(ViewHolderAdapter.ViewHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public void onInsufficientBalance(BigDecimal diffCost, NoticeBar noticeBar, PushMessage pushMessage) {
        int leastMoney = 0;
        if (diffCost != null) {
            // For example, a diffCost of 20.50 becomes 21 and 3.00 stays 3. A null diffCost sends
            // 0.
            leastMoney = (int) Math.ceil(diffCost.doubleValue());
        }
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt("intent_recharge_least_money", leastMoney)
                .jump(holder.context, DoooerWalletRechargeActivity.class);
    }
}
