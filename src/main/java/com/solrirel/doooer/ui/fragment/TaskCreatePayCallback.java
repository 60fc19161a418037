/*
 * Handles the payment-password check response from the password dialog during task creation. On
 * code 10000, the entered password is saved to the session's user settings, and
 * TaskCreateOrderRunnable is scheduled 6000 ms later to create the task. On 30020, the input is
 * cleared and the remaining attempts are shown. On 32004, the input is cleared and a freeze prompt
 * is shown. A request failure clears the input and shows the failure message as the prompt.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

class TaskCreatePayCallback extends ResultCallback {

    final TaskCreateAbstractFragment fragment;

    private final Dialog dialog;

    /**
     * Password typed in the dialog. It is stored into the session only when the code is 10000.
     */
    private final String password;
    private final KeyboardPwdInputView keyboardPwdInputView;

    TaskCreatePayCallback(TaskCreateAbstractFragment fragment, Context context, ResultListener resultListener, String password,
                                 KeyboardPwdInputView keyboardPwdInputView, Dialog dialog) {
        super(context, resultListener);

        this.fragment = fragment;
        this.password = password;
        this.keyboardPwdInputView = keyboardPwdInputView;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        //支付成功
        if(result.getCode() == 10000){
            Session.getSession().getUser().getUserSetting().setPayPwd(password);
            AsyncUtils.postDelayRunnable(new TaskCreateOrderRunnable(this, payResult, dialog, context), 1000 * 6);
        }else if(result.getCode() == 30020){
            //密码输入错误
            keyboardPwdInputView.clearText();
            // Remaining chances are 5 minus the server's count, so a count of 2 shows 3. Any count
            // of 5 or more shows 0, so the prompt never shows a negative number.
            int count = payResult.getCount();
            if(count < 5){
                keyboardPwdInputView.setPromptText(ResLoader.loadFormats(context, R.string.dialog_doooer_wallet_pay_failure_chance, 5 - count));
            }else {
                keyboardPwdInputView.setPromptText(ResLoader.loadFormats(context, R.string.dialog_doooer_wallet_pay_failure_chance, 0));
            }
            // After the prompt is updated, a toast runnable is also posted to run 6000 ms later.
            AsyncUtils.postDelayRunnable(new WalletPwdInvalidToastRunnable(this, context), 1000 * 6);
        }else if(result.getCode() == 32004){
            //冻结警告
            keyboardPwdInputView.clearText();
            keyboardPwdInputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException error, String msg) {
        super.onFailure(context, request, error, msg);
        keyboardPwdInputView.clearText();
        // The msg passed to onFailure is shown as the prompt text.
        keyboardPwdInputView.setPromptText(msg);
    }
}
