/*
 * Handles the answer to a payment made with the saved pay password on the evidence detail screen.
 * The response data is parsed as a PayResult. On code 10000 a delayed runnable reads the pay
 * state: it either asks the activity to submit the amount support with the returned order number,
 * or shows a toast. The detail, amount and transNo kept since construction go to that submit. On
 * code 30020 a different toast is shown, and any other code gets only the superclass handling.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

import java.math.BigDecimal;

/**
 * 证据详情：用已保存的支付密码（免密额度内）支付，支付动画结束后创建金额支持
 */
class TaskPayCallback extends ResultCallback {
    final EvidenceDetailActivity activity;
    private final EvidenceDetailEntity detail;
    private final BigDecimal amount;
    private final String transNo;

    TaskPayCallback(EvidenceDetailActivity activity, Context context, ResultListener listener,
            EvidenceDetailEntity detail, BigDecimal amount, String transNo) {
        super(context, listener);
        this.activity = activity;
        this.detail = detail;
        this.amount = amount;
        this.transNo = transNo;
    }

    @Override
    public void onSuccess(final Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // Parsed before the code is checked, so this runs for every successful response, including
        // ones whose code is neither 10000 nor 30020.
        final PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        if (result.getCode() == 10000) {
            // The follow-up runs only after the 6000 delay given to postDelayRunnable. context and
            // payResult are final so the anonymous Runnable can capture them.
            AsyncUtils.postDelayRunnable(new Runnable() {
                @Override
                public void run() {
                    // State 1 is the only state that goes on to submitAmountSupport; any other
                    // state shows the toast instead.
                    if (payResult.getState() == 1) {
                        activity.submitAmountSupport(payResult.getOrderNo(), detail, amount, transNo);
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
