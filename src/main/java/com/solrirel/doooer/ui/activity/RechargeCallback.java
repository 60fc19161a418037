/*
 * Turns the server's prepay order into a payment request. The JSON data is parsed, its fields are
 * kept on the recharge activity, and a PayReq built from them is sent through the activity's
 * WeChat API.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 微信充值：服务器下的预支付订单交给微信支付，支付结果回到WXPayEntryActivity
 */
class RechargeCallback extends ResultCallback {
    final DoooerWalletRechargeActivity activity;

    RechargeCallback(DoooerWalletRechargeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // The key names must match what the server returns, such as prepayid and noncestr;
        // fastjson's getString gives null for a missing key, and that null is copied through.
        JSONObject order = JSON.parseObject(result.getData());
        activity.tradeNo = order.getString("orderNo");
        activity.partnerId = order.getString("partnerid");
        activity.prepayId = order.getString("prepayid");
        activity.nonceStr = order.getString("noncestr");
        activity.timeStamp = order.getString("timestamp");
        activity.packageValue = order.getString("package");
        activity.paySign = order.getString("sign");

        // The request reuses the values just stored, so the activity and the request hold the same
        // order fields; only the order number stays on the activity alone.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = activity.partnerId;
        req.prepayId = activity.prepayId;
        req.nonceStr = activity.nonceStr;
        req.timeStamp = activity.timeStamp;
        req.packageValue = activity.packageValue;
        req.sign = activity.paySign;
        activity.wxApi.sendReq(req);
    }
}
