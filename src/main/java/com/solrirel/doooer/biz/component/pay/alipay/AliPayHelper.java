package com.solrirel.doooer.biz.component.pay.alipay;

/**
 * Alipay payment of a recharge order. Stands in for billing: neither the Alipay SDK nor Alipay can be had here,
 * so no payment is ever made and pay answers "not paid" (Alipay's result 6001, cancelled: the callback is not
 * told). Only a test's own call to setResultStatus("9000") makes the next payments answer "paid".
 */
public class AliPayHelper {

    public interface PayCallback {
        void onAliPaySuccess();
    }

    private static final String RESULT_PAID = "9000";

    private static String resultStatus = "6001";

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Pays the order the server signed (orderInfo); tells the callback when it is paid.
     */
    public static void pay(String orderInfo, PayCallback callback) {
        if (RESULT_PAID.equals(resultStatus)) {
            callback.onAliPaySuccess();
        }
    }
}
