package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMTextMessageBody (the SDK and its IM server can't be had here).
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
