/*
 * Callback for the settings-sync request; it adds nothing to ResultCallback, so the waiting dialog
 * passed as listener alone reports syncing, success or failure.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;

/**
 * 把当前账号的设置同步到服务器；同步中、成功、失败由等待框显示
 */
class AccountSyncCallback extends ResultCallback {
    final AccountManageActivity activity;

    AccountSyncCallback(AccountManageActivity activity, Context context, ResultListener listener) {
        super(context, listener);
        this.activity = activity;
    }
}
