/*
 * Turns the server's recharge order into a payment request for the payment SDK; the result of
 * paying arrives later at the activity.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.component.pay.alipay.AliPayHelper;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

import java.math.BigDecimal;

/**
 * 支付宝充值：服务器下的充值订单交给支付宝支付，支付成功后回到onAliPaySuccess
 */
class AlipayRechargeCallback extends ResultCallback {
    final DoooerWalletRechargeActivity activity;
    private final BigDecimal money;

    AlipayRechargeCallback(DoooerWalletRechargeActivity activity, Context context, BigDecimal money) {
        // Built with no listener, so no waiting dialog is tied to this request.
        super(context);
        this.activity = activity;
        this.money = money;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // The order number is kept on the activity so the later payment-success handling can refer
        // to the same order.
        activity.tradeNo = JSON.parseObject(result.getData()).getString("orderNo");
        // The amount is rounded half-up to two places and written without exponent: 12.345 becomes
        // "12.35", and 10 becomes "10.00".
        String orderInfo = "out_trade_no=\"" + activity.tradeNo + "\"&total_fee=\""
                + money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "\"";
        AliPayHelper.pay(orderInfo, activity);
    }
}
