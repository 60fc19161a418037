/*
 * Handles the result of paying the deposit with an entered password. On code 10000 the dialog is
 * dismissed. A PayResult with state 1 then has the holder send its agree with the order number;
 * otherwise the pay-frozen toast shows. Any other code, or a failed request, clears the input so
 * the password can be typed again.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;
import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 输入支付密码缴纳保证金：支付成功后关闭密码框，以订单号同意执行；密码错误时清空重输
 */
class PayPasswordCallback extends ResultCallback {

	final ExecuteListAdapter.ExecuteHolder owner;
	private final KeyboardPwdInputView inputView;
	private final Dialog dialog;
	private final NoticeBar noticeBar;
	private final PushMessage pushMessage;

	PayPasswordCallback(ExecuteListAdapter.ExecuteHolder owner, Context context, ResultListener listener,
			String password, KeyboardPwdInputView inputView, Dialog dialog, NoticeBar noticeBar,
			PushMessage pushMessage) {
		super(context, listener);
		this.owner = owner;
		this.inputView = inputView;
		this.dialog = dialog;
		this.noticeBar = noticeBar;
		this.pushMessage = pushMessage;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
		super.onSuccess(context, request, result, msg);
		if (result.getCode() == 10000) {
			// Dismissed before the pay result is checked, so the dialog closes even when the state
			// is not 1.
			dialog.dismiss();
			PayResult payResult = result.getEntity(PayResult.class);
			// A missing PayResult is handled the same way as a state other than 1.
			if (payResult != null && payResult.getState() == 1) {
				owner.sendAgree(payResult.getOrderNo(), noticeBar, pushMessage);
			} else {
				ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
			}
		} else {
			// The dialog stays open, so the user can retry with empty input.
			inputView.clearText();
		}
	}

	@Override
	public void onFailure(Context context, Request<ResponseResult> request, RequestException exception, String msg) {
		super.onFailure(context, request, exception, msg);
		// The dialog stays open after a request failure, too, with the input emptied for a new
		// attempt.
		inputView.clearText();
	}
}
