/*
 * Decides what happens after a payment-time query returns an amount. If that amount is missing or
 * below minAmount, the insufficient-balance dialog is shown. Otherwise the user's stored params
 * decide the next step: a pay-password dialog, a direct owner.checkPayAmount call with the stored
 * six-character key, or a toast plus a jump to the wallet password screen. Every UI call goes
 * through the owning ExecuteHolder, which supplies the adapter context, the listeners and
 * checkPayAmount. Failures only run the base ResultCallback handling.
 */
package com.solrirel.doooer.ui.adapter;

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
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.activity.DoooerWalletPassWordActivity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

import java.math.BigDecimal;

class PayCheckCallback extends ResultCallback {

    /**
     * These three values are captured when the request is made and passed unchanged to whichever
     * dialog or check the response leads to.
     */
    private final BigDecimal minAmount;
    private final NoticeBar noticeBar;
    private final PushMessage balanceInfo;
    final ExecuteListAdapter.ExecuteHolder owner;

    PayCheckCallback(ExecuteListAdapter.ExecuteHolder owner, Context context, ResultListener resultListener, BigDecimal minAmount, NoticeBar noticeBar, PushMessage balanceInfo) {
        super(context, resultListener);
        this.owner = owner;
        this.minAmount = minAmount;
        this.noticeBar = noticeBar;
        this.balanceInfo = balanceInfo;
    }

    @Override
    public void onSuccess(final Context context, Request<ResponseResult> request, ResponseResult result, String message) {
        // The base callback runs first, so its handling of the ResultListener happens before any
        // dialog below is shown.
        super.onSuccess(context, request, result, message);
        AmountEntity amountEntity = result.getEntity(AmountEntity.class);
        final BigDecimal rBalance = amountEntity.getAmount();
        // A null amount counts as too little. compareTo ignores scale, so 5.0 and 5.00 are equal
        // and pass the check.
        if ((rBalance == null) || (rBalance.compareTo(minAmount) < 0)) {
            PopViewHelper.showInsufficientBalanceDialog(owner.adapter.getContext(), minAmount, rBalance, noticeBar, balanceInfo, owner.promptListener);

        } else {

            StoreConfig third_user = Session.getSession().getUser();
            UserParams userParams = third_user.getParams();
            // The threshold path is taken only when configState is 1 and maxAmount is non-empty.
            // Any other configState, or an empty maxAmount, ends in the "password not set" branch
            // below.
            if (userParams.configState == 1 && !TextUtils.isEmpty(userParams.maxAmount)) {
                // maxAmount is a string. A non-numeric value makes Double.valueOf throw
                // NumberFormatException out of onSuccess.
                double freeMoney = Double.valueOf(userParams.maxAmount);
                // Example: with maxAmount "50" and minAmount 80, 50 < 80, so the password dialog
                // is shown. With maxAmount "100", the stored key is checked instead.
                if (BigDecimal.valueOf(freeMoney).compareTo(minAmount) < 0) {
                    PopViewHelper.showDoooerPayPwdCheckDialog(owner.adapter.getContext(), minAmount, noticeBar, balanceInfo, owner.rewardListener);
                } else {
                    String key = third_user.getUserSetting().getPayPwd();
                    // Only a stored key of exactly six characters skips the dialog. An empty key,
                    // or a key of any other length, prompts the user.
                    if (TextUtils.isEmpty(key))
                        PopViewHelper.showDoooerPayPwdCheckDialog(owner.adapter.getContext(), minAmount, noticeBar, balanceInfo, owner.rewardListener);
                    else if (key.length() == 6)
                        owner.checkPayAmount(key, minAmount, noticeBar, balanceInfo);
                    else
                        PopViewHelper.showDoooerPayPwdCheckDialog(owner.adapter.getContext(), minAmount, noticeBar, balanceInfo, owner.rewardListener);
                }

            } else {
                // The toast text tells the user that no payment password has been set yet. The
                // jump then opens the password setup screen.
                ToastDuration.SHORT.toast(owner.adapter.getContext(), "您还未设置支付密码");
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.zoom_in_style1).setAheadOutAnimation(R.anim.zoom_out_style1)
                        .jump((Context) owner.adapter.getContext(), DoooerWalletPassWordActivity.class);
            }

        }
    }

    /**
     * No extra handling is done on failure, so no dialog or jump happens when the request fails.
     */
    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException exception, String errorMsg) {
        super.onFailure(context, request, exception, errorMsg);

    }
}
