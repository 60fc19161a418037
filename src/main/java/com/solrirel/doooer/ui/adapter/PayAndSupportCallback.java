/*
 * Handles the payment-password check for a money support from the task hall. Code 10000 stores the
 * password in the session's user settings. It then runs SupportOrderRunnable six seconds later
 * with the pay result, dialog, amount, remark and task. Codes 30020 and 32004 clear the input and
 * show a remaining-chances prompt or a frozen prompt. A request failure clears it and shows a
 * check-failure prompt.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

import java.math.BigDecimal;

/**
 * 任务大厅：输入的支付密码校验并支付，成功后创建金额支持
 */
class PayAndSupportCallback extends ResultCallback {
    final TaskItemHolder holder;
    private final String payPwd;
    private final KeyboardPwdInputView inputView;
    private final Dialog dialog;
    private final BigDecimal amount;
    private final String remark;
    private final TaskBaseInfo task;

    PayAndSupportCallback(TaskItemHolder holder, Context context, ResultListener resultListener, String payPwd,
            KeyboardPwdInputView inputView, Dialog dialog, BigDecimal amount, String remark, TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.payPwd = payPwd;
        this.inputView = inputView;
        this.dialog = dialog;
        this.amount = amount;
        this.remark = remark;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // Parsed before the code is checked because the 30020 branch needs the failure count from
        // it.
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        // Codes other than the three handled here leave the dialog and input as they are.
        if (result.getCode() == 10000) {
            Session.getSession().getUser().getUserSetting().setPayPwd(payPwd);
            // The 6000L delay is in milliseconds, so the runnable starts six seconds after the
            // check succeeds.
            AsyncUtils.postDelayRunnable(new SupportOrderRunnable(holder, payResult, dialog, amount, remark, task, context), 6000L);
        } else if (result.getCode() == 30020) {
            inputView.clearText();
            int count = payResult.getCount();
            // Five attempts are allowed. A count of 3 shows 2 chances left, and a count of 5 or
            // more shows 0.
            count = count < 5 ? 5 - count : 0;
            inputView.setPromptText(ResLoader.loadFormats(context, R.string.dialog_doooer_wallet_pay_failure_chance, count));
        } else if (result.getCode() == 32004) {
            inputView.clearText();
            inputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException exception, String msg) {
        super.onFailure(context, request, exception, msg);
        // The typed digits are always cleared after a failed request so the user starts the
        // password again.
        inputView.clearText();
        inputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_check_failure);
    }
}
