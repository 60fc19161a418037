/*
 * Handles the cancel and commit buttons of the add-contact-tag dialog. On each click it reads the
 * name field from the dialog, reports an action code, the name and the colour chosen in the colour
 * view to the listener, and then dismisses the dialog. A commit with an empty name shakes the
 * field and leaves the dialog open.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.widget.ContactTagColorSelectView;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 添加联系人(组)视图监听
 *
 */
class AddContactClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final PopViewHelper.ContactTagActionListener listener;
    private final ContactTagColorSelectView tagColorView;

    AddContactClickListener(Dialog dialog,
                            PopViewHelper.ContactTagActionListener listener,
                            ContactTagColorSelectView tagColorView) {
        this.dialog = dialog;
        this.listener = listener;
        this.tagColorView = tagColorView;
    }

    @Override
    public void onClick(View v) {
        // 0 is the cancel code. A click on any view other than the two buttons also keeps 0 and is
        // reported as a cancel.
        int action = 0;
        EditText nameEditText = ViewFinder.findViewById(dialog, R.id.dialog_addcontact_edt_name);
        // The name is read before the switch, so a cancel also reports whatever was typed.
        String tagName = nameEditText.getEditableText().toString();
        switch (v.getId()) {
            case R.id.dialog_addcontact_cancle:
                action = 0;// 取消
                break;
            case R.id.dialog_addcontact_commit:
                action = 1;//确定
                // Returning here skips both the callback and the dismiss, so the user can correct
                // the name in the still-open dialog.
                if (TextUtils.isEmpty(tagName)) {
                    ViewAnimUtils.startShakeAnimation(nameEditText);
                    return;
                }
                break;
        }
        if (listener != null) {
            String tagColor = tagColorView.getTagColor();
            listener.onAction(action, tagName, tagColor);
        }
        dialog.dismiss();
    }

}
