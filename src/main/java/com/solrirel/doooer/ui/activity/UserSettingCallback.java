/*
 * Callback for syncing a setting to the server. It adds nothing on success. On failure it flips
 * the given ToggleButton back, unless the session no longer has a user.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.view.ToggleButton;

/**
 * 设置同步到服务器：同步失败时开关（和它的设置）恢复原状；会话已结束（已回到登录页）时不再恢复
 */
class UserSettingCallback extends ResultCallback {
    final BaseActivity activity;
    private final ToggleButton toggle;

    UserSettingCallback(BaseActivity activity, Context context, ResultListener listener, ToggleButton toggle) {
        super(context, listener);
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException e, String reqName) {
        super.onFailure(context, request, e, reqName);
        // With no user in the session, the toggle is left as it is.
        if (Session.getSession().getUser() != null) {
            // toggle() flips the current state, so this undoes the change only while the button
            // still shows the value that the failed request sent.
            toggle.toggle();
        }
    }
}
