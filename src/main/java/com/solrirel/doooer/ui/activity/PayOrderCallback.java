/*
 * Handles the reply to a pay-order request from PraiseListActivity and defers each handled outcome
 * by 6000 ms through AsyncUtils. Code 10000 schedules PayOrderRunnable with the parsed PayResult.
 * Code 30020 and a failed request each schedule a toast runnable. Any other code schedules
 * nothing.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;

import java.math.BigDecimal;

class PayOrderCallback extends ResultCallback {
    final PraiseListActivity activity;
    private final BigDecimal payAmount;
    private final String orderNote;

    PayOrderCallback(PraiseListActivity activity, Context context, ResultListener resultListener, BigDecimal payAmount, String orderNote) {
        super(context, resultListener);
        this.activity = activity;
        this.payAmount = payAmount;
        this.orderNote = orderNote;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        // The PayResult is parsed before the code is checked, so it is parsed even for codes that
        // never use it.
        PayResult payOrder = JSON.parseObject(response.getData(), PayResult.class);
        if(response.getCode() == 10000) {
            // 支付密码输入正确
            AsyncUtils.postDelayRunnable(new PayOrderRunnable(this, payOrder, payAmount, orderNote), 6000L);
        } else if(response.getCode() == 30020) {
            //  支付密码输入错误
            AsyncUtils.postDelayRunnable(new PayOrderInvalidToastRunnable(this), 6000L);

        } else {
            int errorCode = response.getCode();
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        super.onFailure(context, request, requestException, data);
        AsyncUtils.postDelayRunnable(new PayOrderFailureToastRunnable(this), 6000L);
    }
}
