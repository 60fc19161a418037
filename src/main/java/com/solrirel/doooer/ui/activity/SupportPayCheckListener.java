/*
 * Handles the payment request on the support page when the saved pay password was used without
 * prompting. On code 10000 it reads the parsed PayResult after a 6000 ms delay and creates the
 * amount support with the returned order number. Code 30020 shows a toast saying the saved wallet
 * password is invalid.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

import java.math.BigDecimal;

/**
 * 支持页：用已保存的支付密码（免密额度内）支付，支付动画结束后创建金额支持
 */
class SupportPayCheckListener extends ResultCallback {
    final SupportActivity activity;
    private final BigDecimal amount;
    private final String content;

    SupportPayCheckListener(SupportActivity activity, Context context, ResultListener listener, BigDecimal amount,
            String content) {
        super(context, listener);
        this.activity = activity;
        this.amount = amount;
        this.content = content;
    }

    @Override
    public void onSuccess(final Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        final PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        if (result.getCode() == 10000) {
            // The 6000 ms delay lets the payment animation finish before acting. Only PayResult
            // state 1 leads to createAmountSupport with the amount and content given at
            // construction. Any other state shows a freeze toast.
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
            ToastDuration.SHORT.toast(context, R.string.activity_doooerwallet_pwd_pay_wallet_pwd_invalid);
        }
    }
}
