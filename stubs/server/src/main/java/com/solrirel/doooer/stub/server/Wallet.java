package com.solrirel.doooer.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static com.solrirel.doooer.stub.server.StubServer.FAILED;
import static com.solrirel.doooer.stub.server.StubServer.Fail;
import static com.solrirel.doooer.stub.server.StubServer.Call;

/**
 * The backend's wallet (WalletApi paths): balances, bills, the pay password and its tries, and orders.
 * Money leaves a wallet only through a paid order: a wallet payment checked with the pay password, which a
 * support, a task or an accepted invitation then uses up; recharges and withdrawals wait for the payment
 * service (StubServer.payOrder).
 */
final class Wallet {

    static final int MAX_PAY_PASSWORD_FAILURES = 5;

    private final StubServer server;
    private final Store store;

    Wallet(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/pay/user/recharge", this::recharge);
        server.route("/api/pay/user/turnout", this::withdraw);
        server.route("/api/pay/user/task/va", this::pay);
        server.route("/api/pay/user/amount/query", this::amount);
        server.route("/api/wallet/show", this::bills);
        server.route("/api/user/pay/pwd/vaildate", this::checkPayPassword);
        server.route("/api/user/login/pwd/vaildate", this::checkLoginPassword);
        server.route("/api/user/pay/pwd/create", this::createPayPassword);
        server.route("/api/user/pay/pwd/reset", this::resetPayPassword);
        server.route("/api/user/pay/pwd/update", this::changePayPassword);
        server.route("/api/user/pay/amount/nopwd/limit", this::setNoPasswordLimit);
    }

    /** PayResult: state 1 paid, the order number, and the count of wrong pay passwords. */
    private static JSONObject payResult(int state, String orderNo, int count) {
        JSONObject result = new JSONObject();
        result.put("state", state);
        result.put("orderNo", orderNo);
        result.put("count", count);
        return result;
    }

    private static JSONObject orderView(Store.Order order) {
        JSONObject view = new JSONObject();
        view.put("orderNo", order.orderNo);
        view.put("amount", order.amount);
        view.put("orderType", order.orderType);
        view.put("payType", order.payType);
        view.put("state", order.state);
        view.put("createTime", order.createTime);
        return view;
    }

    private Store.Order order(Store.User user, String kind, BigDecimal amount) {
        Store.Order order = new Store.Order();
        order.orderNo = "D" + store.newId() + UUID.randomUUID().toString().substring(0, 6);
        order.userId = user.userId;
        order.kind = kind;
        order.amount = amount;
        order.createTime = Store.now();
        store.orders.put(order.orderNo, order);
        return order;
    }

    /** Changes a balance by the given amount and writes the bill (BillEntity). */
    void bill(Store.User user, BigDecimal change, String content, String avatar, Integer payType, String orderNo) {
        user.balance = user.balance.add(change);
        JSONObject bill = new JSONObject();
        bill.put("billId", store.newId());
        bill.put("content", content);
        bill.put("amount", change.toPlainString());
        bill.put("balance", user.balance.toPlainString());
        bill.put("frozenAmount", user.frozenAmount.toPlainString());
        bill.put("payType", payType);
        bill.put("avatar", avatar);
        bill.put("orderNo", orderNo);
        bill.put("createTime", Store.now());
        user.bills.add(bill);
    }

    /** Uses up a paid wallet order of the user (of the given amount unless null) and returns it. */
    Store.Order takeOrder(Store.User user, String orderNo, BigDecimal amount) {
        Store.Order order = orderNo == null ? null : store.orders.get(orderNo);
        if (order == null || order.userId != user.userId || !"pay".equals(order.kind) || order.state != 1) {
            throw new Fail(FAILED, "订单未支付");
        }
        if (order.used) {
            throw new Fail(FAILED, "订单已使用");
        }
        if (amount != null && order.amount.compareTo(amount) != 0) {
            throw new Fail(FAILED, "订单金额不符");
        }
        order.used = true;
        return order;
    }

    /** Pays out of a task's escrow (at most what is left in it) into a user's wallet. */
    void release(Store.Task task, Store.User user, BigDecimal amount, String content) {
        BigDecimal paid = amount.min(task.escrow);
        if (user != null && paid.signum() > 0) {
            task.escrow = task.escrow.subtract(paid);
            bill(user, paid, content + "：" + task.spec.getString("title"), "", null, null);
        }
    }

    /** Checks the pay password, counting wrong ones; the wallet freezes at the fifth. */
    private void checkPayPassword(Store.User user, String password) {
        if (user.payPassword == null) {
            throw new Fail(FAILED, "请先设置支付密码");
        }
        if (user.payPasswordFailures >= MAX_PAY_PASSWORD_FAILURES) {
            throw new Fail(StubServer.WALLET_FROZEN, "钱包已冻结，请重置支付密码", payResult(0, null, user.payPasswordFailures));
        }
        if (!user.payPassword.equals(password)) {
            user.payPasswordFailures++;
            if (user.payPasswordFailures >= MAX_PAY_PASSWORD_FAILURES) {
                throw new Fail(StubServer.WALLET_FROZEN, "钱包已冻结，请重置支付密码", payResult(0, null, user.payPasswordFailures));
            }
            throw new Fail(StubServer.WRONG_PAY_PASSWORD, "支付密码错误", payResult(0, null, user.payPasswordFailures));
        }
        user.payPasswordFailures = 0;
    }

    private Object pay(Call call) {
        Store.User user = call.user;
        BigDecimal amount = call.money("amount");
        checkPayPassword(user, call.string("password"));
        if (user.balance.compareTo(amount) < 0) {
            throw new Fail(FAILED, "余额不足");
        }
        Store.Order order = order(user, "pay", amount);
        order.orderType = call.integer("orderType", 0);
        order.state = 1;
        bill(user, amount.negate(), "支付", "", null, order.orderNo);
        return payResult(1, order.orderNo, 0);
    }

    private Object recharge(Call call) {
        Store.Order order = order(call.user, "recharge", call.money("amount"));
        order.payType = call.integer("payType", 0);
        order.orderType = call.integer("serviceType", 0);
        JSONObject view = orderView(order);
        if (order.payType == 2) {
            // WeChat Pay: the prepay order the app hands to WeChat (its unified order stands in here)
            view.put("partnerid", WECHAT_PARTNER_ID);
            view.put("prepayid", "wx" + order.orderNo);
            view.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            view.put("timestamp", String.valueOf(Store.now() / 1000));
            view.put("package", "Sign=WXPay");
            view.put("sign", weChatSign(view));
        }
        return view;
    }

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String WECHAT_API_KEY = "YOUR_WECHAT_API_KEY";

    /** WeChat Pay's signature of an app payment request: MD5 of its sorted fields and the API key. */
    private static String weChatSign(JSONObject view) {
        String fields = "appid=" + WECHAT_APP_ID + "&noncestr=" + view.getString("noncestr")
                + "&package=" + view.getString("package") + "&partnerid=" + view.getString("partnerid")
                + "&prepayid=" + view.getString("prepayid") + "&timestamp=" + view.getString("timestamp")
                + "&key=" + WECHAT_API_KEY;
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(fields.getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", b));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object withdraw(Call call) {
        Store.User user = call.user;
        BigDecimal amount = call.money("amount");
        if (!call.has("accNum")) {
            throw new Fail(FAILED, "请填写提现账号");
        }
        if (user.balance.compareTo(amount) < 0) {
            throw new Fail(FAILED, "余额不足");
        }
        Store.Order order = order(user, "withdraw", amount);
        order.orderType = call.integer("serviceType", 0);
        user.frozenAmount = user.frozenAmount.add(amount);
        bill(user, amount.negate(), "提现到 " + call.string("accNum"), "", null, order.orderNo);
        return orderView(order);
    }

    /** The payment service confirms an order: see StubServer.payOrder. */
    boolean confirm(String orderNo) {
        Store.Order order = store.orders.get(orderNo);
        if (order == null || order.state != 0) {
            return false;
        }
        Store.User user = store.user(order.userId);
        order.state = 1;
        if ("recharge".equals(order.kind)) {
            bill(user, order.amount, "充值", "", order.payType, order.orderNo);
        } else {
            user.frozenAmount = user.frozenAmount.subtract(order.amount);
        }
        return true;
    }

    private Object amount(Call call) {
        JSONObject amount = new JSONObject();
        amount.put("amount", call.user.balance);
        amount.put("frozenAmount", call.user.frozenAmount);
        return amount;
    }

    private Object bills(Call call) {
        List<JSONObject> bills = new ArrayList<>(call.user.bills);
        Collections.reverse(bills);
        return call.page(bills);
    }

    private Object checkPayPassword(Call call) {
        checkPayPassword(call.user, call.string("password"));
        call.user.payToken = UUID.randomUUID().toString();
        call.user.payTokenSmsChecked = false;
        JSONObject result = payResult(1, null, 0);
        result.put("payToken", call.user.payToken);
        return result;
    }

    /** LoginCheckData: state 1 and a payToken for setting the pay password or the phone. */
    private Object checkLoginPassword(Call call) {
        if (!call.user.password.equals(call.string("password"))) {
            throw new Fail(FAILED, "登录密码错误");
        }
        call.user.payToken = UUID.randomUUID().toString();
        call.user.payTokenSmsChecked = false;
        JSONObject result = new JSONObject();
        result.put("state", 1);
        result.put("payToken", call.user.payToken);
        return result;
    }

    private void usePayToken(Call call, boolean smsChecked) {
        Store.User user = call.user;
        if (user.payToken == null || !user.payToken.equals(call.string("payToken"))
                || (smsChecked && !user.payTokenSmsChecked)) {
            throw new Fail(FAILED, "验证已失效，请重新验证");
        }
        user.payPassword = call.required("password");
        user.payPasswordFailures = 0;
        user.payToken = null;
        user.payTokenSmsChecked = false;
    }

    private Object createPayPassword(Call call) {
        if (call.user.payPassword != null) {
            throw new Fail(FAILED, "支付密码已设置");
        }
        usePayToken(call, true);
        return null;
    }

    private Object resetPayPassword(Call call) {
        usePayToken(call, true);
        return null;
    }

    private Object changePayPassword(Call call) {
        usePayToken(call, false);
        return null;
    }

    private Object setNoPasswordLimit(Call call) {
        if (call.user.payPassword == null) {
            throw new Fail(FAILED, "请先设置支付密码");
        }
        BigDecimal limit = new BigDecimal(call.required("max_amount"));
        if (limit.signum() < 0) {
            throw new Fail(FAILED, "金额无效");
        }
        call.user.noPasswordLimit = limit;
        return store.userInfo(call.user, true).get("payConfigDto");
    }
}
