package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's BaseResponse (the SDK and the Weibo client can't be had here): Weibo's
 * answer to a request; errCode 0 done, 1 cancelled, 2 failed.
 */
public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}
