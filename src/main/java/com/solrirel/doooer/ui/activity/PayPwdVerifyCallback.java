/*
 * Handles the wallet pay-password check for an evidence order. Code 10000 stores the password in
 * the session user settings and, six seconds later, runs PayStateCheckRunnable to act on the pay
 * state. Codes 30020 and 32004, as well as request failures, clear the password input and set the
 * dialog_doooer_wallet_pay_failure_freeze prompt. Code 30020 also shows the remaining attempts,
 * and both 30020 and failures queue a toast six seconds later.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

import java.math.BigDecimal;

/**
 * 钱包支付密码验证回调
 */
class PayPwdVerifyCallback extends ResultCallback {
	final EvidenceDetailActivity activity;
	
	private final BigDecimal amount;
	private final String orderNo;
	private final EvidenceDetailEntity order;
	private final String payPwd;
	
	private final KeyboardPwdInputView pwdView;
	
	PayPwdVerifyCallback(EvidenceDetailActivity context, Context context2,
	                     ResultListener listener, String payPwd, KeyboardPwdInputView pwdView,
	                     EvidenceDetailEntity order, BigDecimal evidenceAmount, String orderNo) {
		super(context2, listener);
		
		activity = context;
		this.payPwd = payPwd;
		this.pwdView = pwdView;
		this.order = order;
		this.amount = evidenceAmount;
		this.orderNo = orderNo;
	}
	
	@Override
	public void onSuccess(final Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		super.onSuccess(context, request, obj, reqNo);
		
		// Parsed before the code check, because both the 10000 branch and the 30020 branch read
		// it.
		PayResult payResult = JSON.parseObject(obj.getData(), PayResult.class);
		
		if (obj.getCode() == 10000) {
			
			/* 设置免密支付。*/
			Session.getSession().getUser().getUserSetting().setPayPwd(payPwd);
			/* 延时检查支付状态 */
			AsyncUtils.postDelayRunnable(new PayStateCheckRunnable(this, payResult, order, amount, orderNo), 6000L);
			
		} else if (obj.getCode() == 30020) {
			pwdView.clearText();
			pwdView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
			/* 剩余尝试次数 */
			int current = payResult.getCount();
			int lest = 0;
			// Five attempts are assumed. The count already used is subtracted, and the result
			// never goes below zero. Example: a count of 3 leaves 2, and a count of 7 leaves 0.
			if (current < 5) {
				lest = 5 - current;
			}
			
			pwdView
					.setPromptText(ResLoader.loadFormats(context,
							R.string.dialog_doooer_wallet_pay_failure_chance, lest));
			
			AsyncUtils.postDelayRunnable(new PwdInvalidToastRunnable(this), 6000L);
			
		} else if (obj.getCode() == 32004) {
			pwdView.clearText();
			pwdView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
		}
		
	}
	
	@Override
	public void onFailure(Context context, Request<ResponseResult> request, RequestException err, String reqNo) {
		super.onFailure(context, request, err, reqNo);
		
		pwdView.clearText();
		pwdView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
		
		AsyncUtils.postDelayRunnable(new PwdFailureToastRunnable(this), 6000L);
	}
}
