/*
 * Handles the payment request on the support page when the user typed the pay password. On code
 * 10000 it saves the password in the session user settings, then creates the amount support after
 * a 6000 ms delay if the payment state is 1. Codes 30020 and 32004 and request failures clear the
 * password input and set a prompt on it. Because the password is saved, SupportUserAmountListener
 * can later pay without prompting when the amount is within the no-password limit.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

import java.math.BigDecimal;

/**
 * 支持页：输入的支付密码校验并支付，支付动画结束后创建金额支持
 */
class SupportPwdInputCheckListener extends ResultCallback {
    final SupportActivity activity;
    private final String password;
    private final KeyboardPwdInputView pwdInput;
    private final BigDecimal amount;
    private final String content;

    SupportPwdInputCheckListener(SupportActivity activity, Context context, ResultListener listener, String password,
            KeyboardPwdInputView pwdInput, BigDecimal amount, String content) {
        super(context, listener);
        this.activity = activity;
        this.password = password;
        this.pwdInput = pwdInput;
        this.amount = amount;
        this.content = content;
    }

    @Override
    public void onSuccess(final Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        final PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        if (result.getCode() == 10000) {
            // Stores the password that just worked. SupportUserAmountListener reads it back
            // through getPayPwd to skip the prompt.
            Session.getSession().getUser().getUserSetting().setPayPwd(password);
            // The delayed runnable waits 6000 ms for the payment animation. State 1 creates the
            // support with the order number. Any other state shows a freeze toast.
            AsyncUtils.postDelayRunnable(new Runnable() {
                @Override
                public void run() {
                    if (payResult.getState() == 1) {
                        activity.createAmountSupport(payResult.getOrderNo(), amount, content);
                    } else {
                        ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
                    }
                }
            }, 6000L);
        } else if (result.getCode() == 30020) {
            // Wrong password: the input is cleared and the prompt shows the chances left, 5 minus
            // the failure count, never below 0. For example, count 3 shows 2 and count 7 shows 0.
            pwdInput.clearText();
            int count = payResult.getCount();
            pwdInput.setPromptText(ResLoader.loadFormats(context, R.string.dialog_doooer_wallet_pay_failure_chance,
                    count < 5 ? 5 - count : 0));
        } else if (result.getCode() == 32004) {
            // Code 32004 clears the input and shows the freeze prompt, with no count.
            pwdInput.clearText();
            pwdInput.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException exception, String msg) {
        super.onFailure(context, request, exception, msg);
        pwdInput.clearText();
        pwdInput.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_check_failure);
    }
}
