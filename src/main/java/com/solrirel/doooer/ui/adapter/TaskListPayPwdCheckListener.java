/*
 * Forwards the password entered in the pay dialog to the view holder's checkPayAndSupport,
 * together with the dialog, its input view, the amount, the title and the task. The listener keeps
 * no state beyond the holder.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;

import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;

import java.math.BigDecimal;

/**
 * 关注列表：支付密码输入完成后校验密码并打赏
 */
class TaskListPayPwdCheckListener implements PopViewHelper.TaskPayPwdCheckListener {
    final TaskListAdapter.TaskViewHolder holder;

    TaskListPayPwdCheckListener(TaskListAdapter.TaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password,
            BigDecimal money, String title, TaskBaseInfo taskBaseInfo) {
        holder.checkPayAndSupport(dialog, inputView, password, money, title, taskBaseInfo);
    }
}
