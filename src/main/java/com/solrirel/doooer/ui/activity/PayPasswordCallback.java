/*
 * Handles the response to a pay password check for TaskDetailActivity. On success it parses the
 * response data into a PayResult and then acts on the response code. Code 10000 schedules
 * PayOrderRunnable2 to continue the payment, code 30020 schedules InvalidPasswordToastRunnable,
 * and each waits 6000 ms; other codes schedule nothing. The amount, password and task info
 * captured at construction are passed on to PayOrderRunnable2.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;

import java.math.BigDecimal;

class PayPasswordCallback extends ResultCallback {
    final TaskDetailActivity activity;
    /**
     * Held only so the delayed runnable can pass them on to createAmountSupport together with the
     * order number.
     */
    private final BigDecimal amount;
    private final String payPassword;
    private final TaskBaseInfo taskBaseInfo;

    PayPasswordCallback(TaskDetailActivity taskDetailActivity, Context context, ResultListener resultListener,
            BigDecimal bigDecimal, String password, TaskBaseInfo taskBaseInfo) {
        super(context, resultListener);
        activity = taskDetailActivity;
        amount = bigDecimal;
        payPassword = password;
        this.taskBaseInfo = taskBaseInfo;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result,
            String string) {
        super.onSuccess(context, request, result, string);
        // The data is parsed before the code is checked, so it is parsed for every code even
        // though only the 10000 branch uses the PayResult.
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        // Both scheduled branches use the same 6000 ms delay through AsyncUtils, so the next step
        // or the toast comes about six seconds after the response.
        if (result.getCode() == 10000) {
            AsyncUtils
                    .postDelayRunnable(
                            new PayOrderRunnable2(this, payResult, amount, payPassword, taskBaseInfo,
                                    context), 6000L);
        } else if (result.getCode() == 30020) {
            // the wallet pay password was rejected
            AsyncUtils.postDelayRunnable(
                    new InvalidPasswordToastRunnable(this, context), 6000L);
        } else {
            result.getCode();
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException exception,
            String string) {
        // A failure gets only the base ResultCallback handling, and no runnable is posted.
        super.onFailure(context, request, exception, string);
    }
}
