/*
 * Shows a dialog with three text views for a request's lifecycle. onCreate builds the dialog and
 * resolves the texts, onStart shows the waiting text, and onSuccess or onFailure swaps to the
 * matching text and calls dismissDialog. onCreate must run first, since the dialog and views are
 * null until then. Subclasses may override dismissDialog to change when the dialog closes.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.ui.activity.BaseActivity;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

/**
 * Use a {@link Dialog} to show the Request process.
 * <br>If the dialog's owner activity is a {@link BaseActivity}, the dialog is dismissed when that activity finishes.
 */
public class WaitingDialogAction extends ResultListener implements BaseActivity.FinishListener {
	
	/**
	 * Protected so that same-package code such as DismissTask can close the dialog later.
	 */
	protected Dialog dialog;
	private TextView waitingText;
	private TextView successText;
	private TextView failureText;
	
	/**
	 * These stay 0 when the String or no-arg constructor is used.
	 */
	private int waitingResId, successResId, failureResId;
	/**
	 * A message set here takes precedence over the matching resource id.
	 */
	private String waitingMessage, successMessage, failureMessage;
	
	public WaitingDialogAction() {}
	
	public WaitingDialogAction(int waitingResId, int successResId, int failureResId) {
		this.waitingResId = waitingResId;
		this.successResId = successResId;
		this.failureResId = failureResId;
	}
	
	public WaitingDialogAction(String waitingMessage, String successMessage, String failureMessage) {
		this.waitingMessage = waitingMessage;
		this.successMessage = successMessage;
		this.failureMessage = failureMessage;
	}

	@Override
	public void onCreate(Context ctx) {
		super.onCreate(ctx);
		dialog = new Dialog(ctx, R.style.DefaultDialogTheme);
		dialog.setContentView(R.layout.dialog_simpleaction);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Both WRAP_CONTENT values size the dialog window to its layout instead of the theme's
		// default size.
		attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
		waitingText = (TextView) ViewFinder.findViewById(dialog, R.id.dialog_simpleuievent_waiting);
		successText = (TextView) ViewFinder.findViewById(dialog, R.id.dialog_simpleuievent_success);
		failureText = (TextView) ViewFinder.findViewById(dialog, R.id.dialog_simpleuievent_failure);
		
		// TextUtils.isEmpty treats null and "" alike, so an empty string falls back to the
		// resource id and then to the literal default.
		if(TextUtils.isEmpty(waitingMessage)) {
			waitingMessage = ResLoader.loadString(ctx, waitingResId, "waiting...");
		}
		
		if(TextUtils.isEmpty(successMessage)) {
			successMessage = ResLoader.loadString(ctx, successResId, "success...");
		}
		
		if(TextUtils.isEmpty(failureMessage)) {
			failureMessage = ResLoader.loadString(ctx, failureResId, "failure...");
		}
		
		waitingText.setText(waitingMessage);
		successText.setText(successMessage);
		failureText.setText(failureMessage);
		
		// The owner is set only for an Activity context. With any other Context, getOwnerActivity
		// gives null and no finish listener is added.
		if(ctx instanceof Activity) {
			dialog.setOwnerActivity((Activity) ctx);
		}
		Activity owner = dialog.getOwnerActivity();
		if(owner instanceof BaseActivity) {
			((BaseActivity) owner).addOnFinishListener(this);
		}
	}

	@Override
	public void onStart(Request<ResponseResult> request) {
		super.onStart(request);
		// Visibility is reset on each start so that a reused action does not keep showing the last
		// outcome.
		waitingText.setVisibility(View.VISIBLE);
		successText.setVisibility(View.GONE);
		failureText.setVisibility(View.GONE);
		dialog.show();
	}

	@Override
	public void onProgress(Request<ResponseResult> requester, int progress) {
		super.onProgress(requester, progress);
	}

	@Override
	public void onSuccess(Request<ResponseResult> requester, ResponseResult result, String requestMessage) {
		super.onSuccess(requester, result, requestMessage);
		waitingText.setVisibility(View.GONE);
		successText.setVisibility(View.VISIBLE);
		failureText.setVisibility(View.GONE);
		// The text is switched before dismissDialog, so with a delayed close the success text is
		// what remains visible.
		dismissDialog();
	}

	@Override
	public void onFailure(Request<ResponseResult> requester, RequestException e, String requestMessage) {
		super.onFailure(requester, e, requestMessage);
		waitingText.setVisibility(View.GONE);
		successText.setVisibility(View.GONE);
		failureText.setVisibility(View.VISIBLE);
		dismissDialog();
	}

	/**
	 * Closes at once here; DelayedDismissAction overrides this to close after a delay.
	 */
	protected void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onFinish(BaseActivity activity) {
		// The isShowing check skips dismissal when the dialog has already closed, for example
		// after a completed request.
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
	}		
}
