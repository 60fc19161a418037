package com.solrirel.doooer.action.data.api;

import com.solrirel.doooer.action.data.reponse.ResultCallback;

import java.math.BigDecimal;

/**
 * 用户钱包相关接口
 */
public interface WalletApi extends ApiMarker {

    /**
     * 检查用户是否已经有支付密码
     *
     * @param callback
     */
    void checkDoooerWalletPayPwd(String token, ResultCallback callback);

    /**
     * 设置支付Pwd
     *
     * @param token
     * @param pwd
     * @param callback
     */
    void setDoooerWalletPayPwd(String token, String pwd, ResultCallback callback);

    /**
     * 重置密码
     * @param captcha
     * @param password
     * @param callback
     */
    void resetDoooerWalletPayPwd(String captcha, String password, ResultCallback callback);

    /**
     * 修改支付密码
     *
     * @param oldPwd
     * @param newPwd
     * @param callback
     */
    void changeDoooerWalletPayPwd(String oldPwd, String newPwd, ResultCallback callback);

    /**
     * 免密支付的金额
     *
     * @param amount
     * @param callback
     */
    void setWalletMaxPayLimitWithNoPwd(String amount, ResultCallback callback);

    /**
     * Pages by offset and limit, not by page index like the other APIs.
     */
    void getWalletBills(int offset, int limit, int type, boolean isMore, ResultCallback callback);

    void getUserPayAmount(ResultCallback callback);

    void postUserRecharge(int channel, int thirdPartId, BigDecimal amount, ResultCallback callback);

    /**
     * String and BigDecimal arguments are interleaved, so accountName, accountNumber and idCard
     * depend only on position.
     */
    void doooerWalletWithdraw(int accountType, String accountName, BigDecimal amount, String accountNumber, String idCard, ResultCallback callback);

    /**
     * taskId is an int here, while TaskApi takes task ids as long.
     */
    void taskRelatedPayCheck(String token, String scene, int taskId, ResultCallback callback);

    /**
     * 进行登录密码验证
     * @param pwd
     * @param callback
     */
    void checkUserLoginPwd(String pwd, ResultCallback callback);

}
