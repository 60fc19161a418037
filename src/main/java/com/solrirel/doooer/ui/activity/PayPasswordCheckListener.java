/*
 * Passes the pay password entered in a PopViewHelper dialog to
 * TaskDetailActivity.verifyPayPassword unchanged, together with the dialog, the input view, the
 * amount, the string s and the task info.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;

import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

class PayPasswordCheckListener implements PopViewHelper.TaskPayPwdCheckListener {
    final TaskDetailActivity activity;

    PayPasswordCheckListener(TaskDetailActivity taskDetailActivity) {
        activity = taskDetailActivity;
    }

    @Override
    public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password,
            BigDecimal amount, String s, TaskBaseInfo taskBaseInfo) {
        activity.verifyPayPassword(dialog, inputView, password, amount, s, taskBaseInfo);
    }
}
