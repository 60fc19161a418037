/*
 * Delayed follow-up that PayPwdVerifyCallback2 posts 6000 ms after code 10000. Its third value,
 * kept in the field payPwd, is what that callback passes in, namely its orderNote. That value goes
 * to createAmountSupport with the order number and amount only when the PayResult state is 1; any
 * other state shows the freeze toast.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;

import java.math.BigDecimal;

class PayPwdSuccessRunnable implements Runnable {
    final PayPwdVerifyCallback2 parent;
    private final PayResult payOrder;
    private final BigDecimal payAmount;
    private final String payPwd;

    PayPwdSuccessRunnable(PayPwdVerifyCallback2 payPwdVerifyCallback2, PayResult payOrder, BigDecimal payAmount, String payPwd) {
        this.parent = payPwdVerifyCallback2;
        this.payOrder = payOrder;
        this.payAmount = payAmount;
        this.payPwd = payPwd;
    }

    @Override
    public void run() {
        if(payOrder.getState() == 1) { //确保订单冻结成功
            parent.activity.createAmountSupport(payOrder.getOrderNo(), payAmount, payPwd);
        } else {
            ToastDuration.SHORT.toast(parent.activity, R.string.task_agree_supervise_pay_pwd_freeze);
        }
    }
}
