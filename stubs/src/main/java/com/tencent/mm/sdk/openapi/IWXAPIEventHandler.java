package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's IWXAPIEventHandler (the SDK and the WeChat app can't be had here): handed
 * WeChat's answers.
 */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
