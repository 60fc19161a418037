package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's BaseRequest (the SDK and the Weibo client can't be had here): a request to
 * Weibo, named by its transaction.
 */
public abstract class BaseRequest {

    public String transaction;
}
