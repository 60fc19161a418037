package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's IWeiboHandler (the SDK and the Weibo client can't be had here).
 */
public interface IWeiboHandler {

    interface Response {

        void onResponse(BaseResponse response);
    }
}
