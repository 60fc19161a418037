/*
 * Handles the reply to a payment made with the stored payment password from the followed-task
 * list. On success it passes the order to TaskListSupportOrderRunnable, which creates the amount
 * support. The base ResultCallback runs first, and the code then branches on the result code.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

import java.math.BigDecimal;

/**
 * 关注列表：用已保存的支付密码（免密额度内）支付，成功后创建金额支持
 */
class TaskListPayCheckCallback extends ResultCallback {
    final TaskListAdapter.TaskViewHolder holder;
    private final BigDecimal amount;
    private final String content;
    private final TaskBaseInfo task;

    TaskListPayCheckCallback(TaskListAdapter.TaskViewHolder holder, Context context, ResultListener resultListener,
            BigDecimal amount, String content, TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.amount = amount;
        this.content = content;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // The payload is parsed into a PayResult before the code is checked, so the runnable in
        // the 10000 branch receives it.
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        if (result.getCode() == 10000) {
            // No dialog is passed because this route pays without the password dialog, and the
            // runnable checks for null before cancelling. The support is created only after the
            // 6000 ms delay.
            AsyncUtils.postDelayRunnable(new TaskListSupportOrderRunnable(holder, payResult, null, amount, content, task, context), 6000L);
        } else if (result.getCode() == 30020) {
            ToastDuration.SHORT.toast(context, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
        }
    }
}
