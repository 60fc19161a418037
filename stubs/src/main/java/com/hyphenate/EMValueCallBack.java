package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMValueCallBack (the SDK and its IM server can't be had here): the outcome
 * of an IM call that answers a value, on the main thread.
 */
public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
