package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/**
 * Stand-in for the Sina Weibo SDK's SendMessageToWeiboRequest (the SDK and the Weibo client can't be had
 * here): a request to post a message.
 */
public class SendMessageToWeiboRequest extends BaseRequest {

    public WeiboMessage message;
}
