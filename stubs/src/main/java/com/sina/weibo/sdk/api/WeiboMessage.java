package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's WeiboMessage (the SDK and the Weibo client can't be had here): what a
 * share posts.
 */
public class WeiboMessage {

    public WebpageObject mediaObject;
}
