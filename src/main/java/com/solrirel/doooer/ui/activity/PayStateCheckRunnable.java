/*
 * Runs after PayPwdVerifyCallback's delay and acts on the PayResult from the password check. State
 * 1 makes EvidenceDetailActivity submit the amount support, using the pay result's order number
 * together with the original order, amount and order number. Any other state shows a short toast.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;

import java.math.BigDecimal;

/**
 * 支付状态确认Runnable
 */
class PayStateCheckRunnable implements Runnable {
	
	private final BigDecimal amount;
	private final String orderNo;
	private final EvidenceDetailEntity order;
	private final PayResult result;
	final PayPwdVerifyCallback parent;
	
	PayStateCheckRunnable(PayPwdVerifyCallback parent, PayResult payResult,
	                      EvidenceDetailEntity detailEntity, BigDecimal evidenceAmount,
	                      String orderNo) {
		this.parent = parent;
		result = payResult;
		order = detailEntity;
		amount = evidenceAmount;
		this.orderNo = orderNo;
	}
	
	@Override
	public void run() {
		
		// The state checked is the one parsed when the response arrived. Nothing is fetched again
		// after the delay.
		if (result.getState() == 1) {
			/* 支付成功，发起金额赞助请求。 */
			parent.activity.submitAmountSupport(result.getOrderNo(), order, amount, orderNo);
			
		} else {
			
			ToastDuration.SHORT.toast(parent.activity, R.string.task_agree_supervise_pay_pwd_freeze);
		}
	}
}
