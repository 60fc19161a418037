/*
 * Handles the result of the wallet payment for a bounty. On code 10000 it closes the password
 * dialog and passes the order number from the response data to
 * LostFoundTaskCreateActivity.createTask. Any other code, or a failed request, clears the typed
 * password and shows the message on the keyboard input, so the user can retry in the same dialog.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 失物招领的赏金已从钱包付款：用订单号发布任务；密码错误等则提示在密码框上
 */
class LostFoundPayCallback extends ResultCallback {
    final LostFoundTaskCreateActivity activity;
    private final Dialog dialog;
    private final KeyboardPwdInputView inputView;

    LostFoundPayCallback(LostFoundTaskCreateActivity activity, ResultListener listener, Dialog dialog, KeyboardPwdInputView inputView) {
        super(activity, listener);
        this.activity = activity;
        this.dialog = dialog;
        this.inputView = inputView;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // A success callback can still carry a code other than 10000, which is handled like a
        // failed payment.
        if (result.getCode() == 10000) {
            dialog.cancel();
            // The task is submitted only after payment, and the order number links the task to
            // that payment.
            activity.createTask(JSON.parseObject(result.getData(), PayResult.class).getOrderNo());
        } else {
            inputView.clearText();
            inputView.setPromptText(msg);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException error, String msg) {
        super.onFailure(context, request, error, msg);
        inputView.clearText();
        inputView.setPromptText(msg);
    }
}
