/*
 * Runs before a reward on the support page, on the balance query result. It picks one of four
 * paths. If the balance is too low, it shows the insufficient-balance dialog. If no pay password
 * has been set, it jumps to setting one. If the amount is within the no-password limit and a saved
 * six-character password exists, it pays directly. Otherwise it asks for the pay password. The
 * amount and content captured at construction travel into each path.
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
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.request.Request;

import java.math.BigDecimal;

/**
 * 支持页：打赏前查询余额；不足提示充值，未设置支付密码先去设置，免密额度内直接支付，否则输入支付密码
 */
class SupportUserAmountListener extends ResultCallback {
    final SupportActivity activity;
    private final BigDecimal amount;
    private final String content;

    SupportUserAmountListener(SupportActivity activity, Context context, ResultListener listener, BigDecimal amount,
            String content) {
        super(context, listener);
        this.activity = activity;
        this.amount = amount;
        this.content = content;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // A null balance counts as insufficient. So does any balance below the amount. For
        // example, balance 30 against amount 50 opens the dialog and stops.
        BigDecimal balance = result.getEntity(AmountEntity.class).getAmount();
        if (balance == null || balance.compareTo(amount) < 0) {
            PopViewHelper.showInsufficientBalanceDialog(activity, amount, balance, null, null, activity.supportDialogCallback);
            return;
        }
        StoreConfig config = Session.getSession().getUser();
        UserParams params = config.getParams();
        String payPwd = config.getUserSetting().getPayPwd();
        // configState 2 means no pay password is set. The amount and content are kept on the
        // activity so it can continue the payment when DoooerWalletPassWordActivity returns with
        // REQUEST_CODE_PAY.
        if (params.configState == 2) {
            // 尚未设置支付密码：设置后回到本页再输入支付密码
            activity.payAmount = amount;
            activity.payPassword = content;
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out)
                    .setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putBoolean("DoooerWalletPassWordActivity.set_pay_pwd_from_pay_page", true)
                    .jumpForResult(activity, DoooerWalletPassWordActivity.class, SupportActivity.REQUEST_CODE_PAY);
        } else if (params.configState == 1 && !TextUtils.isEmpty(params.maxAmount)
                && BigDecimal.valueOf(Double.valueOf(params.maxAmount)).compareTo(amount) >= 0
                && !TextUtils.isEmpty(payPwd) && payPwd.length() == 6) {
            activity.checkTaskPayment(payPwd, amount, content);
        } else {
            // Every other combination, including configState values other than 1 and 2, prompts
            // for the pay password through payPwdCallback.
            PopViewHelper.showDoooerPayPwdCheckDialog(activity, amount, content, null, activity.payPwdCallback);
        }
    }
}
