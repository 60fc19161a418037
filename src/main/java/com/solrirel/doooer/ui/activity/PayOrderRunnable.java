/*
 * Delayed follow-up that PayOrderCallback posts 6000 ms after code 10000. It carries the parsed
 * PayResult together with the amount and the note. It then either continues the support creation
 * on the activity or shows the freeze toast.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;

import java.math.BigDecimal;

class PayOrderRunnable implements Runnable {
    final PayOrderCallback parent;
    private final PayResult payOrder;
    private final BigDecimal payAmount;
    private final String orderNote;

    PayOrderRunnable(PayOrderCallback payOrderCallback, PayResult payOrder, BigDecimal payAmount, String orderNote) {
        this.parent = payOrderCallback;
        this.payOrder = payOrder;
        this.payAmount = payAmount;
        this.orderNote = orderNote;
    }

    @Override
    public void run() {
        // Only state 1 moves on to createAmountSupport with the order number, the amount and the
        // note. Any other state shows the freeze toast instead.
        if(payOrder.getState() == 1) { //确保订单冻结成功
            parent.activity.createAmountSupport(payOrder.getOrderNo(), payAmount, orderNote);
        } else {
            ToastDuration.SHORT.toast(parent.activity, R.string.task_agree_supervise_pay_pwd_freeze);
        }
    }
}
