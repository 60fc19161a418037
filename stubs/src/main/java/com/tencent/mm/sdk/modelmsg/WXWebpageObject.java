package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's WXWebpageObject (the SDK and the WeChat app can't be had here): a web page to
 * share.
 */
public class WXWebpageObject {

    public String webpageUrl;
}
