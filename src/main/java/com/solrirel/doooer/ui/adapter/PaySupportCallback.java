/*
 * Handles the reply to a task-hall payment made with the saved pay password, and then schedules
 * the amount support. The amount, remark and task captured at construction go on to
 * SupportOrderRunnable, which calls back into the same holder.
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
 * 任务大厅：用已保存的支付密码（免密额度内）支付，成功后创建金额支持
 */
class PaySupportCallback extends ResultCallback {
    final TaskItemHolder holder;
    private final BigDecimal amount;
    private final String remark;
    private final TaskBaseInfo task;

    PaySupportCallback(TaskItemHolder holder, Context context, ResultListener resultListener,
            BigDecimal amount, String remark, TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.amount = amount;
        this.remark = remark;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // The data is parsed into a PayResult before the code is checked, so it is parsed on every
        // success reply even when no branch uses it.
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        if (result.getCode() == 10000) {
            // Waits 6000 ms (6 seconds) before creating the support. The runnable gets a null
            // dialog, so it has nothing to cancel and only checks the pay state.
            AsyncUtils.postDelayRunnable(new SupportOrderRunnable(holder, payResult, null, amount, remark, task, context), 6000L);
        } else if (result.getCode() == 30020) {
            // Code 30020 only shows the invalid-password toast. Any code other than 10000 or 30020
            // adds nothing here beyond what ResultCallback already does.
            ToastDuration.SHORT.toast(context, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
        }
    }
}
