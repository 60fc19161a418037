/*
 * Handles the reply to a payment checked with the password typed into the pay dialog for a
 * followed-list task. On code 10000 it saves the typed password into the session's user settings,
 * and after 6000 ms TaskListSupportOrderRunnable cancels the dialog and creates the amount
 * support. On the error codes and on request failure it clears the password view and shows a
 * prompt in it, leaving the dialog open for another try.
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
 * 关注列表：输入的支付密码校验并支付，成功后创建金额支持
 */
class TaskListPayCheckDialogCallback extends ResultCallback {
    final TaskListAdapter.TaskViewHolder holder;
    /**
     * The password the user typed. It is stored in the user settings only after a 10000 result.
     */
    private final String payKey;
    private final KeyboardPwdInputView payPwdView;
    private final Dialog dialog;
    private final BigDecimal amount;
    private final String content;
    private final TaskBaseInfo task;

    TaskListPayCheckDialogCallback(TaskListAdapter.TaskViewHolder holder, Context context, ResultListener resultListener,
            String payKey, KeyboardPwdInputView payPwdView, Dialog dialog, BigDecimal amount, String content,
            TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.payKey = payKey;
        this.payPwdView = payPwdView;
        this.dialog = dialog;
        this.amount = amount;
        this.content = content;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        if (result.getCode() == 10000) {
            // UserPayAmountCallback reads this same setting, and when it holds six characters it
            // pays without asking for a password.
            Session.getSession().getUser().getUserSetting().setPayPwd(payKey);
            AsyncUtils.postDelayRunnable(new TaskListSupportOrderRunnable(holder, payResult, dialog, amount, content, task, context), 6000L);
        } else if (result.getCode() == 30020) {
            payPwdView.clearText();
            // The count from the reply becomes the remaining tries out of 5. A count of 3 shows 2,
            // and a count of 5 or more shows 0, never a negative number.
            int count = payResult.getCount();
            count = count < 5 ? 5 - count : 0;
            payPwdView.setPromptText(ResLoader.loadFormats(context, R.string.dialog_doooer_wallet_pay_failure_chance, count));
        } else if (result.getCode() == 32004) {
            // Code 32004 clears the input and shows the frozen prompt instead of a count.
            payPwdView.clearText();
            payPwdView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException exception, String msg) {
        super.onFailure(context, request, exception, msg);
        // A failed request has no result code, but it still resets the input so the user can type
        // again.
        payPwdView.clearText();
        payPwdView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_check_failure);
    }
}
