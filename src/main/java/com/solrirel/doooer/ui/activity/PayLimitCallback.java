/*
 * Once the server accepts a new password-free payment limit, writes it as a string into both the
 * settings and the params of the current session user.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

/**
 * 免密支付额度设置成功后记下新额度
 */
class PayLimitCallback extends ResultCallback {
    final DoooerWalletPassWordActivity activity;
    private final int limit;

    PayLimitCallback(DoooerWalletPassWordActivity activity, Context context, ResultListener listener, int limit) {
        super(context, listener);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        StoreConfig user = Session.getSession().getUser();
        // Both copies are updated so readers of either one see the same value; the int becomes its
        // decimal string, so 200 gives "200".
        user.getUserSetting().setMaxAmount(String.valueOf(limit));
        user.getParams().maxAmount = String.valueOf(limit);
    }
}
