/*
 * Runs after a payment, on a delay set by the caller, and turns a successful PayResult into an
 * amount support through the holder. The dialog is optional: the task-hall path passes null.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;
import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.util.ToastDuration;

import java.math.BigDecimal;

/**
 * 任务大厅：支付成功（支付动画结束）后用订单号创建金额支持
 */
class SupportOrderRunnable implements Runnable {
    final TaskItemHolder holder;
    private final PayResult result;
    private final Dialog dialog;
    private final BigDecimal amount;
    private final String remark;
    private final TaskBaseInfo task;
    private final Context context;

    SupportOrderRunnable(TaskItemHolder holder, PayResult result, Dialog dialog, BigDecimal amount,
            String remark, TaskBaseInfo task, Context context) {
        this.holder = holder;
        this.result = result;
        this.dialog = dialog;
        this.amount = amount;
        this.remark = remark;
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        // Only state 1 goes on to create the support with the payment's order number. Any other
        // state shows a toast and leaves any dialog open.
        if (result.getState() == 1) {
            if (dialog != null) {
                dialog.cancel();
            }
            holder.createAmountSupport(result.getOrderNo(), amount, remark, task);
        } else {
            ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
        }
    }
}
