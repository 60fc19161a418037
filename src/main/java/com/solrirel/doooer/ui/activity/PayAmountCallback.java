/*
 * Decides what happens after the user's balance has been fetched for a payment of amount. If the
 * balance is null or too small, an insufficient-balance dialog is shown. Otherwise the payment
 * either goes straight to activity.checkPayForSupport with the stored password, or the user must
 * first set a password (configState 2) or enter one in the password dialog.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.AmountEntity;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

import java.math.BigDecimal;

class PayAmountCallback extends ResultCallback {
	final TaskDetailActivity activity;
	private final TaskBaseInfo task;
	private final BigDecimal amount;
	private final String remark;
	
	PayAmountCallback(TaskDetailActivity target, Context ctx, ResultListener listener, 
			BigDecimal amount, String remark, TaskBaseInfo task) {
		super(ctx, listener);
		this.activity = target;
		this.amount = amount;
		this.remark = remark;
		this.task = task;
	}

	@Override
	public void onSuccess(Context ctx, Request<ResponseResult> req, ResponseResult result, String msg) {
		super.onSuccess(ctx, req, result, msg);
		
		AmountEntity entity = result.getEntity(AmountEntity.class);
		BigDecimal balance = entity.getAmount();
		
		// A null balance takes the insufficient branch, and equality counts as enough: a balance
		// of 50 covers an amount of 50.
		if(balance != null && balance.compareTo(this.amount) >= 0) { // 余额足够
			StoreConfig config = Session.getSession().getUser();
			UserParams params = config.getParams();
			String maxStr = config.getUserSetting().getMaxAmount();
			
			boolean needToSetPayPwd = true;
			// needToSetPayPwd becomes false only when all of these hold: configState is 1, a
			// maximum is configured, amount does not exceed it, and the stored password has
			// exactly 6 characters. For example, max 500, amount 200 and a 6-character password go
			// straight to checkPayForSupport, while amount 600 does not.
			if(params.configState == 1 && !TextUtils.isEmpty(maxStr)) {
				// maxStr must parse as a number, since Double.valueOf throws NumberFormatException
				// otherwise.
				BigDecimal maxAmt = BigDecimal.valueOf(Double.valueOf(maxStr));
				
				if(maxAmt.compareTo(this.amount) < 0){
					needToSetPayPwd = true;
				} else{
					String payPwd = config.getUserSetting().getPayPwd();
					if(TextUtils.isEmpty(payPwd)) needToSetPayPwd = true;
					else needToSetPayPwd = payPwd.length() != 6;
				}
			}
			
			if(needToSetPayPwd){
				// configState 2 opens DoooerWalletPassWordActivity for a result with request code
				// 100. Other states fall back to the in-place password dialog, which reports
				// through activity.popListener.
				if(params.configState == 2) {
					ActivityJumper.newJumper()
								.setAheadInAnimation(R.anim.activity_push_in_right)
								.setAheadOutAnimation(R.anim.activity_alpha_out)
								.setBackInAnimation(R.anim.activity_alpha_in)
								.setBackOutAnimation(R.anim.activity_push_out_right)
								.putBoolean("DoooerWalletPassWordActivity.set_pay_pwd_from_pay_page", true)
								.jumpForResult(ctx, DoooerWalletPassWordActivity.class, 100);
				} else{
					PopViewHelper.showDoooerPayPwdCheckDialog(ctx, this.amount, this.remark, task, activity.popListener);
				}
			} else{
				activity.checkPayForSupport(config.getUserSetting().getPayPwd(), this.amount, this.remark, task);
			}
		} else { // 余额不足
			PopViewHelper.showInsufficientBalanceDialog(ctx, this.amount, balance, null, null,
					activity.moreClickListener);
		}
	}
	
	
	@Override
	public void onFailure(Context ctx, Request<ResponseResult> req, RequestException exception, String msg) {
		super.onFailure(ctx, req, exception, msg);
	}
}
