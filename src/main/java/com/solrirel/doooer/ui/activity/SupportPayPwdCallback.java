/*
 * On the support page, once the pay password has been entered, this listener calls
 * SupportActivity.checkAndSupport with the input view, password, amount and remark. The evidence
 * detail argument is dropped.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 支持页：支付密码输入完成后校验密码并打赏
 */
class SupportPayPwdCallback implements PopViewHelper.PersonalPayPwdCheckListener {
    final SupportActivity activity;

    SupportPayPwdCallback(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoooerPayPwdCheck(KeyboardPwdInputView inputView, String password, BigDecimal money, String remark,
            EvidenceDetailEntity evidenceDetail) {
        activity.checkAndSupport(inputView, password, money, remark);
    }
}
