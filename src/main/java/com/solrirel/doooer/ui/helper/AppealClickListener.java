/*
 * Drives the task appeal dialog. Four row views each toggle one appeal-type checkbox. The submit
 * view gathers the checked types into a comma-separated code string, reads the description, hands
 * both to the listener and dismisses the dialog. The checkboxes hold the selection between clicks.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;

class AppealClickListener implements View.OnClickListener {

    /**
     * The digit in each field name is the code that box contributes, which differs from the row
     * order: row 2 toggles the box for code 3, and row 4 toggles the box for code 2.
     */
    private final CheckBox typeBox1;
    private final CheckBox typeBox3;
    private final CheckBox typeBox4;
    private final CheckBox typeBox2;
    private final Dialog dialog;
    private final PopViewHelper.TaskAppealListener listener;
    private final Context context;
    private final EditText descriptionEditText;

    AppealClickListener(CheckBox typeBox1, CheckBox typeBox3, CheckBox typeBox4, CheckBox typeBox2, Dialog dialog, PopViewHelper.TaskAppealListener listener,
                        Context context, EditText descriptionEditText) {
        this.typeBox1 = typeBox1;
        this.typeBox3 = typeBox3;
        this.typeBox4 = typeBox4;
        this.typeBox2 = typeBox2;
        this.dialog = dialog;
        this.listener = listener;
        this.context = context;
        this.descriptionEditText = descriptionEditText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_task_detail_appeal_llt1:
                typeBox1.setChecked(!typeBox1.isChecked());
                break;
            case R.id.dialog_task_detail_appeal_llt2:
                typeBox3.setChecked(!typeBox3.isChecked());
                break;
            case R.id.dialog_task_detail_appeal_llt3:
                typeBox4.setChecked(!typeBox4.isChecked());
                break;
            case R.id.dialog_task_detail_appeal_llt4:
                typeBox2.setChecked(!typeBox2.isChecked());
                break;
            case R.id.dialog_task_detail_appeal_tv:
                if (listener != null) {
                    // Codes are appended in the fixed order 1, 3, 4, 2, each with a trailing
                    // comma; with the boxes for codes 1 and 2 checked the string becomes "1,2,".
                    String typeStr = "";
                    if (typeBox1.isChecked()) {
                        typeStr += "1,";
                    }
                    if (typeBox3.isChecked()) {
                        typeStr += "3,";
                    }
                    if (typeBox4.isChecked()) {
                        typeStr += "4,";
                    }
                    if (typeBox2.isChecked()) {
                        typeStr += "2,";
                    }
                    // With no box checked the string stays empty, so the toast is shown and the
                    // dialog stays open.
                    if (TextUtils.isEmpty(typeStr)) {
                        ToastDuration.SHORT.toast(context, "请选择申诉类型");
                        return;
                    }
                    // Drops the final comma, so "1,2," becomes "1,2".
                    typeStr = typeStr.substring(0, typeStr.length() - 1);
                    String desc = descriptionEditText.getText().toString();
                    listener.onAppealTask(typeStr, desc);
                }
                // With a null listener, the submit click skips the type check and only dismisses
                // the dialog.
                dialog.dismiss();
                break;
        }

    }

}
