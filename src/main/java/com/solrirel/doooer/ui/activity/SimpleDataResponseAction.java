/*
 * Base callback for requests that are not shown while running and are judged only by their result
 * code; it passes null as the second argument to WaitingDataResponseCallback.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

/**
 * 不显示请求过程、只关心结果码的请求回调
 */
abstract class SimpleDataResponseAction extends WaitingDataResponseCallback {

    SimpleDataResponseAction(Context context) {
        super(context, null);
    }
}
