package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMConnectionListener (the SDK and its IM server can't be had here):
 * told on the main thread when the client connects to or loses the IM server.
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
