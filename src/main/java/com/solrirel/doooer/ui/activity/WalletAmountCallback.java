/*
 * Shows the wallet balance: the balance and frozen amount in the response's AmountEntity are
 * passed to DoooerWalletActivity.showAmount.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.AmountEntity;
import com.braronia.ify.request.Request;

import java.math.BigDecimal;

/**
 * 钱包余额查询结果
 */
class WalletAmountCallback extends ResultCallback {
    final DoooerWalletActivity activity;

    WalletAmountCallback(DoooerWalletActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        AmountEntity amount = result.getEntity(AmountEntity.class);
        // Nothing is shown when the entity or its balance is missing.
        if (amount != null && amount.getAmount() != null) {
            // A missing frozen amount counts as zero; for example, a balance of 12.50 with no
            // frozen value gives showAmount(12.50, 0).
            BigDecimal frozen = amount.getFrozenAmount() == null ? new BigDecimal(0) : amount.getFrozenAmount();
            activity.showAmount(amount.getAmount(), frozen);
        }
    }
}
