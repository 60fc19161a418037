/*
 * Handles the reply to a payment password typed into a KeyboardPwdInputView for
 * PraiseListActivity. On code 10000 it caches the password in the session's user settings and
 * schedules PayPwdSuccessRunnable. On 30020 and 32004 it clears the input and shows a prompt. On a
 * failed request it clears the input, shows the freeze prompt and schedules a toast. All delayed
 * work runs 6000 ms later through AsyncUtils.
 */
package com.solrirel.doooer.ui.activity;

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

import java.math.BigDecimal;

class PayPwdVerifyCallback2 extends ResultCallback {
    final PraiseListActivity activity;
    private final String payPwd;
    private final KeyboardPwdInputView pwdInputView;
    private final BigDecimal payAmount;
    private final String orderNote;

    PayPwdVerifyCallback2(PraiseListActivity activity, Context context, ResultListener resultListener, String payPwd, KeyboardPwdInputView pwdInputView, BigDecimal payAmount, String orderNote) {
        super(context, resultListener);
        this.activity = activity;
        this.payPwd = payPwd;
        this.pwdInputView = pwdInputView;
        this.payAmount = payAmount;
        this.orderNote = orderNote;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        PayResult payOrder = JSON.parseObject(response.getData(), PayResult.class);
        // Codes other than 10000, 30020 and 32004 take no action, and the input view keeps its
        // text.
        if(response.getCode() == 10000) {
            // 支付密码输入正确
            Session.getSession().getUser().getUserSetting().setPayPwd(payPwd);
            AsyncUtils.postDelayRunnable(new PayPwdSuccessRunnable(this, payOrder, payAmount, orderNote), 6000L);
        } else if(response.getCode() == 30020) {
            //  支付密码输入错误
            pwdInputView.clearText();
            int freezeChance = payOrder.getCount();
            int chanceCount = 0;
            // The remaining tries are 5 minus the server's failure count, floored at 0. A count of
            // 2 gives 3, and a count of 5 or more gives 0.
            if(freezeChance < 5) {
                chanceCount = 5 - freezeChance;
            }
            // The remaining count fills the format string and appears inside the input view at
            // once; the toast follows 6 seconds later.
            String promptText = ResLoader.loadFormats(context, R.string.dialog_doooer_wallet_pay_failure_chance, chanceCount);
            pwdInputView.setPromptText(promptText);
            AsyncUtils.postDelayRunnable(new PayPwdChanceToastRunnable(this), 6000L);

        } else if(response.getCode() == 32004) {
            //  支付密码输入错误超过5次后冻结钱包
            pwdInputView.clearText();
            pwdInputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        super.onFailure(context, request, requestException, data);
        // A failed request shows the same freeze prompt as code 32004 and is then followed by the
        // delayed toast.
        pwdInputView.clearText();
        pwdInputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
        AsyncUtils.postDelayRunnable(new PayPwdRetryToastRunnable(this), 6000L);
    }

}
