/*
 * Stores the user's wallet amount from a successful response in the fragment's userBalance field,
 * after the base handling has run.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.AmountEntity;
import com.braronia.ify.request.Request;

/**
 * 任务创建：取得钱包余额，发布前据此判断是否需要充值
 */
class UserPayAmountCallback extends ResultCallback {
    final CommonTaskCreateFragment1 fragment;

    UserPayAmountCallback(CommonTaskCreateFragment1 fragment, Context context, ResultListener resultListener, boolean autoHide) {
        super(context, resultListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        AmountEntity entity = result.getEntity(AmountEntity.class);
        // userBalance is written only here on success, so until a response arrives the fragment
        // keeps its earlier value.
        fragment.userBalance = entity.getAmount();
    }
}
