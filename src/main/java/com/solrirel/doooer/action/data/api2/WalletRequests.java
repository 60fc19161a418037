/*
 * Builds and sends the wallet and payment requests declared by WalletApi through the request2
 * builder inherited from BaseApi. Every method starts by reading the current token from
 * getTokener2, so a token source must be ready before any call. POST methods serialize a fastjson
 * object into a UTF-8 JSON StringEntity and add only the NET option. The two GET methods put their
 * fields in the query string built by buildUrl instead. The caller's ResultCallback is passed both
 * as the parser and as the target of request.
 */
package com.solrirel.doooer.action.data.api2;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.api.WalletApi;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.braronia.ify.request.Request;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.apache.http.entity.StringEntity;

/**
 * Holds no fields of its own; each call builds a fresh JSON body or URL, so calls share no state
 * in this class.
 */
public class WalletRequests extends BaseApi implements WalletApi {

    @Override
    public void postUserRecharge(int payType, int serviceType, BigDecimal amount, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        // payType and serviceType are sent as decimal strings, so payType 2 becomes "2" rather
        // than the JSON number 2.
        object.put("payType", String.valueOf(payType));
        object.put("serviceType", String.valueOf(serviceType));
        // toString keeps the caller's scale, so 10 is sent as "10" and 10.50 as "10.50". A null
        // amount throws NullPointerException here, before anything is sent.
        object.put("amount", amount.toString());
        try {
            // The charset is given by name, which is why UnsupportedEncodingException has to be
            // caught. The token travels in the body, so the URL carries only the path.
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/pay/user/recharge").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            // If this exception is raised, the request is not sent and the callback is never
            // invoked; only a stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void getWalletBills(int index, int count, int totalCount, boolean tuchCacheable, ResultCallback callback) {
        // Query parameters are appended in the order token, index, count, totalCount, and the
        // three numbers are passed through unchanged.
        String url = super.buildUrl("/api/wallet/show")
                .append("token", getTokener2().getToken())
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .value();
        // This is the only call here marked cacheable, and it adds the MEMORY and DISK options
        // before NET. tuchCacheable is taken from the caller rather than fixed.
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setTuchCacheable(tuchCacheable).setParser(callback)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void getUserPayAmount(ResultCallback callback) {
        // The token is the only query parameter.
        String url = super.buildUrl("/api/pay/user/amount/query")
                .append("token", getTokener2().getToken())
                .value();
        // Both cache flags are forced false and only NET is added, so this query is never marked
        // for caching, unlike the wallet bills request.
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(false).setTuchCacheable(false)
                .setParser(callback)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void checkDoooerWalletPayPwd(String password, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        // The password is placed in the body exactly as given, next to the token.
        object.put("password", password);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            // Like the login password check, this validation call sets cacheable false explicitly.
            // The create, update and reset calls leave that flag unset.
            request2().setUrl(buildUrl("/api/user/pay/pwd/vaildate").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setCacheable(false).setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeDoooerWalletPayPwd(String password, String payToken, ResultCallback callback) {
        // The change, set and reset calls build the same body of token, password and payToken.
        // They differ only in the path they post to.
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("password", password);
        object.put("payToken", payToken);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            // Posts to the update path; the payToken is forwarded as received from the caller.
            request2().setUrl(buildUrl("/api/user/pay/pwd/update").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDoooerWalletPayPwd(String password, String payToken, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("password", password);
        object.put("payToken", payToken);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            // Posts to the create path with the same body shape as the update and reset calls.
            request2().setUrl(buildUrl("/api/user/pay/pwd/create").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkUserLoginPwd(String password, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("password", password);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/user/login/pwd/vaildate").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setCacheable(false).setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetDoooerWalletPayPwd(String password, String payToken, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("password", password);
        object.put("payToken", payToken);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            // Posts to the reset path with the same body shape as the update and create calls.
            request2().setUrl(buildUrl("/api/user/pay/pwd/reset").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setWalletMaxPayLimitWithNoPwd(String maxAmount, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        // The key uses an underscore, unlike the camelCase keys in the other bodies. The caller's
        // string is sent as is, with no parsing or rounding.
        object.put("max_amount", maxAmount);//最大免密支付金额

        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/user/pay/amount/nopwd/limit").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void taskRelatedPayCheck(String password, String amount, int orderType, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("password", password);//支付密码
        object.put("amount", amount);//请求金额
        // orderType is stored as an int, so it serializes as a JSON number. The other numeric body
        // fields in this class are converted to strings first.
        object.put("orderType", orderType);//触发支付业务场景

        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/pay/user/task/va").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doooerWalletWithdraw(int serviceType, String accNum, BigDecimal amount, String extra, String customerName, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        // serviceType is stringified here as in the recharge call, and it is also checked below to
        // decide whether idCard is sent.
        object.put("serviceType", String.valueOf(serviceType));//提现渠道标识
        object.put("accNum", accNum);
        // The amount is truncated toward zero at two decimals: 12.349 becomes "12.34" and -0.015
        // becomes "-0.01". A null amount throws NullPointerException before the request is built.
        object.put("amount", amount.setScale(2, BigDecimal.ROUND_DOWN)
                .toString());
        object.put("customerName", customerName);//姓名
        // idCard is added only when serviceType is 3, and its value comes from extra. For any
        // other serviceType, extra is dropped and the body has no idCard key.
        if (serviceType == 3)
            object.put("idCard", extra);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/pay/user/turnout").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            // As in the other POST calls, an encoding failure skips the request and leaves the
            // callback uncalled.
            e.printStackTrace();
        }
    }
}
