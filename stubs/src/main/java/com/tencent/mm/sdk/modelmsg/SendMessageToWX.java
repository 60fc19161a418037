package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's SendMessageToWX (the SDK and the WeChat app can't be had here).
 */
public class SendMessageToWX {

    /** A request to post a message to a chat (scene 0) or to Moments (scene 1). */
    public static class Req extends BaseReq {

        public WXMediaMessage message;
        public int scene;
    }
}
