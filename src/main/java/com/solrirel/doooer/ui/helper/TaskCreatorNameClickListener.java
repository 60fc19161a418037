/*
 * Handles the dialog that asks for the task publisher's real name. Ignore passes the task entity
 * on unchanged and closes the dialog. Agree checks the trimmed name, writes it and the send-SMS
 * flag into that same entity, then passes the entity on and closes the dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.util.ToastDuration;

/**
 * 记录发布人真实姓名的点击事件
 *
 */
class TaskCreatorNameClickListener implements View.OnClickListener {

    private final PopViewHelper.CreaterNameEditListener listener;
    private final TaskEntity taskCreatorInfo;
    private final Dialog dialog;
    private final EditText nameEditText;
    private final Context context;

    TaskCreatorNameClickListener(PopViewHelper.CreaterNameEditListener listener, TaskEntity taskCreatorInfo, Dialog dialog, EditText nameEditText,
                                 Context context) {
        this.listener = listener;
        this.taskCreatorInfo = taskCreatorInfo;
        this.dialog = dialog;
        this.nameEditText = nameEditText;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_task_creater_name_ignore:// 忽略点击

                if (listener != null) {
                    listener.onIgnore(taskCreatorInfo);
                }
                dialog.dismiss();
                break;
            case R.id.dialog_task_creater_name_agree:// 确认点击

                // The name is trimmed, so a name made only of spaces counts as empty.
                String name = nameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastDuration.SHORT.toast(context, R.string.activity_task_creater_name_dialog_no_name_toast);
                    return;
                }
                // A one-character name is refused with its own toast, while "Li" passes with
                // length 2. Both failed checks return with the dialog still open.
                if (name.length() < 2) {
                    ToastDuration.SHORT.toast(context, R.string.activity_task_creater_name_dialog_no_name_invalid);
                    return;
                }

                // The entity is changed in place before the callback, so the caller's object holds
                // the name even if no listener is set.
                taskCreatorInfo.setSendSms(true);
                taskCreatorInfo.setUserRealName(name);

                if (listener != null) {
                    listener.onAgree(taskCreatorInfo);
                }
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

}
