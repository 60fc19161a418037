/*
 * Runs after a successful password check. When the pay result's state is 1, it closes the password
 * dialog and asks the activity to create the support order with the returned order number. Any
 * other state leaves the dialog open and shows a short freeze toast.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.util.ToastDuration;

import java.math.BigDecimal;

class PayPasswordResultRunnable implements Runnable {
	final PayPasswordCheckCallback parent;
	private final PayResult result;
	private final Dialog dialog;
	private final BigDecimal amount;
	private final String remark;
	private final TaskBaseInfo task;
	/**
	 * Held because the toast needs a Context and this runnable has none of its own.
	 */
	private final Context context;
	
	PayPasswordResultRunnable(PayPasswordCheckCallback target, PayResult result,
			Dialog dialog,BigDecimal amount, String orderRemark, TaskBaseInfo task, Context context) {
		this.parent = target;
		this.result = result;
		this.dialog = dialog;
		this.amount = amount;
		this.remark = orderRemark;
		this.task = task;
		this.context = context;
	}

	@Override
	public void run() {
		if(result.getState() == 1){
			dialog.cancel();
			parent.activity.createAmountSupport(result.getOrderNo(), amount, remark, task);
		} else{
			ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
		}
	}
}
