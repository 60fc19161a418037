package com.solrirel.doooer.action.data.api;

import com.solrirel.doooer.action.data.reponse.ResultCallback;

/**
 * Results arrive through the given ResultCallback, not a return value. In getSmsCode, code types 2
 * and 3 also send the session token; other types send none.
 */
public interface AppApi extends ApiMarker
{
    /**
     * 更新时间
     *
     * @param serviceTime
     * @param callback
     */
    void updateServiceTime(long serviceTime, ResultCallback callback);

    /**
     * 获取验证码
     *
     * @param phoneNumber
     * @param codeType
     * @param callback
     */
    void getSmsCode(String phoneNumber, int codeType, ResultCallback callback);


    /**
     * 检查app版本
     *
     * @param version
     * @param osType
     * @param callback
     */
    void checkAppVersion(int version, int osType, ResultCallback callback);

    /**
     * 下载app
     *
     * @param version
     * @param callback
     */
    void downloadApp(String version, ResultCallback callback);

    /**
     * 获取所在行业
     *
     * @param callback
     */
    void getOccupationList(ResultCallback callback);

    /**
     * 获取兴趣分类
     *
     * @param callback
     */
    void getInterestsList(ResultCallback callback);
}
