/*
 * Holds the numeric result code a request reports on success.
 */
package com.solrirel.doooer.ui.activity;

/**
 * 请求的结果码
 */
final class ActionResults {

    /**
     * 成功
     */
    static final int RESULT_OK = 10000;

    /**
     * Private constructor: only the constant is meant to be used, so no instance is ever made.
     */
    private ActionResults() {
    }
}
