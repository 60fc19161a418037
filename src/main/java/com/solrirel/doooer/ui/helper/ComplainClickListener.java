/*
 * Handles the submit view of the task complaint dialog. It dismisses the dialog, picks one
 * complaint type from six checkboxes and passes that type with the typed description to the
 * listener. Clicks on other views do nothing here.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solrirel.doooer.R;

class ComplainClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final PopViewHelper.TaskComplainListener listener;
    private final CheckBox option1Box;
    private final CheckBox option3Box;
    private final CheckBox option5Box;
    private final CheckBox option2Box;
    private final CheckBox option4Box;
    private final CheckBox option6Box;
    private final EditText descriptionEditText;

    ComplainClickListener(Dialog dialog, PopViewHelper.TaskComplainListener listener, CheckBox option1Box, CheckBox option3Box, CheckBox option5Box,
                          CheckBox option2Box, CheckBox option4Box, CheckBox option6Box, EditText descriptionEditText) {
        this.dialog = dialog;
        this.listener = listener;
        this.option1Box = option1Box;
        this.option3Box = option3Box;
        this.option5Box = option5Box;
        this.option2Box = option2Box;
        this.option4Box = option4Box;
        this.option6Box = option6Box;
        this.descriptionEditText = descriptionEditText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_task_detail_complain_tv:
                // Dismissal happens before any check, so a submit always closes the dialog, even
                // with no type chosen or a null listener.
                dialog.dismiss();
                if (listener != null) {
                    // -1 is reported when no box is checked. Only the first checked box in the
                    // order 1, 3, 5, 2, 4, 6 counts; with boxes 5 and 2 both checked the type is
                    // 5.
                    int type = -1;
                    if (option1Box.isChecked()) {
                        type = 1;
                    } else if (option3Box.isChecked()) {
                        type = 3;
                    } else if (option5Box.isChecked()) {
                        type = 5;
                    } else if (option2Box.isChecked()) {
                        type = 2;
                    } else if (option4Box.isChecked()) {
                        type = 4;
                    } else if (option6Box.isChecked()) {
                        type = 6;
                    }
                    String desc = descriptionEditText.getText().toString();
                    listener.onComplainTask(type, desc);
                }
                break;
        }
    }

}
