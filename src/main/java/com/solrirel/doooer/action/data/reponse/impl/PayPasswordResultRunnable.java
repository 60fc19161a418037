/*
 * Delayed task that sets the pay-password dialog's final state from the result code. Code 10000
 * shows success; 30020 and 32004 show failure, 32004 with its own default string. Any other code
 * leaves the dialog as it was.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import com.solrirel.doooer.R;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.ui.widget.ConfirmView;
import com.braronia.ify.util.ResLoader;

class PayPasswordResultRunnable implements Runnable {

	final PayPasswordListener listener;
	private final ResponseResult result;

	PayPasswordResultRunnable(final PayPasswordListener listener, final ResponseResult result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		if (result.getCode() == 10000) {
			listener.confirmView.animatedWithState(ConfirmView.ConfirmState.Success);
			listener.promptText.setTextColor(ResLoader.loadColor(listener.getContext(),
					R.color.color_doooer_wallet_pwd_check_success));
			// A negative successTextRes keeps the default success string; for example,
			// setPromptTextSrc(-1, r) changes only the failure text.
			if (listener.successTextRes < 0) {
				listener.promptText.setText(R.string.dialog_doooer_wallet_pay_sucess);
			} else {
				listener.promptText.setText(listener.successTextRes);
			}
		} else if (result.getCode() == 30020) {
			listener.confirmView.animatedWithState(ConfirmView.ConfirmState.Fail);
			listener.promptText.setTextColor(ResLoader.loadColor(listener.getContext(),
					R.color.color_doooer_wallet_pwd_check_failure));
			if (listener.failTextRes < 0) {
				listener.promptText.setText(R.string.dialog_doooer_wallet_pay_failure);
			} else {
				listener.promptText.setText(listener.failTextRes);
			}
		}else if (result.getCode() == 32004) {
			listener.confirmView.animatedWithState(ConfirmView.ConfirmState.Fail);
			listener.promptText.setTextColor(ResLoader.loadColor(listener.getContext(),
					R.color.color_doooer_wallet_pwd_check_failure));
			if (listener.failTextRes < 0) {
				listener.promptText.setText(R.string.dialog_doooer_wallet_pay_failure_freeze);
			} else {
				listener.promptText.setText(listener.failTextRes);
			}
		}
	}

}
