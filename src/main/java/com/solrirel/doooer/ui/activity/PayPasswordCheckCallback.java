/*
 * Handles the reply to a pay-password check. Code 10000 stores the entered password in the
 * session's user settings and, after 6 seconds, runs PayPasswordResultRunnable to finish or reject
 * the payment. Code 30020 clears the input and shows how many attempts remain, and code 32004
 * clears it and shows a freeze prompt. A request failure clears the input and shows a generic
 * check-failure prompt.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

import java.math.BigDecimal;

class PayPasswordCheckCallback extends ResultCallback {
	final TaskDetailActivity activity;
	private final String payPwd;
	private final KeyboardPwdInputView pwdInputView;
	private final Dialog dialog;
	private final BigDecimal amount;
	private final String orderRemark;
	private final TaskBaseInfo task;
	
	PayPasswordCheckCallback(TaskDetailActivity target, Context ctx, ResultListener listener,String payPassword,
			KeyboardPwdInputView pwdInputView, Dialog dialog, BigDecimal amount, String orderRemark,
			TaskBaseInfo task) {
		super(ctx, listener);
		this.activity = target;
		this.payPwd = payPassword;
		this.pwdInputView = pwdInputView;
		this.dialog = dialog;
		this.amount = amount;
		this.orderRemark = orderRemark;
		this.task = task;
	}

	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		super.onSuccess(ctx, req, result, msg);
		
		// Parsed before the code is checked, so the 30020 branch can read the attempt count and
		// the 10000 branch can pass the result on.
		PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
		if(result.getCode() == 10000) {
			// 设置支付密码
			Session.getSession().getUser().getUserSetting().setPayPwd(this.payPwd);
			AsyncUtils.postDelayRunnable(new PayPasswordResultRunnable(this, payResult, dialog, amount, orderRemark, task, ctx), 6000L);
			
		} else if(result.getCode() == 30020){
			pwdInputView.clearText();
			int count = payResult.getCount();
			// Remaining chances are 5 minus the reported count, with a floor of 0: count 2 shows
			// 3, and count 5 or more shows 0.
			if(count < 5) count = 5 - count; else count = 0;
			pwdInputView.setPromptText(ResLoader.loadFormats(ctx, 
					R.string.dialog_doooer_wallet_pay_failure_chance, count));
		} else if(result.getCode() == 32004){
			pwdInputView.clearText();
			pwdInputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_failure_freeze);
		}
	}
	
	@Override
	public void onFailure(Context ctx, Request<ResponseResult> req, RequestException exception, String msg) {
		super.onFailure(ctx, req, exception, msg);
		pwdInputView.clearText();
		pwdInputView.setPromptTextSrc(R.string.dialog_doooer_wallet_pay_check_failure);
	}
}
