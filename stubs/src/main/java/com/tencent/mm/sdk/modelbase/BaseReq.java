package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (the SDK and the WeChat app can't be had here): a request to WeChat,
 * named by its transaction.
 */
public abstract class BaseReq {

    public String transaction;
}
