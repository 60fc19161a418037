/*
 * Declares the account operations: SMS code request and check, registration, login, password reset
 * and change, reading and updating profile data and avatar, logout, and binding an email or a
 * phone. Each method returns nothing and reports through its ResultCallback.
 */
package com.solrirel.doooer.action.data.api;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.model.entity.UserInfo;

import java.io.File;

public interface UserApi extends ApiMarker {

    void getIdyCode(String phone, int type, ResultCallback callback);

    void checkSMSCode(String phone, int code_type, ResultCallback callback);

    void regist(String phone, String code, String pwd, ResultCallback callback);

    /**
     * One login overload takes a type string along with the account; the next takes a phone number
     * in place of both.
     */
    void login(String type, String account, String pwd, ResultCallback callback);

    void login(String phone, String pwd, ResultCallback callback);

    void forgetLoginPwd(String phone, String pwd, String code, ResultCallback callback);

    void getUserBaseInfo(ResultCallback callback);

    void getUserMainInfo(long dooerId, ResultCallback callback);

    /**
     * The avatar is passed as a File, not as bytes or a URL.
     */
    void updateAvatar(File avatar, ResultCallback callback);

    void updateUserSettings(ResultCallback callback);

    void updateUserBaseInfo(UserInfo userInfo, ResultCallback callback);

    void changePwd(String oldPwd, String newPwd, ResultCallback callback);

    void getUserBaseInfoById(long dooerId, ResultCallback callback);

    void logout(ResultCallback callback);

    /**
     * 绑定邮箱
     *
     * @param email
     * @param callback
     */
    void bindEmail(String email, ResultCallback callback);

    /**
     * 绑定手机
     *
     * @param phone
     * @param code
     */
    void bindPhone(String phone, String code, ResultCallback callback);
}
