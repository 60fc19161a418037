/*
 * Shows a wrap-content waiting dialog while a request runs and dismisses it on success or failure,
 * ignoring progress. The overrides other than onCreate skip super, whose versions are empty.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

/**
 * 等待框监听
 * 
 */
public class ProgressDialogListener extends ResultListener {

	private Dialog dialog;

	@Override
	public void onCreate(Context c) {
		super.onCreate(c);
		// The dialog is created once per listener and reused for every request it is attached to.
		dialog = new Dialog(c, R.style.DefaultDialogTheme);
		dialog.setContentView(R.layout.dialog_defaultuievent);
		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(params);
	}

	@Override
	public void onStart(Request<ResponseResult> req) {
		dialog.show();
	}

	@Override
	public void onProgress(Request<ResponseResult> req, int progress) {
	}

	@Override
	public void onSuccess(Request<ResponseResult> req, ResponseResult result,
			String reqName) {
		// The isShowing guard means dismiss is only called on a dialog that is open, e.g. not when
		// onStart never reached this listener.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onFailure(Request<ResponseResult> req, RequestException e,
			String reqName) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
