package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseResp (the SDK and the WeChat app can't be had here): WeChat's answer to a
 * request; errCode 0 done, -1 failed, -2 cancelled.
 */
public class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
}
