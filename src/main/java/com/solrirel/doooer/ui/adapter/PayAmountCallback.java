/*
 * Handles a deposit payment made without a password. Only code 10000 is acted on. A PayResult with
 * state 1 makes the holder send its agree with the order number, and any other result shows the
 * pay-frozen toast.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;

/**
 * 用免密支付缴纳保证金：支付成功后以订单号同意执行
 */
class PayAmountCallback extends ResultCallback {

	final ExecuteListAdapter.ExecuteHolder owner;
	private final NoticeBar noticeBar;
	private final PushMessage pushMessage;

	PayAmountCallback(ExecuteListAdapter.ExecuteHolder owner, Context context, ResultListener listener,
			NoticeBar noticeBar, PushMessage pushMessage) {
		super(context, listener);
		this.owner = owner;
		this.noticeBar = noticeBar;
		this.pushMessage = pushMessage;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		// Other codes get nothing beyond the base handling.
		if (result.getCode() == 10000) {
			PayResult payResult = result.getEntity(PayResult.class);
			// A missing PayResult is handled the same way as a state other than 1.
			if (payResult != null && payResult.getState() == 1) {
				owner.sendAgree(payResult.getOrderNo(), noticeBar, pushMessage);
			} else {
				ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
			}
		}
	}
}
