/*
 * Bridges the pay-password dialog to one execute-list row. When the user finishes entering the
 * password for the deposit, every argument (dialog, input view, password, amount, notice bar and
 * push message) is passed unchanged to the owning ExecuteHolder's payAndCheck.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;

import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.NoticeBar;

import java.math.BigDecimal;

/**
 * 输入支付密码后支付保证金
 */
class PayPwdCheckCallback implements PopViewHelper.PayPwdCheckListener {

	final ExecuteListAdapter.ExecuteHolder owner;

	PayPwdCheckCallback(ExecuteListAdapter.ExecuteHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password, BigDecimal money,
			NoticeBar noticeBar, PushMessage pushMessage) {
		owner.payAndCheck(dialog, inputView, password, money, noticeBar, pushMessage);
	}
}
