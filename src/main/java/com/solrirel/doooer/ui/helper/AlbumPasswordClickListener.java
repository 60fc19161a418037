/*
 * Handles the album password dialog. In delete mode, the typed text is checked against a value
 * derived from the session user's account param. A match deletes, a wrong entry reopens the dialog
 * with one fewer retry, and a wrong entry on the last retry locks.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.util.AppUtils;

/**
 * 相册密码对话框：密码（登录密码）正确时删除；输错时提示重新输入，剩余次数用完则锁定相册
 */
class AlbumPasswordClickListener implements View.OnClickListener {

	final Dialog dialog;
	final boolean isDelete;
	final EditText passwordEdit;
	final Context context;
	final PopViewHelper.AlbumPasswordListener listener;
	final int retryCount;

	AlbumPasswordClickListener(Dialog dialog, boolean isDelete, EditText passwordEdit, Context context,
			PopViewHelper.AlbumPasswordListener listener, int retryCount) {
		this.dialog = dialog;
		this.isDelete = isDelete;
		this.passwordEdit = passwordEdit;
		this.context = context;
		this.listener = listener;
		this.retryCount = retryCount;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The dialog closes on every click, and only the commit button goes on from here.
		if (v.getId() != R.id.dialog_albumpassword_commit) {
			return;
		}
		// Outside delete mode the dialog is shown again with the same retry count and the flag
		// true.
		if (!isDelete) {
			PopViewHelper.showAlbumPasswordDialog(context, listener, retryCount, true);
		} else if (passwordEdit.getText().toString().equals(
				AppUtils.getStr(context, Session.getSession().getUser().getParams().account))) {
			listener.onDelete();
		} else if (retryCount > 1) {
			PopViewHelper.showAlbumPasswordDialog(context, listener, retryCount - 1, false);
		} else {
			listener.onLock();
		}
	}
}
