/*
 * On the evidence detail page, once the pay password has been entered, this listener passes the
 * input view, password, amount, remark and evidence detail on to
 * EvidenceDetailActivity.verifyTaskPayWithInput.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 证据详情：支付密码输入完成后校验密码并打赏执行者
 */
class SupportCallbackImpl implements PopViewHelper.PersonalPayPwdCheckListener {
    final EvidenceDetailActivity activity;

    SupportCallbackImpl(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoooerPayPwdCheck(KeyboardPwdInputView inputView, String password, BigDecimal money, String remark,
            EvidenceDetailEntity evidenceDetail) {
        activity.verifyTaskPayWithInput(inputView, password, money, remark, evidenceDetail);
    }
}
