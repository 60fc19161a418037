/*
 * After the login password has been checked for a wallet password action, opens
 * DoooerWalletPwdSettingActivity for a result, started from DoooerWalletPassWordActivity, and
 * passes it the check data and the action type. The request code tells the wallet screen whether
 * the password was being set or reset. A failed check shows a toast saying the login password is
 * invalid.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.LoginCheckData;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 登录密码校验通过后去设置（type 1）或重置（type 2）支付密码
 */
class LoginPwdCheckCallback extends ResultCallback {
    final DoooerWalletPassWordActivity activity;
    private final int type;

    LoginPwdCheckCallback(DoooerWalletPassWordActivity activity, Context context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String reqName) {
        super.onSuccess(context, request, result, reqName);
        LoginCheckData checkData = result.getEntity(LoginCheckData.class);
        // Any state other than 1 ends here, with no navigation and no message from this class.
        if (checkData.getState() == 1) {
            // Only WALLET_PWD_LOGIN maps to the set code; every other type, including the reset
            // one, uses the reset code.
            int requestCode = type == PopViewHelper.WalletPwdCheckListener.WALLET_PWD_LOGIN
                    ? DoooerWalletPassWordActivity.REQUEST_CODE_SET_PWD
                    : DoooerWalletPassWordActivity.REQUEST_CODE_RESET_PWD;
            // The setting screen is started from activity rather than from the context argument,
            // so its result comes back to DoooerWalletPassWordActivity.
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out)
                    .setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putSerializable(DoooerWalletPwdSettingActivity.EXTRA_LOGIN_PWD_CHECK_DATA, checkData)
                    .putInt(DoooerWalletPwdSettingActivity.EXTRA_TYPE, type)
                    .jumpForResult(activity, DoooerWalletPwdSettingActivity.class, requestCode);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException e, String reqName) {
        super.onFailure(context, request, e, reqName);
        ToastDuration.SHORT.toast(activity, R.string.activity_doooerwallet_pwd_pay_login_pwd_invalid);
    }
}
