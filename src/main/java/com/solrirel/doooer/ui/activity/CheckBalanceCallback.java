/*
 * Handles the balance query made before paying for an evidence order in EvidenceDetailActivity.
 * The returned amount is compared with the required amount, and a shortfall opens the
 * insufficient-balance dialog. Otherwise the session user's wallet settings decide between showing
 * the pay-password dialog and calling activity.verifyTaskPay directly with the stored password.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.AmountEntity;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

import java.math.BigDecimal;

/**
 * 余额校验回调
 */
class CheckBalanceCallback extends ResultCallback {
	private final String orderNo;
	/**
	 * Amount the balance must reach, passed in as evidenceAmount and forwarded to whichever dialog
	 * or payment call follows.
	 */
	private final BigDecimal minAmount;
	private final EvidenceDetailEntity order;
	final EvidenceDetailActivity activity;
	
	CheckBalanceCallback(EvidenceDetailActivity activity, Context context, ResultListener listener,
	                     BigDecimal evidenceAmount, String orderNo, EvidenceDetailEntity order) {
		super(context, listener);
		
		this.activity = activity;
		minAmount = evidenceAmount;
		this.orderNo = orderNo;
		this.order = order;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		super.onSuccess(context, request, obj, reqNo);
		
		AmountEntity entity = obj.getEntity(AmountEntity.class);
		BigDecimal current = entity.getAmount();
		
		// A missing amount counts as insufficient. An equal balance is enough, because compareTo
		// returns 0, which is not below 0.
		if (current == null || current.compareTo(minAmount) < 0) {
			/* 用户余额已不足，需要充值。*/
			PopViewHelper.showInsufficientBalanceDialog(activity, minAmount, current, null,
					null, activity.moreCallback);
			
		} else {
			StoreConfig storeConfig = Session.getSession().getUser();
			UserParams params = storeConfig.getParams();
			boolean shouldOpenWallet = true;
			// Direct payment needs configState 1, a non-empty maxAmount that parses as a number at
			// least equal to minAmount, and a stored pay password of exactly 6 characters.
			// Example: maxAmount "100", minAmount 50 and a 6-character password give
			// shouldOpenWallet false, while maxAmount "30" leaves it true.
			if (params.configState == 1 && !TextUtils.isEmpty(params.maxAmount)) {
				/* 已开通钱包 */
				if (BigDecimal.valueOf(Double.valueOf(params.maxAmount)).compareTo(minAmount) >= 0) {
					/* 余额充足, 可免密支付 */
					String tempPayPwd = storeConfig.getUserSetting().getPayPwd();
					shouldOpenWallet = (TextUtils.isEmpty(tempPayPwd) || tempPayPwd.length() != 6);
				}
			}
			
			if (shouldOpenWallet) {
				/* 开启支付 */
				PopViewHelper.showDoooerPayPwdCheckDialog(activity, minAmount,
						orderNo, order, activity.supportCallback);
			} else {
				/* 免密支付 */
				/* 发起密码验证操作。 */
				String payPwd = storeConfig.getUserSetting().getPayPwd();
				activity.verifyTaskPay(payPwd, minAmount, orderNo, order);
			}
		}
	}
	
	@Override
	public void onFailure(Context context, Request<ResponseResult> request, RequestException err, String reqNo) {
		super.onFailure(context, request, err, reqNo);
	}
}
