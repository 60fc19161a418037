/*
 * Forwards the input view, password, amount and remark from the pay-password popup to
 * PraiseListActivity.verifyPwdAndPay; the evidence detail argument is not passed on.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 支持列表：支付密码输入完成后校验密码并打赏
 */
class PraiseListPayPwdListener implements PopViewHelper.PersonalPayPwdCheckListener {
	final PraiseListActivity activity;

	PraiseListPayPwdListener(PraiseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDoooerPayPwdCheck(KeyboardPwdInputView inputView, String password, BigDecimal money, String remark,
			EvidenceDetailEntity evidenceDetail) {
		activity.verifyPwdAndPay(inputView, password, money, remark);
	}
}
