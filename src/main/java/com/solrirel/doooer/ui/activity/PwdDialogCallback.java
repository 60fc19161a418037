/*
 * Routes the password typed in the wallet check dialog by its option. Login and account options go
 * to checkLoginPwd, and pay and limit-pay options go to checkWalletPayPwd.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;

import com.solrirel.doooer.ui.helper.PopViewHelper;

/**
 * 钱包密码校验框：设置、重置支付密码前校验登录密码；修改支付密码、设置免密额度前校验支付密码
 */
class PwdDialogCallback implements PopViewHelper.WalletPwdCheckListener {
    final DoooerWalletPassWordActivity activity;

    PwdDialogCallback(DoooerWalletPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoooerWalletPwdCheckOk(Dialog dialog, int option, String msg) {
        // The dialog closes first for every option, including options that match no case, which
        // then do nothing more.
        dialog.dismiss();
        switch (option) {
            case WALLET_PWD_LOGIN:
            case WALLET_PWD_ACCOUNT:
                activity.checkLoginPwd(msg, option);
                break;
            case WALLET_PWD_PAY:
            case WALLET_PWD_LIMIT_PAY:
                activity.checkWalletPayPwd(msg, option);
                break;
        }
    }
}
