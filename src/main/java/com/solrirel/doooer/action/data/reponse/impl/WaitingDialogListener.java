/*
 * Wait dialog with three texts set at construction: waiting, success and failure. onCreate builds
 * the dialog and fills the three texts. onStart shows only the waiting text, and onProgress
 * replaces it with a percentage. Success or failure swaps the visible text, then dismisses the
 * dialog.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.ViewFinder;

/**
 * 等待对话框监听
 * 
 */
public class WaitingDialogListener extends ResultListener {
	private String waitingMessage;
	private String successMessage;
	private String failureMessage;
	private Dialog dialog;
	private TextView waitingText;
	private TextView successText;
	private TextView failureText;

	public WaitingDialogListener(String waitingMsg, String successMsg,
			String failtureMsg) {
		this.waitingMessage = waitingMsg;
		this.successMessage = successMsg;
		this.failureMessage = failtureMsg;
	}

	@Override
	public void onCreate(Context c) {
		super.onCreate(c);
		dialog = new Dialog(c, R.style.DefaultDialogTheme);
		dialog.setContentView(R.layout.dialog_progressaction);
		// Touching outside the dialog does not close it.
		dialog.setCanceledOnTouchOutside(false);
		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(params);
		waitingText = (TextView) ViewFinder.findViewById(dialog,
				R.id.dialog_progressaction_waiting);
		successText = (TextView) ViewFinder.findViewById(dialog,
				R.id.dialog_progressaction_success);
		failureText = (TextView) ViewFinder.findViewById(dialog,
				R.id.dialog_progressaction_failure);
		// The texts are set only here; because onProgress overwrites the waiting text, a later
		// onStart on the same listener shows the last percentage instead of waitingMessage.
		waitingText.setText(waitingMessage);
		successText.setText(successMessage);
		failureText.setText(failureMessage);
	}

	@Override
	public void onStart(Request<ResponseResult> req) {
		super.onStart(req);
		dialog.show();
		waitingText.setVisibility(View.VISIBLE);
		successText.setVisibility(View.GONE);
		failureText.setVisibility(View.GONE);
	}

	@Override
	public void onProgress(Request<ResponseResult> req, int progress) {
		super.onProgress(req, progress);
		// For example, progress 40 shows "已完成:40%".
		waitingText.setText("已完成:" + progress + "%");
	}

	@Override
	public void onSuccess(Request<ResponseResult> req, ResponseResult result,
			String reqName) {
		super.onSuccess(req, result, reqName);
		waitingText.setVisibility(View.GONE);
		successText.setVisibility(View.VISIBLE);
		failureText.setVisibility(View.GONE);
		// The dismiss comes right after the visibility switch in the same call, with no delay.
		dialog.dismiss();
	}

	@Override
	public void onFailure(Request<ResponseResult> req, RequestException e,
			String reqName) {
		super.onFailure(req, e, reqName);
		waitingText.setVisibility(View.GONE);
		successText.setVisibility(View.GONE);
		failureText.setVisibility(View.VISIBLE);
		// As on success, the result text is switched and the dialog closed at once.
		dialog.dismiss();
	}

}
