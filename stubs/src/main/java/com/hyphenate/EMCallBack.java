package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMCallBack (the SDK and its IM server can't be had here): the outcome of
 * an IM call, answered on the main thread.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
