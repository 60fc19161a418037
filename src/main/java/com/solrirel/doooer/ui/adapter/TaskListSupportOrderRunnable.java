/*
 * Runs after the payment delay to finish a paid support on a followed-list task. It holds the
 * PayResult and the values of the original request. When the payment state is 1 it closes the pay
 * dialog, if one was given, and creates the support with the order number. Any other state shows a
 * toast.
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
 * 关注列表：支付成功（支付动画结束）后用订单号创建金额支持
 */
class TaskListSupportOrderRunnable implements Runnable {
    final TaskListAdapter.TaskViewHolder holder;
    private final PayResult result;
    private final Dialog dialog;
    private final BigDecimal amount;
    private final String content;
    private final TaskBaseInfo task;
    private final Context context;

    TaskListSupportOrderRunnable(TaskListAdapter.TaskViewHolder holder, PayResult result, Dialog dialog,
            BigDecimal amount, String content, TaskBaseInfo task, Context context) {
        this.holder = holder;
        this.result = result;
        this.dialog = dialog;
        this.amount = amount;
        this.content = content;
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        if (result.getState() == 1) {
            // The dialog is null when the payment used the saved password and showed no dialog.
            if (dialog != null) {
                dialog.cancel();
            }
            holder.supportTaskAmount(result.getOrderNo(), amount, content, task);
        } else {
            ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
        }
    }
}
