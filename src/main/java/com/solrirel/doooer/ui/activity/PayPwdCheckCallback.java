/*
 * Runs after the pay-password check succeeds with code 10000, and what it does depends on type.
 * For a password change it opens DoooerWalletChangePwdActivity for a result with the returned
 * check data; for a limit it asks DoooerWalletPassWordActivity to set the payment limit.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.LoginCheckData;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.request.Request;

/**
 * 支付密码校验通过后去修改支付密码（type 3）或设置免密支付额度（type 4）；
 * 密码错误、钱包冻结（30020、32004）已由结果分发提示
 */
class PayPwdCheckCallback extends ResultCallback {
    final DoooerWalletPassWordActivity activity;
    private final int type;

    PayPwdCheckCallback(DoooerWalletPassWordActivity activity, Context context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        // Responses with other codes also arrive in onSuccess, and this class does nothing further
        // for them.
        if (result.getCode() != 10000) {
            return;
        }
        if (type == PopViewHelper.WalletPwdCheckListener.WALLET_PWD_PAY) {
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out)
                    .setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putSerializable(DoooerWalletChangePwdActivity.EXTRA_PAY_PWD_CHECK_DATA,
                            result.getEntity(LoginCheckData.class))
                    .jumpForResult(activity, DoooerWalletChangePwdActivity.class,
                            DoooerWalletPassWordActivity.REQUEST_CODE_CHANGE_PWD);
        } else if (type == PopViewHelper.WalletPwdCheckListener.WALLET_PWD_LIMIT_PAY) {
            // A type other than the two handled here does nothing.
            activity.setPayLimit();
        }
    }
}
