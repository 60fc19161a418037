/*
 * Handles the buttons of a task's support dialog. Act 1 toggles plain support through
 * createTaskSupport, act 2 hands the chosen money and remark to the activity's pay flow, and act 0
 * only closes the dialog. Any other value does nothing and leaves the dialog open.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper.MentalSupportListener;

import java.math.BigDecimal;

class SupportDialogListener implements MentalSupportListener {
	final TaskDetailActivity parent;
	private final TaskBaseInfo task;

	SupportDialogListener(TaskDetailActivity target, TaskBaseInfo task) {
		this.parent = target;
		this.task = task;
	}

	@Override
	public void onSupportAct(Dialog activity, int act, BigDecimal money, String remark) {
		switch (act) {
			case 1:
				activity.dismiss();

				// The null check comes before the == 1 comparison, so the Integer is never unboxed
				// while null. Null or 1 picks the support texts and any other value picks the
				// cancel texts, so the same request either adds or removes support.
				Integer state = task.getSimpleSupportState();
				int sucResId, failResId;
				if (state == null || state == 1) { // not support, do the support
					sucResId = R.string.dialog_hall_support_mental_support_success;
					failResId = R.string.dialog_hall_support_mental_support_failure;
				} else { // 0 is already support
					sucResId = R.string.dialog_hall_support_mental_cancel_support_success;
					failResId = R.string.dialog_hall_support_mental_cancel_support_failure;
				}

				// SupportResultCallback updates the counts and the supporter list from the
				// server's reply, not from the state read here.
				ResultCallback callback = new SupportResultCallback(this, parent,
						new WaitingDialogAction(R.string.dialog_hall_support_commit_waitting, sucResId,
								failResId), task);
				DataManager.getInstance().getTaskRequester()
						.createTaskSupport(task.getTaskId(), callback);
				break;

			case 2:
				activity.dismiss();
				parent.requestUserPayAmount(money, remark, task);
				break;

			case 0:
				activity.dismiss();
				break;
		}
	}
}
