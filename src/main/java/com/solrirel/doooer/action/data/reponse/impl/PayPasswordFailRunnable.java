/*
 * Delayed task that puts the pay-password dialog into its failure look: the fail animation, the
 * failure color, and either the default failure string or the caller's resource. It reads the
 * listener's package-private fields directly.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.widget.ConfirmView;
import com.braronia.ify.util.ResLoader;

class PayPasswordFailRunnable implements Runnable {

	final PayPasswordListener listener;

	PayPasswordFailRunnable(PayPasswordListener listener) {
		this.listener = listener;

	}

	@Override
	public void run() {
		listener.confirmView.animatedWithState(ConfirmView.ConfirmState.Fail);
		listener.promptText.setTextColor(ResLoader.loadColor(listener.getContext(), R.color.color_doooer_wallet_pwd_check_failure));
		// A negative failTextRes, -1 unless setPromptTextSrc changed it, selects the built-in
		// failure string.
		if (listener.failTextRes < 0) {
			listener.promptText.setText(R.string.dialog_doooer_wallet_pay_failure);
		} else {
			listener.promptText.setText(listener.failTextRes);
		}
	}

}
