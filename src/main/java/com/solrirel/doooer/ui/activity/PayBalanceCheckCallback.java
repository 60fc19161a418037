/*
 * Runs after a balance query for a payment started from PraiseListActivity and decides the next
 * step. If the returned amount is missing or below payAmount, it shows the insufficient-balance
 * dialog. Otherwise it either asks for the payment password through a dialog or, when the
 * session's user params allow password-free payment, passes the cached password straight to
 * activity.checkPayAmount.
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
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

import java.math.BigDecimal;

class PayBalanceCheckCallback extends ResultCallback {
    final PraiseListActivity activity;
    private final BigDecimal payAmount;
    private final String orderNote;

    PayBalanceCheckCallback(PraiseListActivity activity, Context context, ResultListener resultListener, BigDecimal payAmount, String orderNote) {
        super(context, resultListener);
        this.activity = activity;
        this.payAmount = payAmount;
        this.orderNote = orderNote;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        AmountEntity amountEntity = response.getEntity(AmountEntity.class);
        BigDecimal incomAmount = amountEntity.getAmount();
        // A null amount is handled like a balance that is too low. compareTo ignores scale, so a
        // balance of 10.00 against a payAmount of 10 counts as enough.
        if(incomAmount == null || incomAmount.compareTo(payAmount) < 0) {
            PopViewHelper.showInsufficientBalanceDialog(activity , payAmount, incomAmount ,
                    null, null ,activity.balanceListener);
        } else {
            boolean needCheckPayPwd = true;
            StoreConfig storeConfig = Session.getSession().getUser();
            UserParams userParams = storeConfig.getParams();
            // Password-free payment needs configState 1 and a non-empty maxAmount. maxAmount is a
            // decimal string converted through Double.valueOf into a BigDecimal.
            if (userParams.configState == 1 && !TextUtils.isEmpty(userParams.maxAmount)){
                BigDecimal maxNotCheckPwdAmount = BigDecimal.valueOf(Double.valueOf(userParams.maxAmount));
                // 未超过免密额度且已缓存6位支付密码时可跳过密码输入
                if (maxNotCheckPwdAmount.compareTo(payAmount) >= 0) {
                    String payPwd = storeConfig.getUserSetting().getPayPwd();
                    if (!TextUtils.isEmpty(payPwd) && payPwd.length() == 6) {
                        needCheckPayPwd = false;
                    }
                }
            }
            // The cached password is reused only when it has exactly 6 characters. In every other
            // case the password dialog is shown, and its result goes to
            // activity.payPwdCheckListener.
            if(needCheckPayPwd) {
                PopViewHelper.showDoooerPayPwdCheckDialog(activity , payAmount ,
                        orderNote, null ,activity.payPwdCheckListener);
            } else {
                String payPwd = storeConfig.getUserSetting().getPayPwd();
                activity.checkPayAmount(payPwd, payAmount, orderNote);
            }
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        super.onFailure(context, request, requestException, data);
    }

}
