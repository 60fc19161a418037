/*
 * Decides how to pay a support on a task-hall item once the wallet balance arrives. With enough
 * balance it does one of three things: pays at once with the saved password, sends the user to set
 * a payment password, or shows the password dialog. With too little balance it shows the
 * insufficient-balance dialog. Payments and dialogs go back through the TaskItemHolder and its
 * listeners.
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
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.activity.DoooerWalletPassWordActivity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.request.Request;

import java.math.BigDecimal;

/**
 * 任务大厅：打赏前查询余额，足够则输入支付密码（或免密支付），不足则提示充值
 */
class UserPayAmountCallback extends ResultCallback {
    final TaskItemHolder holder;
    private final BigDecimal amount;
    private final String remark;
    private final TaskBaseInfo task;

    UserPayAmountCallback(TaskItemHolder holder, Context context, ResultListener resultListener,
            BigDecimal amount, String remark, TaskBaseInfo task) {
        super(context, resultListener);
        this.holder = holder;
        this.amount = amount;
        this.remark = remark;
        this.task = task;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        AmountEntity entity = result.getEntity(AmountEntity.class);
        BigDecimal balance = entity.getAmount();

        // A null balance counts as not enough and leads to the insufficient-balance dialog. A
        // balance equal to the amount is enough.
        if (balance != null && balance.compareTo(amount) >= 0) { // 余额足够
            StoreConfig config = Session.getSession().getUser();
            UserParams params = config.getParams();
            String maxStr = config.getUserSetting().getMaxAmount();

            // Starts as true and becomes false only when all of these hold: configState is 1, the
            // no-password limit string is set and is at least the amount, and the saved password
            // has exactly six characters. For example, a limit of "200", an amount of 50 and a
            // six-character saved password pay directly, while an amount of 300 asks for the
            // password.
            boolean needToSetPayPwd = true;
            if (params.configState == 1 && !TextUtils.isEmpty(maxStr)) {
                // The limit string is parsed through a double, so it must be numeric.
                BigDecimal maxAmount = BigDecimal.valueOf(Double.valueOf(maxStr));
                if (maxAmount.compareTo(amount) >= 0) {
                    String payPwd = config.getUserSetting().getPayPwd();
                    needToSetPayPwd = TextUtils.isEmpty(payPwd) || payPwd.length() != 6;
                }
            }

            if (needToSetPayPwd) {
                // configState 2 opens the password-setting page with request code 100 and a flag
                // marking that it came from a pay page. Any other state shows the password dialog.
                if (params.configState == 2) {
                    ActivityJumper.newJumper()
                            .setAheadInAnimation(R.anim.activity_push_in_right)
                            .setAheadOutAnimation(R.anim.activity_alpha_out)
                            .setBackInAnimation(R.anim.activity_alpha_in)
                            .setBackOutAnimation(R.anim.activity_push_out_right)
                            .putBoolean("DoooerWalletPassWordActivity.set_pay_pwd_from_pay_page", true)
                            .jumpForResult(context, DoooerWalletPassWordActivity.class, 100);
                } else {
                    PopViewHelper.showDoooerPayPwdCheckDialog(context, amount, remark, task, holder.dialogListener);
                }
            } else {
                holder.paySupport(config.getUserSetting().getPayPwd(), amount, remark, task);
            }
        } else { // 余额不足
            PopViewHelper.showInsufficientBalanceDialog(context, amount, balance, null, null, holder.supportListener);
        }
    }
}
