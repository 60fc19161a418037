/*
 * Connects PopViewHelper's bind-phone password dialog to PrivacyAndSecurityActivity: when the
 * dialog confirms, the typed password is passed to activity.checkLoginPwd.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.ui.helper.PopViewHelper;

class PrivacyPwdCheckListener implements PopViewHelper.BindPhonePwdCheckListener{
    final PrivacyAndSecurityActivity activity;

    PrivacyPwdCheckListener(PrivacyAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindPhonePwdCheckOk(String pwdInput) {
        activity.checkLoginPwd(pwdInput);
    }
}
