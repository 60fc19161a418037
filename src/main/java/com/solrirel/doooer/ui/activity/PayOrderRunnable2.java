/*
 * Delayed step after a pay password check. If the returned PayResult has state 1, it asks the
 * TaskDetailActivity, reached through the parent PayPasswordCallback, to create the amount support
 * with the order number, amount, password and task info. Any other state shows a short toast with
 * the frozen pay password message instead.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.util.ToastDuration;

import java.math.BigDecimal;

class PayOrderRunnable2 implements Runnable {
    final PayPasswordCallback parent;
    private final PayResult orderInfo;
    private final BigDecimal amount;
    private final String payPassword;
    private final TaskBaseInfo taskBaseInfo;
    private final Context context;

    PayOrderRunnable2(PayPasswordCallback callback, PayResult orderInfo, BigDecimal amount,
            String payPassword, TaskBaseInfo taskBaseInfo, Context context) {
        this.parent = callback;
        this.orderInfo = orderInfo;
        this.amount = amount;
        this.payPassword = payPassword;
        this.taskBaseInfo = taskBaseInfo;
        this.context = context;
    }

    @Override
    public void run() {
        // orderInfo comes from parsing the response data and must be non-null here, or getState
        // throws.
        if (orderInfo.getState() == 1) {
            parent.activity.createAmountSupport(orderInfo.getOrderNo(), amount, payPassword,
                    taskBaseInfo);
        } else {
            ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
        }
    }
}
