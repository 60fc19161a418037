/*
 * Shows a pay-password dialog whose ConfirmView animates progress on start. After a delay, the
 * listener hands the outcome to a runnable that sets the final animation and prompt. Success posts
 * PayPasswordResultRunnable after 3000 ms; failure posts PayPasswordFailRunnable after 5000 ms.
 * Those runnables read the package-private fields here. onCreate must run before onStart, because
 * it builds the dialog and its views.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.ui.widget.ConfirmView;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;

public class PayPasswordListener extends ResultListener {

	private Dialog dialog;
	ConfirmView confirmView;
	TextView promptText;
	/**
	 * -1 means the default strings are used; a caller changes these through setPromptTextSrc.
	 */
	int successTextRes = -1;
	int failTextRes = -1;

	@Override
	public void onCreate(final Context c) {
		super.onCreate(c);
		dialog = new Dialog(c, R.style.DefaultDialogTheme);
		dialog.setContentView(R.layout.dialog_doooer_wallet_pay_pwd);
		confirmView = (ConfirmView) ViewFinder.findViewById(dialog, R.id.dialog_doooer_wallet_pay_pwd_confirm_view);
		promptText = (TextView) ViewFinder.findViewById(dialog, R.id.dialog_doooer_wallet_pay_pwd_prompt_txt);
		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(params);
		confirmView.setDialog(dialog);
	}

	public void setPromptTextSrc(int success, int fail) {
		this.successTextRes = success;
		this.failTextRes = fail;
	}

	@Override
	public void onStart(Request<ResponseResult> req) {
		super.onStart(req);
		dialog.show();
		confirmView.animatedWithState(ConfirmView.ConfirmState.Progressing);

	}

	@Override
	public void onSuccess(Request<ResponseResult> req,
			final ResponseResult result, String reqName) {
		// The runnable checks the result code again, so a success callback can still end in a
		// failure state, or in no state change for an unknown code.
		AsyncUtils.postDelayRunnable(new PayPasswordResultRunnable(this, result), 3000L);
		super.onSuccess(req, result, reqName);
	}

	@Override
	public void onFailure(Request<ResponseResult> req, RequestException e,
			String reqName) {
		super.onFailure(req, e, reqName);
		AsyncUtils.postDelayRunnable(new PayPasswordFailRunnable(this), 5000L);
	}
}
