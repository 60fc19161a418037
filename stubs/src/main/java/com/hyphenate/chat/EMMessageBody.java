package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMMessageBody (the SDK and its IM server can't be had here): the content
 * of a message.
 */
public abstract class EMMessageBody {
}
